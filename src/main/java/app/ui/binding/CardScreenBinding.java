/*
 * Binds the card screen layout, rooted in a ConstraintLayout, to sixteen typed children:
 * navigation buttons, header, footer and detail texts, a card, a Lottie animation, a scroll view,
 * nested layouts and a list. Callers either use inflate, which creates the layout under an
 * optional parent and then calls bind, or call bind on a view they already hold. bind resolves
 * every child before constructing anything, so a returned instance has all sixteen fields
 * non-null. A single missing child aborts binding with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * View binding for {@link LayoutIds#cardScreen}.
 */
public final class CardScreenBinding implements ViewBinding {


    
/**
 * Each public field is final, assigned once in the constructor, and refers to a view beneath
 * rootLayout. Declaration order differs from the constructor's parameter order, so match fields to
 * arguments by name, not by position.
 */
public final AppCompatImageButton menuButton;
public final AppCompatTextView statusText;
public final LottieAnimationView animationView;
public final AppCompatTextView titleText;
public final CardView cardView;
public final AppCompatTextView priceText;
public final NestedScrollView scrollView;
public final AppCompatTextView subtitleText;
public final AppCompatButton submitButton;
public final LinearLayout detailsLayout;
public final AppCompatImageButton backButton;
public final ConstraintLayout bodyLayout;
public final AppCompatTextView headerText;
public final RecyclerView itemList;
public final AppCompatTextView footerText;
public final AppCompatTextView dateText;


    /**
     * Kept private and exposed only through getRoot(), which is what the ViewBinding contract asks
     * for.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Private so that instances come only from bind, which passes only found, non-null views.
     * Seven parameters are AppCompatTextView and two are AppCompatImageButton, so swapped
     * arguments would still compile and silently bind the wrong views.
     */
    private CardScreenBinding(ConstraintLayout rootLayout, AppCompatImageButton backButton, AppCompatImageButton menuButton, AppCompatTextView headerText, CardView cardView, LottieAnimationView animationView, LinearLayout detailsLayout, ConstraintLayout bodyLayout, RecyclerView itemList, NestedScrollView scrollView, AppCompatButton submitButton, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView dateText, AppCompatTextView statusText, AppCompatTextView footerText) {
        
        this.menuButton = menuButton;
        this.statusText = statusText;
        this.animationView = animationView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.priceText = priceText;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.detailsLayout = detailsLayout;
        this.backButton = backButton;
        this.bodyLayout = bodyLayout;
        this.headerText = headerText;
        this.itemList = itemList;
        this.footerText = footerText;
        this.dateText = dateText;
        this.rootLayout = rootLayout;

    }

    /**
     * Each child is found with ViewBindings.findChildViewById, which searches the descendants of
     * view but does not match view itself. The checks run top to bottom, so if both cardView and
     * footerText are absent, the exception names cardView's resource. Found views are assigned to
     * their declared types without a check, so a child of another class fails here with
     * ClassCastException instead of the message below.
     */
    public static CardScreenBinding bind(View view) {
        AppCompatImageButton backButton;
        backButton = ViewBindings.findChildViewById(view, ResourceIds.backButton);
        if (backButton == null) {
            // getResourceName turns the integer ID into its package:type/entry name, so the
            // message identifies the missing view readably.
            String name = view.getResources().getResourceName(ResourceIds.backButton);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatImageButton menuButton;
        menuButton = ViewBindings.findChildViewById(view, ResourceIds.menuButton);
        if (menuButton == null) {
            String name = view.getResources().getResourceName(ResourceIds.menuButton);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView headerText;
        headerText = ViewBindings.findChildViewById(view, ResourceIds.headerText);
        if (headerText == null) {
            String name = view.getResources().getResourceName(ResourceIds.headerText);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        CardView cardView;
        cardView = ViewBindings.findChildViewById(view, ResourceIds.cardView);
        if (cardView == null) {
            String name = view.getResources().getResourceName(ResourceIds.cardView);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        LottieAnimationView animationView;
        animationView = ViewBindings.findChildViewById(view, ResourceIds.animationView);
        if (animationView == null) {
            String name = view.getResources().getResourceName(ResourceIds.animationView);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        LinearLayout detailsLayout;
        detailsLayout = ViewBindings.findChildViewById(view, ResourceIds.detailsLayout);
        if (detailsLayout == null) {
            String name = view.getResources().getResourceName(ResourceIds.detailsLayout);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        ConstraintLayout bodyLayout;
        bodyLayout = ViewBindings.findChildViewById(view, ResourceIds.bodyLayout);
        if (bodyLayout == null) {
            String name = view.getResources().getResourceName(ResourceIds.bodyLayout);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        RecyclerView itemList;
        itemList = ViewBindings.findChildViewById(view, ResourceIds.itemList);
        if (itemList == null) {
            String name = view.getResources().getResourceName(ResourceIds.itemList);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        NestedScrollView scrollView;
        // This uses the scrollView ID, while DetailSheetBinding's field of the same name is found
        // through sheetScroll.
        scrollView = ViewBindings.findChildViewById(view, ResourceIds.scrollView);
        if (scrollView == null) {
            String name = view.getResources().getResourceName(ResourceIds.scrollView);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatButton submitButton;
        submitButton = ViewBindings.findChildViewById(view, ResourceIds.submitButton);
        if (submitButton == null) {
            String name = view.getResources().getResourceName(ResourceIds.submitButton);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView titleText;
        titleText = ViewBindings.findChildViewById(view, ResourceIds.cardTitle);
        if (titleText == null) {
            String name = view.getResources().getResourceName(ResourceIds.cardTitle);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView subtitleText;
        subtitleText = ViewBindings.findChildViewById(view, ResourceIds.cardSubtitle);
        if (subtitleText == null) {
            String name = view.getResources().getResourceName(ResourceIds.cardSubtitle);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView priceText;
        // priceText is resolved from the ResourceIds.labelF constant, the same one
        // DetailSheetBinding uses for its labelF field. Each lookup is confined to the given
        // view's subtree, so the two layouts resolve it independently.
        priceText = ViewBindings.findChildViewById(view, ResourceIds.labelF);
        if (priceText == null) {
            String name = view.getResources().getResourceName(ResourceIds.labelF);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView dateText;
        dateText = ViewBindings.findChildViewById(view, ResourceIds.dateText);
        if (dateText == null) {
            String name = view.getResources().getResourceName(ResourceIds.dateText);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView statusText;
        statusText = ViewBindings.findChildViewById(view, ResourceIds.statusText);
        if (statusText == null) {
            String name = view.getResources().getResourceName(ResourceIds.statusText);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView footerText;
        footerText = ViewBindings.findChildViewById(view, ResourceIds.footerText);
        if (footerText == null) {
            String name = view.getResources().getResourceName(ResourceIds.footerText);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        ConstraintLayout rootLayout;
        // The root cast comes last, so a view that is not a ConstraintLayout fails with
        // ClassCastException only after all sixteen children were found.
        rootLayout = (ConstraintLayout) view;

        // Argument order must follow the constructor's parameter list exactly, starting with the
        // root and ending with footerText.
        return new CardScreenBinding(rootLayout, backButton, menuButton, headerText, cardView, animationView, detailsLayout, bodyLayout, itemList, scrollView, submitButton, titleText, subtitleText, priceText, dateText, statusText, footerText);
    }

    
    public static CardScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.cardScreen;
        // Inflating with attach set to false returns the layout's own root instead of parent,
        // while a non-null parent still supplies layout params. The view is added by hand only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind or created by inflate.
        return rootLayout;
    }

}
