/*
 * Binds a layout whose root is a ConstraintLayout holding one RecyclerView found by id. inflate
 * creates the tree and can attach it, then calls bind, which stores the root twice and the list
 * once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ConstraintRecyclerBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same object as constraintLayout.
     */
    private final ConstraintLayout constraintChoose;
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;

    private ConstraintRecyclerBinding(ConstraintLayout constraintChoose, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.constraintChoose = constraintChoose;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }

    public static ConstraintRecyclerBinding bind(View view) {
        // The cast runs before the lookup, so a root of another type fails with ClassCastException
        // before the RecyclerView is checked.
        ConstraintLayout layout = (ConstraintLayout) view;
        int recyclerId = ResourceIds.constraintRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, recyclerId);
        if (recyclerView != null) {
            // The same layout fills both root parameters, so constraintLayout and getRoot refer to
            // one view.
            return new ConstraintRecyclerBinding(layout, layout, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(recyclerId)));
    }

    public static ConstraintRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(StringIds.constraintRecycler, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() { return constraintChoose; }
}
