/*
 * Holds typed references to twelve child views of one inflated layout, plus its root, so callers
 * reach them without repeated lookups. inflate builds the tree from LayoutIds.animated_list,
 * optionally adds it to a parent, and passes it to bind. bind can also be called on a tree
 * inflated elsewhere. bind looks each child up by id in a fixed order and constructs the binding
 * only when every lookup succeeds, so every public field of a returned instance is non-null. The
 * root stays private and is exposed through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class AnimatedListBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatTextView headerText;
    public final CardView summaryCard;
    public final ConstraintLayout emptyLayout;
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    /**
     * Holds a nested binding built from the toolbar view, so callers reach the toolbar's own
     * children through this field rather than through a plain view.
     */
    public final ItemBarrierBinding toolbar;
    public final LinearLayout bottomLayout;
    public final RecyclerView itemsView;
    public final AppCompatButton checkoutButton;
    public final AppCompatTextView totalText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView messageText;

    /**
     * Private, so instances come only from bind, which has already checked each argument; the
     * constructor itself does no null checks.
     */
    private AnimatedListBinding(ConstraintLayout rootLayout, AppCompatTextView headerText, CardView summaryCard, ConstraintLayout emptyLayout, LottieAnimationView animationView, ConstraintLayout contentLayout, ItemBarrierBinding toolbar, LinearLayout bottomLayout, RecyclerView itemsView, AppCompatButton checkoutButton, AppCompatTextView totalText, AppCompatTextView hintText, AppCompatTextView messageText) {
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.summaryCard = summaryCard;
        this.emptyLayout = emptyLayout;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        this.itemsView = itemsView;
        this.checkoutButton = checkoutButton;
        this.totalText = totalText;
        this.hintText = hintText;
        this.messageText = messageText;
    }

    /**
     * Performs the lookups in the order of the nested ifs, and the first null falls through to the
     * throw. Each step stores its id before searching, so id always names the view that was
     * missing. For example, if header_text and summary_card are found but empty_layout is not, id
     * holds ResourceIds.empty_layout when the throw runs.
     */
    public static AnimatedListBinding bind(View rootView) {
        int id = ResourceIds.header_text;
        // findChildViewById searches below the root and returns null when the id is absent; the
        // cast throws ClassCastException if the found view has another type.
        AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (headerText != null) {
            id = ResourceIds.summary_card;
            CardView summaryCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (summaryCard != null) {
                id = ResourceIds.empty_layout;
                ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (emptyLayout != null) {
                    id = ResourceIds.animation_view;
                    LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                    if (animationView != null) {
                        id = ResourceIds.list_content_layout;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = ResourceIds.toolbar;
                            // Kept as a plain View because it is only handed to
                            // ItemBarrierBinding.bind, which takes the view itself.
                            View toolbarView = ViewBindings.findChildViewById(rootView, id);
                            if (toolbarView != null) {
                                // The toolbar is an included layout with its own binding.
                                ItemBarrierBinding toolbar = ItemBarrierBinding.bind(toolbarView);
                                id = ResourceIds.bottom_layout;
                                LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (bottomLayout != null) {
                                    id = ResourceIds.items_view;
                                    RecyclerView itemsView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (itemsView != null) {
                                        id = ResourceIds.checkout_button;
                                        AppCompatButton checkoutButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                        if (checkoutButton != null) {
                                            id = ResourceIds.total_text;
                                            AppCompatTextView totalText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (totalText != null) {
                                                id = ResourceIds.hint_text;
                                                AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (hintText != null) {
                                                    id = ResourceIds.message_text;
                                                    AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (messageText != null) {
                                                        // The root is cast rather than looked up, so the
                                                        // view given to bind must itself be the layout's
                                                        // top-level ConstraintLayout; any other type throws
                                                        // ClassCastException here.
                                                        return new AnimatedListBinding((ConstraintLayout) rootView, headerText, summaryCard, emptyLayout, animationView, contentLayout, toolbar, bottomLayout, itemsView, checkoutButton, totalText, hintText, messageText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its resource name, so the message reports which
        // view is missing instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false so the call returns the new root instead of the parent,
     * while parent still lets the inflater build the root's layout params. Attaching happens
     * through addView, so parent must be non-null whenever attachToParent is true.
     */
    public static AnimatedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.animated_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return AnimatedListBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
