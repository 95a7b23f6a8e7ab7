/*
 * Binds a list screen that combines an included header, an empty-state RelativeLayout, a
 * RecyclerView and two texts. inflate builds the tree from LayoutIds.recyclerList and passes it to
 * bind. bind finds the header view and hands that view to ItemHeaderBinding.bind to get a nested
 * binding. It then checks the remaining ids and throws on the first missing one. container is the
 * root itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class RecyclerListBinding10 implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Nested binding built from the view under ResourceIds.itemHeader, not from rootView; the
     * header's own fields are reached through this object.
     */
    public final ItemHeaderBinding includedBinding;

    public final ConstraintLayout container;

    public final RelativeLayout emptyLayout;

    public final RecyclerView recyclerView;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    private RecyclerListBinding10(ConstraintLayout root, ItemHeaderBinding includedBinding,
            ConstraintLayout container, RelativeLayout emptyLayout, RecyclerView recyclerView,
            AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.container = container;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The root is never attached by the inflater. It is added with addView only when
     * attachToParent is true, which then needs a non-null parent.
     */
    public static RecyclerListBinding10 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding10 bind(View rootView) {
        // id of the first required view that is missing
        int id;
        missingId: {
            View headerView;
            // Only the presence of the header view is checked here. Anything
            // ItemHeaderBinding.bind throws propagates out before emptyLayout is looked up.
            headerView = ViewBindings.findChildViewById(rootView, ResourceIds.itemHeader);
            if (headerView == null) {
                id = ResourceIds.itemHeader;
                break missingId;
            }
            ItemHeaderBinding includedBinding;
            includedBinding = ItemHeaderBinding.bind(headerView);
            ConstraintLayout container;
            // Cast before the remaining lookups, so a root of the wrong class throws
            // ClassCastException once the header exists.
            container = (ConstraintLayout) rootView;
            RelativeLayout emptyLayout;
            emptyLayout = ViewBindings.findChildViewById(rootView, ResourceIds.emptyLayout);
            if (emptyLayout == null) {
                id = ResourceIds.emptyLayout;
                break missingId;
            }
            RecyclerView recyclerView;
            recyclerView = ViewBindings.findChildViewById(rootView, ResourceIds.listRecyclerView);
            if (recyclerView == null) {
                id = ResourceIds.listRecyclerView;
                break missingId;
            }
            AppCompatTextView primaryText;
            primaryText = ViewBindings.findChildViewById(rootView, ResourceIds.primaryText);
            if (primaryText == null) {
                id = ResourceIds.primaryText;
                break missingId;
            }
            AppCompatTextView secondaryText;
            secondaryText = ViewBindings.findChildViewById(rootView, ResourceIds.secondaryText);
            if (secondaryText == null) {
                id = ResourceIds.secondaryText;
                break missingId;
            }
            // root and container are the same ConstraintLayout.
            return new RecyclerListBinding10((ConstraintLayout) rootView, includedBinding, container, emptyLayout, recyclerView, primaryText, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
