/*
 * Inflates or wraps the select_store_locker layout and exposes its root ConstraintLayout and ten
 * children. These are two buttons, a plain view, a progress bar, a list, an inner layout and four
 * text views. inflate passes the new root to bind. bind looks each child up by id in a fixed order
 * and builds the binding only when all ten are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the select_store_locker layout that the code reads.
 */
public final class SelectStoreLockerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton backButton;

    public final AppCompatButton btnConfirm;

    /**
     * Held as a plain View, so the lookup accepts any view class under this id, and callers get
     * only View methods.
     */
    public final View changeLocation;

    /**
     * Typed as a ProgressBar, so the view under this id must be one or a subclass, or the lookup's
     * cast fails.
     */
    public final ProgressBar loaderDelivery;

    public final RecyclerView recyclerView;

    /**
     * A child layout found by id. It is not the same view as rootView, which getRoot returns.
     */
    public final ConstraintLayout selectionLayout;

    public final AppCompatTextView tvLocationName;

    public final AppCompatTextView tvPincode;

    public final AppCompatTextView tvResultsCount;

    public final AppCompatTextView tvTitle;

    private SelectStoreLockerBinding(ConstraintLayout rootView, AppCompatButton backButton, AppCompatButton btnConfirm, View changeLocation, ProgressBar loaderDelivery, RecyclerView recyclerView, ConstraintLayout selectionLayout, AppCompatTextView tvLocationName, AppCompatTextView tvPincode, AppCompatTextView tvResultsCount, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnConfirm = btnConfirm;
        this.changeLocation = changeLocation;
        this.loaderDelivery = loaderDelivery;
        this.recyclerView = recyclerView;
        this.selectionLayout = selectionLayout;
        this.tvLocationName = tvLocationName;
        this.tvPincode = tvPincode;
        this.tvResultsCount = tvResultsCount;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SelectStoreLockerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectStoreLockerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself. bind needs that root to find
        // the ten children.
        View root = inflater.inflate(R.layout.select_store_locker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static SelectStoreLockerBinding bind(View rootView) {
        int id;
        // The block checks backButton, btnConfirm, changeLocation, loaderDelivery, recyclerView,
        // selectionLayout, tvLocationName, tvPincode, tvResultsCount and tvTitle in that order. id
        // is reassigned before each lookup, so a break leaves it on the first one missing.
        missingId: {
            id = R.id.backButton;
            AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.changeLocation;
            View changeLocation = ViewBindings.findChildViewById(rootView, id);
            if (changeLocation == null) {
                break missingId;
            }
            id = R.id.loaderDelivery;
            ProgressBar loaderDelivery = ViewBindings.findChildViewById(rootView, id);
            if (loaderDelivery == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.selectionLayout;
            ConstraintLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectionLayout == null) {
                break missingId;
            }
            id = R.id.tvLocationName;
            AppCompatTextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationName == null) {
                break missingId;
            }
            id = R.id.tvPincode;
            AppCompatTextView tvPincode = ViewBindings.findChildViewById(rootView, id);
            if (tvPincode == null) {
                break missingId;
            }
            id = R.id.tvResultsCount;
            AppCompatTextView tvResultsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvResultsCount == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // All ten lookups succeeded, so every public field is non-null. The root must still be
            // a ConstraintLayout for the cast.
            return new SelectStoreLockerBinding((ConstraintLayout) rootView, backButton, btnConfirm, changeLocation, loaderDelivery, recyclerView, selectionLayout, tvLocationName, tvPincode, tvResultsCount, tvTitle);
        }
        // For example, if only tvPincode is absent, the first seven lookups pass, and the message
        // ends in "<package>:id/tvPincode".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
