/*
 * Wraps a layout whose root is a ConstraintLayout holding one RecyclerView. inflate builds the
 * tree, and bind finds the list by ID, throwing a NullPointerException with the resource name if
 * the list is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class RecyclerListBinding6 implements ViewBinding {
    public final RecyclerView listView;
    private final ConstraintLayout rootView;

    private RecyclerListBinding6(ConstraintLayout rootView, RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerListBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, not parent; when attachToParent
        // is true the root is added by hand, which needs a non-null parent.
        View rootView = inflater.inflate(LayoutIds.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static RecyclerListBinding6 bind(View rootView) {
        int id = ResourceIds.list_view;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the list is found, so a root that is not a ConstraintLayout
        // throws ClassCastException here.
        return new RecyclerListBinding6((ConstraintLayout) rootView, listView);
    }

}
