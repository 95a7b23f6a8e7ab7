/*
 * Binds a layout whose LinearLayout root holds a RecyclerView and a label, starting either from a
 * newly inflated tree or from an existing view. Both children are looked up first and then checked
 * together, and the exception names the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * ViewBinding for a layout holding a RecyclerView and a label.
 */
public final class RecyclerItemBinding implements ViewBinding {
    @NonNull private final LinearLayout root;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AppCompatTextView label;

    private RecyclerItemBinding(@NonNull LinearLayout root,
                                @NonNull RecyclerView recyclerView,
                                @NonNull AppCompatTextView label) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return root; }

    /**
     * Inflates detached so that a non-null parent can still provide layout params, then attaches
     * manually when attachToParent is true; that case needs a non-null parent.
     */
    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recyclerItem, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RecyclerItemBinding bind(@NonNull View rootView) {
        // findChildViewById is generic, so its result goes into the typed variable with no
        // explicit cast; a view of a mismatched class still fails with ClassCastException at the
        // assignment.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, ResourceIds.recyclerItemList);
        AppCompatTextView label = ViewBindings.findChildViewById(rootView, ResourceIds.recyclerItemLabel);

        // Both lookups have already run by this check. When both views are missing, the message
        // names the list's id, because the ternary tests recyclerView first.
        if (recyclerView == null || label == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                rootView.getResources().getResourceName(
                        recyclerView == null ? ResourceIds.recyclerItemList : ResourceIds.recyclerItemLabel));
        }

        // The root is cast only after both children have been found; a root that is not a
        // LinearLayout fails here with ClassCastException.
        return new RecyclerItemBinding((LinearLayout) rootView, recyclerView, label);
    }
}
