/*
 * Binds a layout with an action button, a RecyclerView and eight text views under a
 * ConstraintLayout root. Creating a binding always goes through bind, reached directly or via
 * either inflate overload. bind finds the ten child views by ID in a fixed order and hands them to
 * the private constructor. If any is absent, bind throws, so the public final fields are all
 * non-null once a binding exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the item_pd_action_button layout that the code reads.
 */
public final class ItemPdActionButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton btnAction;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set on it by this
     * class, so the caller must supply them.
     */
    public final RecyclerView rvColors;

    public final AppCompatTextView txvBrand;

    public final AppCompatTextView txvMRPLabel;

    public final AppCompatTextView txvModelId;

    public final AppCompatTextView txvOriginalPrice;

    public final AppCompatTextView txvPercentDiscount;

    public final AppCompatTextView txvPrice;

    public final AppCompatTextView txvProductName;

    public final AppCompatTextView txvSubTitle;

    private ItemPdActionButtonBinding(ConstraintLayout rootView, AppCompatButton btnAction, RecyclerView rvColors, AppCompatTextView txvBrand, AppCompatTextView txvMRPLabel, AppCompatTextView txvModelId, AppCompatTextView txvOriginalPrice, AppCompatTextView txvPercentDiscount, AppCompatTextView txvPrice, AppCompatTextView txvProductName, AppCompatTextView txvSubTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.rvColors = rvColors;
        this.txvBrand = txvBrand;
        this.txvMRPLabel = txvMRPLabel;
        this.txvModelId = txvModelId;
        this.txvOriginalPrice = txvOriginalPrice;
        this.txvPercentDiscount = txvPercentDiscount;
        this.txvPrice = txvPrice;
        this.txvProductName = txvProductName;
        this.txvSubTitle = txvSubTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPdActionButtonBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root has no
        // parent and no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static ItemPdActionButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new view instead of parent.
        // The manual addView then attaches it, and that fails with NullPointerException if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_pd_action_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ItemPdActionButtonBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so a break out of this block leaves it set to the ID
        // that was not found. With btnAction and rvColors present but txvBrand absent, id is
        // R.id.txvBrand when the error is built.
        missingId: {
            id = R.id.btnAction;
            AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.rvColors;
            RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
            if (rvColors == null) {
                break missingId;
            }
            id = R.id.txvBrand;
            AppCompatTextView txvBrand = ViewBindings.findChildViewById(rootView, id);
            if (txvBrand == null) {
                break missingId;
            }
            id = R.id.txvMRPLabel;
            AppCompatTextView txvMRPLabel = ViewBindings.findChildViewById(rootView, id);
            if (txvMRPLabel == null) {
                break missingId;
            }
            id = R.id.txvModelId;
            AppCompatTextView txvModelId = ViewBindings.findChildViewById(rootView, id);
            if (txvModelId == null) {
                break missingId;
            }
            id = R.id.txvOriginalPrice;
            AppCompatTextView txvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvOriginalPrice == null) {
                break missingId;
            }
            id = R.id.txvPercentDiscount;
            AppCompatTextView txvPercentDiscount = ViewBindings.findChildViewById(rootView, id);
            if (txvPercentDiscount == null) {
                break missingId;
            }
            id = R.id.txvPrice;
            AppCompatTextView txvPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvPrice == null) {
                break missingId;
            }
            id = R.id.txvProductName;
            AppCompatTextView txvProductName = ViewBindings.findChildViewById(rootView, id);
            if (txvProductName == null) {
                break missingId;
            }
            id = R.id.txvSubTitle;
            AppCompatTextView txvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvSubTitle == null) {
                break missingId;
            }
            // All ten lookups succeeded here; the root must be a ConstraintLayout or this cast
            // throws ClassCastException.
            return new ItemPdActionButtonBinding((ConstraintLayout) rootView, btnAction, rvColors, txvBrand, txvMRPLabel, txvModelId, txvOriginalPrice, txvPercentDiscount, txvPrice, txvProductName, txvSubTitle);
        }
        // Converts the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
