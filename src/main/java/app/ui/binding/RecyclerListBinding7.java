/*
 * Binds a layout holding a list and a title to typed fields. inflate builds the layout detached,
 * adds it to parent only on request, and delegates to bind. bind resolves the RecyclerView first,
 * then the title, and throws naming whichever ID was missing.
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

public final class RecyclerListBinding7 implements ViewBinding {
    private final LinearLayout rootLayout;

    public final RecyclerView recyclerList;

    public final AppCompatTextView titleText;

    private RecyclerListBinding7(LinearLayout rootLayout,
            RecyclerView recyclerList,
            AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static RecyclerListBinding7 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so root is the layout's own root, which bind casts to LinearLayout.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(com.zalrador.evacustomer.R.layout.recycler_list_binding7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding7 bind(View rootView) {
        int id;
        id = ResourceIds.recyclerListRecycler;
        RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerList != null) {
            // If the list is found but the title is not, id is recyclerListTitle when the throw
            // below runs.
            id = ResourceIds.recyclerListTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // The root cast is the last step, so a root that is not a LinearLayout fails with
                // ClassCastException only after both lookups succeed.
                return new RecyclerListBinding7((LinearLayout) rootView, recyclerList, titleText);
            }
        }

        // Report the name of the ID whose view is missing
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
