/*
 * Binds a list screen made of a title TextView and a RecyclerView on a ConstraintLayout root.
 * inflate creates it from the title_list layout and hands the root to bind. bind looks up the
 * title and then the list, stops at the first absent id with a NullPointerException, and keeps
 * both views plus the root in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding class for a list with a title label.
 */
public final class TitleListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed as plain TextView, so the cast accepts any TextView subclass under title_view,
     * including AppCompatTextView.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    private TitleListBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleView,
            @NonNull RecyclerView recyclerView
    ) {
        this.root = root;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public static TitleListBinding bind(@NonNull View rootView) {
        int id = ResourceIds.title_view;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.title_list_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingView(rootView, id);
        }

        return new TitleListBinding((ConstraintLayout) rootView, titleView, recyclerView);
    }

    public static TitleListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.title_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built from root after the optional addView, so its fields are the same
        // views whether or not they were attached.
        return bind(root);
    }

    /** Builds the exception thrown when a required child view is absent. */
    private static NullPointerException missingView(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
