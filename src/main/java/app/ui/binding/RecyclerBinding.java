/*
 * Binds a LinearLayout root that holds a RecyclerView and an empty-state text view. inflate
 * creates the tree, attaches it to a parent if asked, and hands the root to bind. bind finds both
 * children in order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class RecyclerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerList;

    public final AppCompatTextView emptyText;

    private RecyclerBinding(LinearLayout rootView, RecyclerView recyclerList,
                            AppCompatTextView emptyText) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // The parent is used only to build layout params; attach is false so the inflater returns
        // the LinearLayout root that bind casts.
        View root = inflater.inflate(StringIds.recycler, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerBinding bind(View rootView) {
        int id;
        // id keeps the last id tried, so a missing list reports recycler_list and a missing text
        // reports recycler_empty_text.
        id = ResourceIds.recycler_list;
        RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerList != null) {
            id = ResourceIds.recycler_empty_text;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText != null) {
                // The cast to LinearLayout comes after both lookups succeed, so a wrong root type
                // shows up as ClassCastException only then.
                return new RecyclerBinding((LinearLayout) rootView, recyclerList, emptyText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
