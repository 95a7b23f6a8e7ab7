/*
 * Gathers the views of a detail screen layout into one object with final fields: a header, nested
 * containers, an included panel, an animation view, two lists, a button and many text views.
 * inflate creates the layout and passes its root to bind, which searches for every child by id in
 * a fixed order and breaks out at the first one missing. When all are found, the private
 * constructor stores them. Otherwise bind throws with the missing id's resource name. The binding
 * only finds and stores views: it sets no text, adapters, listeners or animation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;

public final class DetailScreenBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same object that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and non-null once built, so callers may use them without null
     * checks for the life of the binding.
     */
    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final LinearLayout contentContainer;

    /**
     * detailLayout, panelLayout, statusLayout, innerLayout and itemsLayout are ConstraintLayouts
     * found below the root. None of them is the root itself, which is kept separately in rootView.
     */
    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final ConstraintLayout panelLayout;

    /**
     * Not a view: this is the binding that GuidelinePanelBinding.bind produced for the view found
     * under the includedPanel id.
     */
    @NonNull
    public final GuidelinePanelBinding includedPanel;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final LinearLayoutCompat infoLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final LinearLayoutCompat summaryLayout;

    @NonNull
    public final LinearLayout itemsContainer;

    @NonNull
    public final ConstraintLayout itemsLayout;

    /**
     * This class sets no adapter or layout manager on either list, so whoever uses the binding
     * must attach them before any items can show.
     */
    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final AppCompatTextView infoTitleText;

    @NonNull
    public final AppCompatTextView infoValueText;

    @NonNull
    public final AppCompatTextView infoNoteText;

    @NonNull
    public final AppCompatButton detailButton;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView extraText;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final AppCompatTextView tertiaryText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView footnoteText;

    /**
     * Private, so instances come only from bind. The argument order here must match bind's return
     * statement: many arguments share the type AppCompatTextView, so a swap would still compile.
     */
    private DetailScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView headerText,
            @NonNull LinearLayout contentContainer, @NonNull ConstraintLayout detailLayout,
            @NonNull ConstraintLayout panelLayout,
            @NonNull GuidelinePanelBinding includedPanel, @NonNull ConstraintLayout statusLayout,
            @NonNull LinearLayoutCompat infoLayout, @NonNull LottieAnimationView animationView,
            @NonNull ConstraintLayout innerLayout, @NonNull LinearLayout listContainer,
            @NonNull LinearLayoutCompat summaryLayout, @NonNull LinearLayout itemsContainer,
            @NonNull ConstraintLayout itemsLayout, @NonNull RecyclerView primaryList,
            @NonNull RecyclerView secondaryList, @NonNull AppCompatTextView infoTitleText,
            @NonNull AppCompatTextView infoValueText, @NonNull AppCompatTextView infoNoteText,
            @NonNull AppCompatButton detailButton, @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView noteText,
            @NonNull AppCompatTextView extraText, @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tertiaryText,
            @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView footnoteText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.contentContainer = contentContainer;
        this.detailLayout = detailLayout;
        this.panelLayout = panelLayout;
        this.includedPanel = includedPanel;
        this.statusLayout = statusLayout;
        this.infoLayout = infoLayout;
        this.animationView = animationView;
        this.innerLayout = innerLayout;
        this.listContainer = listContainer;
        this.summaryLayout = summaryLayout;
        this.itemsContainer = itemsContainer;
        this.itemsLayout = itemsLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.infoTitleText = infoTitleText;
        this.infoValueText = infoValueText;
        this.infoNoteText = infoNoteText;
        this.detailButton = detailButton;
        this.labelText = labelText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.extraText = extraText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.footerText = footerText;
        this.footnoteText = footnoteText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received, cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root instead of parent,
        // which bind requires, while the inflater still uses parent for layout params. addView
        // then attaches the root by hand. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(LayoutIds.detailScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind either returns a complete binding or throws, so inflate never returns a partial
        // one.
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched. After a break it names the first view not found,
        // which the error message reports, so the lookup order decides which id is reported when
        // several are missing.
        int id;
        missingId:
        {
            id = ResourceIds.headerText;
            // findChildViewById returns null when rootView is not a ViewGroup or when no
            // descendant below the root has this id. The root's own id is never matched.
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = ResourceIds.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ResourceIds.detailLayout;
            ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = ResourceIds.panelLayout;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = ResourceIds.includedPanel;
            // Fetched as a plain View and wrapped only after the null check, so
            // GuidelinePanelBinding.bind never receives null.
            View includedPanelView = ViewBindings.findChildViewById(rootView, id);
            if (includedPanelView == null) {
                break missingId;
            }
            GuidelinePanelBinding includedPanel = GuidelinePanelBinding.bind(includedPanelView);

            id = ResourceIds.statusLayout;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = ResourceIds.infoLayout;
            LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ResourceIds.animationView;
            // Typed as LottieAnimationView. A view with this id but of another class makes the
            // assignment throw ClassCastException instead of breaking out.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ResourceIds.innerLayout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = ResourceIds.listContainer;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = ResourceIds.summaryLayout;
            LinearLayoutCompat summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = ResourceIds.itemsContainer;
            LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemsContainer == null) {
                break missingId;
            }

            id = ResourceIds.itemsLayout;
            ConstraintLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemsLayout == null) {
                break missingId;
            }

            id = ResourceIds.primaryList;
            // primaryList and secondaryList use distinct ids. If either id is absent, the whole
            // bind fails even when the other list exists.
            RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break missingId;
            }

            id = ResourceIds.secondaryList;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }

            id = ResourceIds.infoTitleText;
            AppCompatTextView infoTitleText = ViewBindings.findChildViewById(rootView, id);
            if (infoTitleText == null) {
                break missingId;
            }

            id = ResourceIds.infoValueText;
            AppCompatTextView infoValueText = ViewBindings.findChildViewById(rootView, id);
            if (infoValueText == null) {
                break missingId;
            }

            id = ResourceIds.infoNoteText;
            AppCompatTextView infoNoteText = ViewBindings.findChildViewById(rootView, id);
            if (infoNoteText == null) {
                break missingId;
            }

            id = ResourceIds.detailButton;
            // No click listener is attached here; callers set one through this field.
            AppCompatButton detailButton = ViewBindings.findChildViewById(rootView, id);
            if (detailButton == null) {
                break missingId;
            }

            id = ResourceIds.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ResourceIds.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.noteText;
            AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = ResourceIds.extraText;
            AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            // The remaining text views are checked one after another. Each must exist, and a
            // missing one stops the search before the later ids are tried.
            id = ResourceIds.primaryText;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ResourceIds.secondaryText;
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = ResourceIds.tertiaryText;
            AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            id = ResourceIds.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // This is the last lookup; getting past it means all twenty-eight child lookups
            // succeeded.
            id = ResourceIds.footnoteText;
            AppCompatTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, since findChildViewById never returns the
            // root. A root of another class throws ClassCastException here, after all the children
            // were found.
            return new DetailScreenBinding((ConstraintLayout) rootView, headerText, contentContainer, detailLayout,
                    panelLayout, includedPanel, statusLayout,
                    infoLayout, animationView, innerLayout, listContainer, summaryLayout, itemsContainer,
                    itemsLayout, primaryList, secondaryList,
                    infoTitleText, infoValueText, infoNoteText, detailButton, labelText, valueText, noteText,
                    extraText,
                    primaryText, secondaryText, tertiaryText, footerText, footnoteText);
        }
        // Reachable only through a break. getResourceName converts the stored int id into its
        // resource name for a readable NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
