/*
 * Binds a list screen: a RecyclerView, an empty-state text, and four included sub-layouts. Each
 * sub-layout is found as a plain View and then passed to its own binding class. bind goes through
 * the views in a fixed order, and each sub-binding is created before the next view is looked up.
 * If any required view is missing, bind throws, naming the first identifier not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ListScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyText;
    /**
     * These four fields hold bindings of included layouts rather than raw views, so callers reach
     * their widgets through those bindings, for example bottomBar.valueView.
     */
    public final FlowBannerBinding topBar;
    public final FlowTagsBinding searchBar;
    public final ProductInfoBinding2 filterBar;
    public final FlowItemBinding bottomBar;

    private ListScreenBinding(
        final ConstraintLayout rootView,
        final RecyclerView recyclerView,
        final AppCompatTextView emptyText,
        final FlowBannerBinding topBar,
        final FlowTagsBinding searchBar,
        final ProductInfoBinding2 filterBar,
        final FlowItemBinding bottomBar
    ) {
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.topBar = topBar;
        this.searchBar = searchBar;
        this.filterBar = filterBar;
        this.bottomBar = bottomBar;
        this.rootView = rootView;
    }

    /**
     * Any exception thrown by a nested bind call propagates out of this method unchanged, before
     * the remaining top-level views are looked up.
     */
    public static ListScreenBinding bind(@NonNull View rootView) {
        int id = ResourceIds.recyclerView;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ResourceIds.emptyText;
            final AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText != null) {
                id = ResourceIds.topBar;
                // The included layout's root is found here as an untyped View; its own binding
                // then checks its inner children.
                final View topBar = ViewBindings.findChildViewById(rootView, id);
                if (topBar != null) {
                    // This runs before searchBar is looked up, so a problem inside the top bar's
                    // layout surfaces ahead of any missing search bar.
                    FlowBannerBinding topBarBinding = FlowBannerBinding.bind(topBar);
                    id = ResourceIds.searchBar;
                    final View searchBar = ViewBindings.findChildViewById(rootView, id);
                    if (searchBar != null) {
                        FlowTagsBinding searchBarBinding = FlowTagsBinding.bind(searchBar);
                        id = ResourceIds.filterBar;
                        final View filterBar = ViewBindings.findChildViewById(rootView, id);
                        if (filterBar != null) {
                            ProductInfoBinding2 filterBarBinding = ProductInfoBinding2.bind(filterBar);
                            id = ResourceIds.bottomBar;
                            final View bottomBar = ViewBindings.findChildViewById(rootView, id);
                            if (bottomBar != null) {
                                // FlowItemBinding.bind itself requires a flow, an icon, a label
                                // and a value view inside bottomBar, and throws if any of them is
                                // absent.
                                FlowItemBinding bottomBarBinding = FlowItemBinding.bind(bottomBar);
                                return new ListScreenBinding((ConstraintLayout) rootView, recyclerView, emptyText, topBarBinding, searchBarBinding, filterBarBinding, bottomBarBinding);
                            }
                        }
                    }
                }
            }
        }

        // id holds the last top-level identifier tried. Example: if topBar is found but searchBar
        // is not, the message names ResourceIds.searchBar.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * parent is dereferenced when attachToParent is true, so a null parent can only be used with
     * false.
     */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs;
        // attaching is done separately below.
        View root = inflater.inflate(StringIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
