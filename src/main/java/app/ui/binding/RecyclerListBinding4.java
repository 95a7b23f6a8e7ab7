/*
 * Binds a layout that is only a RecyclerView, so the root itself is the list and no child lookups
 * are needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.res.StringIds;

public final class RecyclerListBinding4 implements ViewBinding {
    public final RecyclerView recyclerView;
    private final RecyclerView rootView;

    private RecyclerListBinding4(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static RecyclerListBinding4 bind(View view) {
        // With no children to find, null is the only case checked. A non-null view that is not a
        // RecyclerView fails the cast with ClassCastException.
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            // The same RecyclerView fills both fields, so recyclerView and getRoot return one
            // object.
            return new RecyclerListBinding4(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    public static RecyclerListBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so the RecyclerView itself is returned; attach then decides
        // whether it is added to parent before bind runs.
        View root = inflater.inflate(com.zalrador.evacustomer.R.layout.recycler_list_binding4, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    public RecyclerView getRoot() { return rootView; }
}
