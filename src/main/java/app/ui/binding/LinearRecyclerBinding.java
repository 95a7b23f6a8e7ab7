/*
 * Binds a layout whose root is a LinearLayout holding one RecyclerView found by id. inflate builds
 * the tree and can attach it before bind checks it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class LinearRecyclerBinding implements ViewBinding {
    /**
     * Public handle to the root; it refers to the same LinearLayout that getRoot returns.
     */
    public final LinearLayout linearLayout;
    private final LinearLayout root;
    public final RecyclerView recyclerView;

    private LinearRecyclerBinding(LinearLayout root, LinearLayout linearLayout, RecyclerView recyclerView) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }

    public static LinearRecyclerBinding bind(View view) {
        // Cast first, so a root of another type throws ClassCastException before the RecyclerView
        // is searched for.
        LinearLayout layout = (LinearLayout) view;
        int recyclerId = ResourceIds.linearRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, recyclerId);
        if (recyclerView != null) {
            return new LinearRecyclerBinding(layout, layout, recyclerView);
        }
        // Reached when nothing under the root has linearRecyclerView; the message carries that
        // id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(recyclerId)));
    }

    public static LinearRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(StringIds.linearRecycler, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() { return root; }
}
