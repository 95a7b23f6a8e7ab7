/*
 * Binds a ConstraintLayout that holds a RecyclerView and an included layout, with the include
 * wrapped as a ConstraintFormBinding. inflate creates the tree from the recycler_list resource and
 * calls bind. bind finds both children in order and throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class RecyclerListBinding8 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding over the included view, not the raw view.
     */
    @NonNull
    public final ConstraintFormBinding includedItem;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerListBinding8(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintFormBinding includedItem, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.includedItem = includedItem;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding8 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding8 bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = ResourceIds.included_item;
            View includedItem = ViewBindings.findChildViewById(rootView, id);
            if (includedItem == null) {
                break missingId;
            }

            // The include is wrapped as soon as it is found, ahead of the recycler_view lookup.
            ConstraintFormBinding binding_includedItem = ConstraintFormBinding.bind(includedItem);
        id = ResourceIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root cast throws ClassCastException for
            // a view that is not a ConstraintLayout.
            return new RecyclerListBinding8((ConstraintLayout) rootView, binding_includedItem,
                recyclerView);
            }
        // id holds included_item or recycler_view, depending on which lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
