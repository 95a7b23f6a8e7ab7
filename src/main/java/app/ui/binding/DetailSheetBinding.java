/*
 * Binds the detail sheet layout, rooted in a ConstraintLayout, to twenty-nine typed children. They
 * are a title, two radio buttons with labels, a RadioGroup, two Flow helpers, two image views, two
 * Lottie animations, two image buttons, an inner ConstraintLayout, a NestedScrollView, a
 * RecyclerView and eleven lettered labels. inflate builds the layout and hands it to bind, and
 * bind may also wrap a view inflated elsewhere. bind resolves every child before constructing the
 * object, so any returned instance has every field non-null; the first missing child stops binding
 * with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * View binding for {@link LayoutIds#detailSheet}.
 */
public final class DetailSheetBinding implements ViewBinding {


    
/**
 * Each public field is final and set once by the private constructor. The fields are declared in a
 * different order than the constructor parameters and the lookups in bind, so matching must go by
 * name, never by position.
 */
public final AppCompatTextView secondLabel;
public final ConstraintLayout contentLayout;
public final LinearLayout optionsLayout;
public final AppCompatImageButton buttonOne;
public final LottieAnimationView animationTwo;
public final AppCompatImageView iconOne;
public final AppCompatTextView labelC;
public final AppCompatTextView labelD;
public final RadioGroup radioGroup;
public final AppCompatTextView firstLabel;
/**
 * Flow is a ConstraintLayout helper that arranges referenced views. It is itself a View in the
 * hierarchy, which is why it can be found and held like the other children.
 */
public final Flow topFlow;
/**
 * Holds the view found by the sheetScroll ID, not the scrollView ID that CardScreenBinding uses.
 */
public final NestedScrollView scrollView;
public final AppCompatImageButton buttonTwo;
public final AppCompatTextView labelB;
public final AppCompatImageView iconTwo;
public final Flow bottomFlow;
public final AppCompatTextView labelG;
public final AppCompatTextView labelF;
public final RecyclerView listView;
public final LottieAnimationView animationOne;
public final AppCompatTextView labelA;
public final AppCompatTextView labelK;
public final AppCompatTextView labelI;
public final AppCompatTextView titleText;
public final AppCompatTextView labelE;
public final AppCompatRadioButton secondRadio;
public final AppCompatTextView labelJ;
public final AppCompatTextView labelH;
public final AppCompatRadioButton firstRadio;


    /**
     * The passed view itself, returned by getRoot(); every field above was found beneath it.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Private so that instances come only from bind. AppCompatTextView appears fourteen times
     * among the parameters, so arguments swapped in the call would still compile and silently bind
     * the wrong views.
     */
    private DetailSheetBinding(ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatRadioButton firstRadio, AppCompatTextView firstLabel, AppCompatRadioButton secondRadio, AppCompatTextView secondLabel, LinearLayout optionsLayout, Flow topFlow, Flow bottomFlow, AppCompatImageView iconOne, AppCompatImageView iconTwo, LottieAnimationView animationOne, LottieAnimationView animationTwo, ConstraintLayout contentLayout, NestedScrollView scrollView, RadioGroup radioGroup, RecyclerView listView, AppCompatImageButton buttonOne, AppCompatImageButton buttonTwo, AppCompatTextView labelA, AppCompatTextView labelB, AppCompatTextView labelC, AppCompatTextView labelD, AppCompatTextView labelE, AppCompatTextView labelF, AppCompatTextView labelG, AppCompatTextView labelH, AppCompatTextView labelI, AppCompatTextView labelJ, AppCompatTextView labelK) {
        
        this.secondLabel = secondLabel;
        this.contentLayout = contentLayout;
        this.optionsLayout = optionsLayout;
        this.buttonOne = buttonOne;
        this.animationTwo = animationTwo;
        this.iconOne = iconOne;
        this.labelC = labelC;
        this.labelD = labelD;
        this.radioGroup = radioGroup;
        this.firstLabel = firstLabel;
        this.topFlow = topFlow;
        this.scrollView = scrollView;
        this.buttonTwo = buttonTwo;
        this.labelB = labelB;
        this.iconTwo = iconTwo;
        this.bottomFlow = bottomFlow;
        this.labelG = labelG;
        this.labelF = labelF;
        this.listView = listView;
        this.animationOne = animationOne;
        this.labelA = labelA;
        this.labelK = labelK;
        this.labelI = labelI;
        this.titleText = titleText;
        this.labelE = labelE;
        this.secondRadio = secondRadio;
        this.labelJ = labelJ;
        this.labelH = labelH;
        this.firstRadio = firstRadio;
        this.rootLayout = rootLayout;

    }

    /**
     * Looks up children in a fixed order with ViewBindings.findChildViewById, which searches
     * beneath view but does not match view itself. For example, with both topFlow and labelK
     * absent, the exception names topFlow because it is checked first. Each found view is assigned
     * to its declared type without a check, so a child of another class fails with
     * ClassCastException at that line rather than with the message below.
     */
    public static DetailSheetBinding bind(View view) {
        AppCompatTextView titleText;
        // On failure, getResourceName turns the integer ID into its package:type/entry name for
        // the message.
        titleText = ViewBindings.findChildViewById(view, ResourceIds.sheetTitle);
        if (titleText == null) {
            String name = view.getResources().getResourceName(ResourceIds.sheetTitle);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatRadioButton firstRadio;
        firstRadio = ViewBindings.findChildViewById(view, ResourceIds.firstRadio);
        if (firstRadio == null) {
            String name = view.getResources().getResourceName(ResourceIds.firstRadio);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView firstLabel;
        // firstLabel is found by the headerText ID, the same constant CardScreenBinding uses for
        // its header. Each lookup is confined to the given view's subtree, so the shared ID
        // resolves separately in each layout.
        firstLabel = ViewBindings.findChildViewById(view, ResourceIds.headerText);
        if (firstLabel == null) {
            String name = view.getResources().getResourceName(ResourceIds.headerText);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatRadioButton secondRadio;
        secondRadio = ViewBindings.findChildViewById(view, ResourceIds.secondRadio);
        if (secondRadio == null) {
            String name = view.getResources().getResourceName(ResourceIds.secondRadio);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView secondLabel;
        secondLabel = ViewBindings.findChildViewById(view, ResourceIds.secondLabel);
        if (secondLabel == null) {
            String name = view.getResources().getResourceName(ResourceIds.secondLabel);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        LinearLayout optionsLayout;
        optionsLayout = ViewBindings.findChildViewById(view, ResourceIds.optionsLayout);
        if (optionsLayout == null) {
            String name = view.getResources().getResourceName(ResourceIds.optionsLayout);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        Flow topFlow;
        // The Flow helpers are looked up by ID like ordinary views; if either is absent, binding
        // stops here before the icons and labels are checked.
        topFlow = ViewBindings.findChildViewById(view, ResourceIds.topFlow);
        if (topFlow == null) {
            String name = view.getResources().getResourceName(ResourceIds.topFlow);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        Flow bottomFlow;
        bottomFlow = ViewBindings.findChildViewById(view, ResourceIds.bottomFlow);
        if (bottomFlow == null) {
            String name = view.getResources().getResourceName(ResourceIds.bottomFlow);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatImageView iconOne;
        // iconOne uses the iconView ID, which RecyclerScreenBinding also uses. As with every
        // lookup here, only descendants of view are searched.
        iconOne = ViewBindings.findChildViewById(view, ResourceIds.iconView);
        if (iconOne == null) {
            String name = view.getResources().getResourceName(ResourceIds.iconView);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatImageView iconTwo;
        iconTwo = ViewBindings.findChildViewById(view, ResourceIds.secondIcon);
        if (iconTwo == null) {
            String name = view.getResources().getResourceName(ResourceIds.secondIcon);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        LottieAnimationView animationOne;
        // animationOne is found by the animationView ID shared with CardScreenBinding, while
        // animationTwo has its own secondAnimation ID.
        animationOne = ViewBindings.findChildViewById(view, ResourceIds.animationView);
        if (animationOne == null) {
            String name = view.getResources().getResourceName(ResourceIds.animationView);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        LottieAnimationView animationTwo;
        animationTwo = ViewBindings.findChildViewById(view, ResourceIds.secondAnimation);
        if (animationTwo == null) {
            String name = view.getResources().getResourceName(ResourceIds.secondAnimation);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        ConstraintLayout contentLayout;
        contentLayout = ViewBindings.findChildViewById(view, ResourceIds.contentLayout);
        if (contentLayout == null) {
            String name = view.getResources().getResourceName(ResourceIds.contentLayout);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        NestedScrollView scrollView;
        // The scroll view is found by sheetScroll. The contentLayout checked just before is a
        // separate ConstraintLayout, distinct from the root.
        scrollView = ViewBindings.findChildViewById(view, ResourceIds.sheetScroll);
        if (scrollView == null) {
            String name = view.getResources().getResourceName(ResourceIds.sheetScroll);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        RadioGroup radioGroup;
        // The RadioGroup and the two radio buttons are resolved independently; nothing here checks
        // that the buttons sit inside the group.
        radioGroup = ViewBindings.findChildViewById(view, ResourceIds.radioGroup);
        if (radioGroup == null) {
            String name = view.getResources().getResourceName(ResourceIds.radioGroup);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        RecyclerView listView;
        listView = ViewBindings.findChildViewById(view, ResourceIds.optionList);
        if (listView == null) {
            String name = view.getResources().getResourceName(ResourceIds.optionList);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatImageButton buttonOne;
        buttonOne = ViewBindings.findChildViewById(view, ResourceIds.firstImageButton);
        if (buttonOne == null) {
            String name = view.getResources().getResourceName(ResourceIds.firstImageButton);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatImageButton buttonTwo;
        buttonTwo = ViewBindings.findChildViewById(view, ResourceIds.secondImageButton);
        if (buttonTwo == null) {
            String name = view.getResources().getResourceName(ResourceIds.secondImageButton);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // The eleven lettered labels are checked in alphabetical order, so when several are absent
        // the earliest letter is the one reported.
        AppCompatTextView labelA;
        labelA = ViewBindings.findChildViewById(view, ResourceIds.labelA);
        if (labelA == null) {
            String name = view.getResources().getResourceName(ResourceIds.labelA);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView labelB;
        labelB = ViewBindings.findChildViewById(view, ResourceIds.labelB);
        if (labelB == null) {
            String name = view.getResources().getResourceName(ResourceIds.labelB);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView labelC;
        labelC = ViewBindings.findChildViewById(view, ResourceIds.labelC);
        if (labelC == null) {
            String name = view.getResources().getResourceName(ResourceIds.labelC);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView labelD;
        labelD = ViewBindings.findChildViewById(view, ResourceIds.labelD);
        if (labelD == null) {
            String name = view.getResources().getResourceName(ResourceIds.labelD);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView labelE;
        labelE = ViewBindings.findChildViewById(view, ResourceIds.labelE);
        if (labelE == null) {
            String name = view.getResources().getResourceName(ResourceIds.labelE);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView labelF;
        // labelF shares its ID constant with CardScreenBinding.priceText; the two bindings resolve
        // it in different view trees.
        labelF = ViewBindings.findChildViewById(view, ResourceIds.labelF);
        if (labelF == null) {
            String name = view.getResources().getResourceName(ResourceIds.labelF);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView labelG;
        labelG = ViewBindings.findChildViewById(view, ResourceIds.labelG);
        if (labelG == null) {
            String name = view.getResources().getResourceName(ResourceIds.labelG);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView labelH;
        labelH = ViewBindings.findChildViewById(view, ResourceIds.labelH);
        if (labelH == null) {
            String name = view.getResources().getResourceName(ResourceIds.labelH);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView labelI;
        labelI = ViewBindings.findChildViewById(view, ResourceIds.labelI);
        if (labelI == null) {
            String name = view.getResources().getResourceName(ResourceIds.labelI);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView labelJ;
        labelJ = ViewBindings.findChildViewById(view, ResourceIds.labelJ);
        if (labelJ == null) {
            String name = view.getResources().getResourceName(ResourceIds.labelJ);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView labelK;
        labelK = ViewBindings.findChildViewById(view, ResourceIds.labelK);
        if (labelK == null) {
            String name = view.getResources().getResourceName(ResourceIds.labelK);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        ConstraintLayout rootLayout;
        // The root cast happens only after all twenty-nine lookups, so a view that is not a
        // ConstraintLayout fails with ClassCastException only once every child has been found.
        rootLayout = (ConstraintLayout) view;

        // Argument order must match the constructor's parameter list exactly, from the root
        // through labelK.
        return new DetailSheetBinding(rootLayout, titleText, firstRadio, firstLabel, secondRadio, secondLabel, optionsLayout, topFlow, bottomFlow, iconOne, iconTwo, animationOne, animationTwo, contentLayout, scrollView, radioGroup, listView, buttonOne, buttonTwo, labelA, labelB, labelC, labelD, labelE, labelF, labelG, labelH, labelI, labelJ, labelK);
    }

    
    public static DetailSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.detailSheet;
        // Inflating with attach set to false returns the layout's own root instead of parent,
        // while a non-null parent still provides layout params. The view is added by hand only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view given to bind, the same one inflate may have added to parent.
        return rootLayout;
    }

}
