/*
 * Binds a LinearLayout root and the single RecyclerView it contains. bind looks up list_view once
 * and throws naming it if absent, and inflate creates the tree from a layout id and delegates to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class RecyclerListBinding2 implements ViewBinding {
    private final LinearLayout rootLayout;
    public final RecyclerView listView;

    private RecyclerListBinding2(LinearLayout rootLayout, RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.listView = listView;
    }

    /**
     * With only one view to check, bind throws as soon as the lookup fails instead of nesting ifs;
     * the root cast requires a LinearLayout.
     */
    public static RecyclerListBinding2 bind(View rootView) {
        int id = ResourceIds.list_view;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new RecyclerListBinding2((LinearLayout) rootView, listView);
    }

    public static RecyclerListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout id comes from the application's R class directly rather than from LayoutIds.
        // inflate returns the inflated root, and addView runs only when attachToRoot is true, so
        // root must then be non-null.
        View view = inflater.inflate(com.zalrador.evacustomer.R.layout.recycler_list_binding2, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return RecyclerListBinding2.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
