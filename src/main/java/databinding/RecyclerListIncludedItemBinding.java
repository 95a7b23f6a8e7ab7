/*
 * Binds the recycler_list_included_item layout: a ConstraintLayout root holding actions, footer
 * and subheading. It can be inflated on its own through inflate. It can also wrap an existing view
 * through bind, which is how RecyclerListBinding binds its included layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the recycler_list_included_item layout that the code reads.
 */
public final class RecyclerListIncludedItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so a view of any class with this id passes the lookup, and callers
     * get only View methods on it.
     */
    public final View actions;

    public final AppCompatTextView footer;

    public final AppCompatTextView subheading;

    private RecyclerListIncludedItemBinding(ConstraintLayout rootView, View actions, AppCompatTextView footer, AppCompatTextView subheading) {
        this.rootView = rootView;
        this.actions = actions;
        this.footer = footer;
        this.subheading = subheading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerListIncludedItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerListIncludedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_list_included_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static RecyclerListIncludedItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in the order actions, footer, subheading. id always holds the last id
            // tried, so the error path names the first one that is missing.
            id = R.id.actions;
            View actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }
            id = R.id.footer;
            AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.subheading;
            AppCompatTextView subheading = ViewBindings.findChildViewById(rootView, id);
            if (subheading == null) {
                break missingId;
            }
            // When called from RecyclerListBinding, the root is the included view itself. That
            // view must be a ConstraintLayout, or this cast throws.
            return new RecyclerListIncludedItemBinding((ConstraintLayout) rootView, actions, footer, subheading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
