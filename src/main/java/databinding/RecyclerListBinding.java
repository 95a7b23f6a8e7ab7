/*
 * Binds the recycler_list_4 layout, whose root holds a RecyclerView and an included layout. bind
 * finds the included view by id and wraps it in its own RecyclerListIncludedItemBinding. Callers
 * reach that layout's footer, subheading and actions through includedItem.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the recycler_list_4 layout that the code reads.
 */
public final class RecyclerListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerListIncludedItemBinding includedItem;

    public final RecyclerView recyclerView;

    private RecyclerListBinding(ConstraintLayout rootView, RecyclerListIncludedItemBinding includedItem, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.includedItem = includedItem;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_list_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static RecyclerListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.includedItem;
            // Looked up as a plain View because it is only handed to the nested bind below and is
            // not kept.
            View includedItemView = ViewBindings.findChildViewById(rootView, id);
            if (includedItemView == null) {
                break missingId;
            }
            // The nested bind throws on its own when one of its children is missing. Its message
            // names that child's id, such as footer, not includedItem. It also runs before
            // recyclerView is looked up, so a missing nested child is reported ahead of a missing
            // recyclerView.
            RecyclerListIncludedItemBinding includedItem = RecyclerListIncludedItemBinding.bind(includedItemView);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Both children were found, so includedItem and recyclerView are non-null.
            return new RecyclerListBinding((ConstraintLayout) rootView, includedItem, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
