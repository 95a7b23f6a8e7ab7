/*
 * Binds a LinearLayout-rooted layout holding a button, a divider, a shimmer container, an
 * app-specific horizontal scroll view, a frame, an inner panel, a RecyclerView and a title text.
 * inflate builds it from shimmer_scroll and passes the root to bind. bind checks eight child ids
 * in order and uses the root view twice, as root and as contentPanel. A missing child leads to a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrador.evacustomer.common.view.RecyclerviewHorizontalScroll;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerScrollBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatButton button;
    public final View divider;
    /**
     * ShimmerFrameLayout from the Shimmer library, found by the shimmer id.
     */
    public final ShimmerFrameLayout shimmer;
    /**
     * Typed as the app's RecyclerviewHorizontalScroll, so the view with id horizontal_scroll must
     * be that class or a subclass, or the assignment in bind throws.
     */
    public final RecyclerviewHorizontalScroll scroll;
    public final FrameLayout frame;
    /**
     * Same object as root; bind stores the cast root view in both fields.
     */
    public final LinearLayout contentPanel;
    public final LinearLayout panel;
    public final RecyclerView recyclerList;
    /**
     * Looked up by the label id, which CardImageBinding2 also uses; lookups search only within the
     * given view tree, so the two bindings do not clash.
     */
    public final AppCompatTextView title;

    private ShimmerScrollBinding(LinearLayout root, AppCompatButton button, View divider, ShimmerFrameLayout shimmer, RecyclerviewHorizontalScroll scroll, FrameLayout frame, LinearLayout contentPanel, LinearLayout panel, RecyclerView recyclerList, AppCompatTextView title) {
        this.root = root;
        this.button = button;
        this.divider = divider;
        this.shimmer = shimmer;
        this.scroll = scroll;
        this.frame = frame;
        this.contentPanel = contentPanel;
        this.panel = panel;
        this.recyclerList = recyclerList;
        this.title = title;
    }

    public static ShimmerScrollBinding bind(View view) {

        int id = com.zalrador.evacustomer.R.id.shimmer_button;
        AppCompatButton button = ViewBindings.findChildViewById(view, id);
        if (button != null) {

            id = com.zalrador.evacustomer.R.id.shimmer_divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {

                id = com.zalrador.evacustomer.R.id.shimmer;
                ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(view, id);
                if (shimmer != null) {

                    id = com.zalrador.evacustomer.R.id.horizontal_scroll;
                    RecyclerviewHorizontalScroll scroll = ViewBindings.findChildViewById(view, id);
                    if (scroll != null) {

                        id = com.zalrador.evacustomer.R.id.shimmer_frame;
                        FrameLayout frame = ViewBindings.findChildViewById(view, id);
                        if (frame != null) {

                            // The root is cast between lookups, after frame and before panel, so a
                            // root that is not a LinearLayout throws ClassCastException here even
                            // if later children are missing. The root is not looked up, because
                            // findChildViewById searches only below it.
                            LinearLayout contentPanel = (LinearLayout) view;

                            id = com.zalrador.evacustomer.R.id.shimmer_panel;
                            LinearLayout panel = ViewBindings.findChildViewById(view, id);
                            if (panel != null) {

                                id = com.zalrador.evacustomer.R.id.shimmer_list;
                                RecyclerView recyclerList = ViewBindings.findChildViewById(view, id);
                                if (recyclerList != null) {

                                    id = com.zalrador.evacustomer.R.id.label;
                                    AppCompatTextView title = ViewBindings.findChildViewById(view, id);
                                    if (title != null) {
                                        // contentPanel is passed both as the root argument and as
                                        // the contentPanel argument.
                                        return new ShimmerScrollBinding(
                                                contentPanel,
                                                button,
                                                divider,
                                                shimmer,
                                                scroll,
                                                frame,
                                                contentPanel,
                                                panel,
                                                recyclerList,
                                                title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if shimmer_panel is absent, the five lookups before it and the root cast have
        // succeeded, id is shimmer_panel and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ShimmerScrollBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflated detached with parent supplying layout params; bind runs on this root either
        // way.
        View root = inflater.inflate(com.zalrador.evacustomer.R.layout.shimmer_scroll, parent, false);

        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
