/*
 * Wraps the button bar layout's header and list views in a binding. BilledItemsBinding builds one
 * from its included child view, and inflate here reaches the same bind.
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
 * Holds the views of the billed_items_button_bar layout that the code reads.
 */
public final class BilledItemsButtonBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup.
     */
    public final View header;

    public final RecyclerView recyclerView;

    private BilledItemsButtonBarBinding(ConstraintLayout rootView, View header, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BilledItemsButtonBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BilledItemsButtonBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root layout parameters from that
        // parent; addView then attaches it only on request.
        View root = inflater.inflate(R.layout.billed_items_button_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static BilledItemsButtonBarBinding bind(View rootView) {
        int id;
        // The header is checked before the list, so if both are missing the message names the
        // header.
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new BilledItemsButtonBarBinding((ConstraintLayout) rootView, header, recyclerView);
        }
        // getResourceName returns the full package:type/entry name, so the exception text
        // identifies the exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
