/*
 * Binds a ConstraintLayout-rooted layout holding a guideline, a RecyclerView, a nested content
 * ConstraintLayout, five text views, a divider and an included footer. inflate creates the tree
 * from constraint_recycler2 and passes its root to bind. bind checks ten child ids one after
 * another; each success opens the next check, and the last success builds the instance. The footer
 * view is handed to SingleViewBinding2.bind, so this binding holds a nested binding rather than a
 * plain view. A missing child ends in a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintRecyclerBinding2 implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Every public field is set once in the constructor, and bind never passes null, so callers
     * may use them without checks.
     */
    public final Guideline guideline;
    public final RecyclerView list;
    public final ConstraintLayout content;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    /**
     * Declared as plain TextView while its neighbours are AppCompatTextView; the view with id
     * recycler_badge must be a TextView or subclass, or the assignment in bind throws.
     */
    public final TextView badgeText;
    public final AppCompatTextView actionText;
    public final View divider;
    /**
     * Nested binding for the included footer layout, not the footer view itself.
     */
    public final SingleViewBinding2 footer;

    /**
     * Private; bind is the only caller and passes the root view cast to ConstraintLayout first,
     * then the children in lookup order.
     */
    private ConstraintRecyclerBinding2(ConstraintLayout root, Guideline guideline, RecyclerView list, ConstraintLayout content, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, TextView badgeText, AppCompatTextView actionText, View divider, SingleViewBinding2 footer) {
        this.root = root;
        this.guideline = guideline;
        this.list = list;
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.badgeText = badgeText;
        this.actionText = actionText;
        this.divider = divider;
        this.footer = footer;
    }

    public static ConstraintRecyclerBinding2 bind(View view) {

        int id = com.zalrador.evacustomer.R.id.recycler_guideline;
        // Each lookup scans only beneath view and yields null when no descendant has the id, which
        // sends control to the throw below with id left at that value.
        Guideline guideline = ViewBindings.findChildViewById(view, id);
        if (guideline != null) {

            id = com.zalrador.evacustomer.R.id.recycler_list;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list != null) {

                id = com.zalrador.evacustomer.R.id.recycler_content;
                ConstraintLayout content = ViewBindings.findChildViewById(view, id);
                if (content != null) {

                    id = com.zalrador.evacustomer.R.id.recycler_title;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {

                        id = com.zalrador.evacustomer.R.id.recycler_subtitle;
                        AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {

                            id = com.zalrador.evacustomer.R.id.recycler_price;
                            AppCompatTextView priceText = ViewBindings.findChildViewById(view, id);
                            if (priceText != null) {

                                id = com.zalrador.evacustomer.R.id.recycler_badge;
                                TextView badgeText = ViewBindings.findChildViewById(view, id);
                                if (badgeText != null) {

                                    id = com.zalrador.evacustomer.R.id.recycler_action;
                                    AppCompatTextView actionText = ViewBindings.findChildViewById(view, id);
                                    if (actionText != null) {

                                        id = com.zalrador.evacustomer.R.id.recycler_divider;
                                        View divider = ViewBindings.findChildViewById(view, id);
                                        if (divider != null) {

                                            id = com.zalrador.evacustomer.R.id.recycler_footer;
                                            // Looked up as plain View because only the nested bind
                                            // call below needs it; its typed children are reached
                                            // through the resulting binding.
                                            View footerView = ViewBindings.findChildViewById(view, id);
                                            if (footerView != null) {

                                                // Runs only after the other nine ids are confirmed;
                                                // if this call throws, the exception leaves this
                                                // method as is, since nothing here catches it.
                                                SingleViewBinding2 footer = SingleViewBinding2.bind(footerView);

                                                return new ConstraintRecyclerBinding2(
                                                        (ConstraintLayout) view,
                                                        guideline,
                                                        list,
                                                        content,
                                                        titleText,
                                                        subtitleText,
                                                        priceText,
                                                        badgeText,
                                                        actionText,
                                                        divider,
                                                        footer);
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
        // id is reassigned just before each lookup, so it holds the failing one: if recycler_price
        // is absent, the five earlier lookups succeeded and the message names recycler_price.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ConstraintRecyclerBinding2 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflated detached, with parent used only for layout params, so bind always works on the
        // same root whatever attachToParent is.
        View root = inflater.inflate(com.zalrador.evacustomer.R.layout.constraint_recycler2, parent, false);

        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, cast from its View argument.
        return root;
    }
}
