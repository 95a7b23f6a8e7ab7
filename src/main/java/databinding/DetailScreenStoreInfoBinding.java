/*
 * Gives typed access to the three views of the detail_screen_store_info layout, which
 * DetailScreenBinding binds through its storeInfo child. bind checks them in a fixed order and
 * constructs the object only when all are present; otherwise it throws, naming the first missing
 * one.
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
 * Holds the views of the detail_screen_store_info layout that the code reads.
 */
public final class DetailScreenStoreInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView address;

    /**
     * Declared as plain View, so the layout may use any view class here; bind checks only its
     * presence.
     */
    public final View changeStore;

    public final AppCompatTextView title;

    private DetailScreenStoreInfoBinding(ConstraintLayout rootView, AppCompatTextView address, View changeStore, AppCompatTextView title) {
        this.rootView = rootView;
        this.address = address;
        this.changeStore = changeStore;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailScreenStoreInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attaching off and attaches by hand, so the returned root is the inflated
     * layout. parent must be non-null if attachToParent is true.
     */
    public static DetailScreenStoreInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_screen_store_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static DetailScreenStoreInfoBinding bind(View rootView) {
        // Declared outside the block so the error path can name the id that failed.
        int id;
        missingId: {
            id = R.id.address;
            AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }
            id = R.id.changeStore;
            View changeStore = ViewBindings.findChildViewById(rootView, id);
            if (changeStore == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast requires rootView to be a ConstraintLayout; when called from
            // DetailScreenBinding, that is the storeInfo child.
            return new DetailScreenStoreInfoBinding((ConstraintLayout) rootView, address, changeStore, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing address gives "Missing required view with ID:
        // com.zalrador.evacustomer:id/address".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
