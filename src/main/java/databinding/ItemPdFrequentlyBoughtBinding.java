/*
 * Binds a layout with eight text views, two RecyclerViews, a LinearLayout and one more text view
 * under a ConstraintLayout root. Both inflate overloads create the tree and call bind, which
 * resolves the twelve children by ID in declaration order. It stops with an exception at the first
 * one missing and otherwise passes all of them to the private constructor. The public final fields
 * are set once there, so any binding a caller holds has every view present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the item_pd_frequently_bought layout that the code reads.
 */
public final class ItemPdFrequentlyBoughtBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView txvBrand;

    public final AppCompatTextView txvMRPLabel;

    public final AppCompatTextView txvModelId;

    public final AppCompatTextView txvOriginalPrice;

    public final AppCompatTextView txvPercentDiscount;

    public final AppCompatTextView txvPrice;

    public final AppCompatTextView txvProductName;

    public final AppCompatTextView txvSubTitle;

    /**
     * rvCombo and rvComboSecond are separate lists, each bound only as a view; neither gets an
     * adapter or layout manager here, so the caller configures both.
     */
    public final RecyclerView rvCombo;

    public final RecyclerView rvComboSecond;

    /**
     * Typed as android.widget.LinearLayout; bind fails with ClassCastException if the view with
     * this ID is of another class.
     */
    public final LinearLayout lytPrices;

    public final AppCompatTextView txvSelectItem;

    private ItemPdFrequentlyBoughtBinding(ConstraintLayout rootView, AppCompatTextView txvBrand, AppCompatTextView txvMRPLabel, AppCompatTextView txvModelId, AppCompatTextView txvOriginalPrice, AppCompatTextView txvPercentDiscount, AppCompatTextView txvPrice, AppCompatTextView txvProductName, AppCompatTextView txvSubTitle, RecyclerView rvCombo, RecyclerView rvComboSecond, LinearLayout lytPrices, AppCompatTextView txvSelectItem) {
        this.rootView = rootView;
        this.txvBrand = txvBrand;
        this.txvMRPLabel = txvMRPLabel;
        this.txvModelId = txvModelId;
        this.txvOriginalPrice = txvOriginalPrice;
        this.txvPercentDiscount = txvPercentDiscount;
        this.txvPrice = txvPrice;
        this.txvProductName = txvProductName;
        this.txvSubTitle = txvSubTitle;
        this.rvCombo = rvCombo;
        this.rvComboSecond = rvComboSecond;
        this.lytPrices = lytPrices;
        this.txvSelectItem = txvSelectItem;
    }

    /**
     * Returns the root as ConstraintLayout, narrower than the View the interface declares.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPdFrequentlyBoughtBinding inflate(LayoutInflater inflater) {
        // Passing a null parent and false returns the root unattached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ItemPdFrequentlyBoughtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, inflate returns the new root even when parent is given.
        // parent then only shapes layout params until addView runs.
        View root = inflater.inflate(R.layout.item_pd_frequently_bought, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ItemPdFrequentlyBoughtBinding bind(View rootView) {
        int id;
        // Setting id before each lookup lets any break report the exact view missing. For
        // instance, if all but rvComboSecond are found, the first nine lookups pass, the tenth
        // breaks with id equal to R.id.rvComboSecond, and lytPrices and txvSelectItem are never
        // searched.
        missingId: {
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
            id = R.id.rvCombo;
            RecyclerView rvCombo = ViewBindings.findChildViewById(rootView, id);
            if (rvCombo == null) {
                break missingId;
            }
            id = R.id.rvComboSecond;
            RecyclerView rvComboSecond = ViewBindings.findChildViewById(rootView, id);
            if (rvComboSecond == null) {
                break missingId;
            }
            id = R.id.lytPrices;
            LinearLayout lytPrices = ViewBindings.findChildViewById(rootView, id);
            if (lytPrices == null) {
                break missingId;
            }
            id = R.id.txvSelectItem;
            AppCompatTextView txvSelectItem = ViewBindings.findChildViewById(rootView, id);
            if (txvSelectItem == null) {
                break missingId;
            }
            // Reached only after all twelve lookups succeed; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemPdFrequentlyBoughtBinding((ConstraintLayout) rootView, txvBrand, txvMRPLabel, txvModelId, txvOriginalPrice, txvPercentDiscount, txvPrice, txvProductName, txvSubTitle, rvCombo, rvComboSecond, lytPrices, txvSelectItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended to the message, so the exception identifies the missing
        // view without a numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
