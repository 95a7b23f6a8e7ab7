/*
 * Binds the per-seller order summary layout: a LinearLayout root with one container, one divider
 * and fifteen text views. bind looks up the seventeen IDs in the alphabetical order of their names
 * and stops at the first one it cannot find. Only then does it build the object, so a returned
 * binding has all seventeen fields non-null. The class keeps no state beyond these references and
 * does no formatting of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the ami_seller_summary layout that the code reads: the seller card's order
 * summary (totals, discount, voucher, shipping).
 */
public final class AmiSellerSummaryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout lytOrderSummary;

    /**
     * Typed as a plain View, so any view class placed under this ID in the layout is accepted.
     */
    public final View shippingDivider;

    public final AppCompatTextView txvDiscount;

    public final AppCompatTextView txvDiscountLabel;

    public final AppCompatTextView txvEstimatedShipping;

    public final AppCompatTextView txvEstimatedShippingLabel;

    public final AppCompatTextView txvFreeShipping;

    public final AppCompatTextView txvOldShippingCost;

    public final AppCompatTextView txvOrderSummaryToggle;

    public final AppCompatTextView txvSellerTotal;

    public final AppCompatTextView txvShippingInfo;

    public final AppCompatTextView txvShippingLabel;

    public final AppCompatTextView txvShippingNote;

    public final AppCompatTextView txvTotalAmount;

    public final AppCompatTextView txvTotalProductIncGst;

    public final AppCompatTextView txvVoucher;

    public final AppCompatTextView txvVoucherLabel;

    /**
     * Private, so the only ways to get an instance are bind and inflate, which guarantee every
     * argument was found; the argument order matches the field order and bind's lookup order.
     */
    private AmiSellerSummaryBinding(LinearLayout rootView, LinearLayout lytOrderSummary, View shippingDivider, AppCompatTextView txvDiscount, AppCompatTextView txvDiscountLabel, AppCompatTextView txvEstimatedShipping, AppCompatTextView txvEstimatedShippingLabel, AppCompatTextView txvFreeShipping, AppCompatTextView txvOldShippingCost, AppCompatTextView txvOrderSummaryToggle, AppCompatTextView txvSellerTotal, AppCompatTextView txvShippingInfo, AppCompatTextView txvShippingLabel, AppCompatTextView txvShippingNote, AppCompatTextView txvTotalAmount, AppCompatTextView txvTotalProductIncGst, AppCompatTextView txvVoucher, AppCompatTextView txvVoucherLabel) {
        this.rootView = rootView;
        this.lytOrderSummary = lytOrderSummary;
        this.shippingDivider = shippingDivider;
        this.txvDiscount = txvDiscount;
        this.txvDiscountLabel = txvDiscountLabel;
        this.txvEstimatedShipping = txvEstimatedShipping;
        this.txvEstimatedShippingLabel = txvEstimatedShippingLabel;
        this.txvFreeShipping = txvFreeShipping;
        this.txvOldShippingCost = txvOldShippingCost;
        this.txvOrderSummaryToggle = txvOrderSummaryToggle;
        this.txvSellerTotal = txvSellerTotal;
        this.txvShippingInfo = txvShippingInfo;
        this.txvShippingLabel = txvShippingLabel;
        this.txvShippingNote = txvShippingNote;
        this.txvTotalAmount = txvTotalAmount;
        this.txvTotalProductIncGst = txvTotalProductIncGst;
        this.txvVoucher = txvVoucher;
        this.txvVoucherLabel = txvVoucherLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it after
     * bind-ready inflation with attachToRoot false.
     */
    public static AmiSellerSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ami_seller_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static AmiSellerSummaryBinding bind(View rootView) {
        // Each lookup below overwrites id before searching, so when a break fires, id names
        // exactly the view that was absent. For example, if only txvShippingNote is missing, the
        // first twelve lookups succeed, id is set to R.id.txvShippingNote, and the message names
        // that ID.
        int id;
        missingId: {
            id = R.id.lytOrderSummary;
            LinearLayout lytOrderSummary = ViewBindings.findChildViewById(rootView, id);
            if (lytOrderSummary == null) {
                break missingId;
            }
            id = R.id.shippingDivider;
            // Any view type is accepted for the divider, yet a null result still ends the binding
            // like the typed lookups do.
            View shippingDivider = ViewBindings.findChildViewById(rootView, id);
            if (shippingDivider == null) {
                break missingId;
            }
            id = R.id.txvDiscount;
            // The generic lookup casts to AppCompatTextView on assignment, so a view of another
            // class under this ID throws ClassCastException instead of the missing-view message;
            // the same holds for each typed lookup below.
            AppCompatTextView txvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (txvDiscount == null) {
                break missingId;
            }
            id = R.id.txvDiscountLabel;
            AppCompatTextView txvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
            if (txvDiscountLabel == null) {
                break missingId;
            }
            id = R.id.txvEstimatedShipping;
            AppCompatTextView txvEstimatedShipping = ViewBindings.findChildViewById(rootView, id);
            if (txvEstimatedShipping == null) {
                break missingId;
            }
            id = R.id.txvEstimatedShippingLabel;
            AppCompatTextView txvEstimatedShippingLabel = ViewBindings.findChildViewById(rootView, id);
            if (txvEstimatedShippingLabel == null) {
                break missingId;
            }
            id = R.id.txvFreeShipping;
            AppCompatTextView txvFreeShipping = ViewBindings.findChildViewById(rootView, id);
            if (txvFreeShipping == null) {
                break missingId;
            }
            id = R.id.txvOldShippingCost;
            AppCompatTextView txvOldShippingCost = ViewBindings.findChildViewById(rootView, id);
            if (txvOldShippingCost == null) {
                break missingId;
            }
            id = R.id.txvOrderSummaryToggle;
            AppCompatTextView txvOrderSummaryToggle = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderSummaryToggle == null) {
                break missingId;
            }
            id = R.id.txvSellerTotal;
            AppCompatTextView txvSellerTotal = ViewBindings.findChildViewById(rootView, id);
            if (txvSellerTotal == null) {
                break missingId;
            }
            id = R.id.txvShippingInfo;
            AppCompatTextView txvShippingInfo = ViewBindings.findChildViewById(rootView, id);
            if (txvShippingInfo == null) {
                break missingId;
            }
            id = R.id.txvShippingLabel;
            AppCompatTextView txvShippingLabel = ViewBindings.findChildViewById(rootView, id);
            if (txvShippingLabel == null) {
                break missingId;
            }
            id = R.id.txvShippingNote;
            AppCompatTextView txvShippingNote = ViewBindings.findChildViewById(rootView, id);
            if (txvShippingNote == null) {
                break missingId;
            }
            id = R.id.txvTotalAmount;
            AppCompatTextView txvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (txvTotalAmount == null) {
                break missingId;
            }
            id = R.id.txvTotalProductIncGst;
            AppCompatTextView txvTotalProductIncGst = ViewBindings.findChildViewById(rootView, id);
            if (txvTotalProductIncGst == null) {
                break missingId;
            }
            id = R.id.txvVoucher;
            AppCompatTextView txvVoucher = ViewBindings.findChildViewById(rootView, id);
            if (txvVoucher == null) {
                break missingId;
            }
            id = R.id.txvVoucherLabel;
            AppCompatTextView txvVoucherLabel = ViewBindings.findChildViewById(rootView, id);
            if (txvVoucherLabel == null) {
                break missingId;
            }
            // The root itself is never looked up by ID; it only has to be a LinearLayout, or this
            // cast throws.
            return new AmiSellerSummaryBinding((LinearLayout) rootView, lytOrderSummary, shippingDivider, txvDiscount, txvDiscountLabel, txvEstimatedShipping, txvEstimatedShippingLabel, txvFreeShipping, txvOldShippingCost, txvOrderSummaryToggle, txvSellerTotal, txvShippingInfo, txvShippingLabel, txvShippingNote, txvTotalAmount, txvTotalProductIncGst, txvVoucher, txvVoucherLabel);
        }
        // The label and this String share the name missingId, but labels and variables live in
        // separate Java namespaces, so both are legal.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no try/catch; a layout that lacks any
        // listed view fails on its first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
