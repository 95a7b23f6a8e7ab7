/*
 * Wraps the summary section: a LinearLayout root holding mode, refund, pickup, date and address
 * views plus an embedded product section bound through ExchangeProductBinding. bind looks up
 * eighteen entries in a fixed order, delegating the product include to that class's bind partway
 * through. It returns a binding only when every lookup succeeds. ExchangeScreenBinding.bind calls
 * this method last among its nested sections, on the view under R.id.laySummary.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * The summary step of the exchange screen.
 */
public final class ExchangeSummaryBinding implements ViewBinding {
    /**
     * The root passed to bind, exposed through getRoot.
     */
    private final LinearLayout rootView;

    public final AppCompatTextView txvModeTitle;

    public final AppCompatTextView txvRefundMode;

    /**
     * Built by the same class as ExchangeScreenBinding.layProduct but over a different view, so
     * the two bindings refer to separate product views.
     */
    public final ExchangeProductBinding layExchangeProduct;

    /**
     * This layout and layRefundSummary are both bound unconditionally. bind does not choose
     * between them, so both must be present in the layout.
     */
    public final LinearLayout layReplaceSummary;

    public final LinearLayout layRefundSummary;

    public final AppCompatTextView txvRefundAccount;

    public final AppCompatTextView txvRefundNote;

    public final LinearLayout layPickupInfo;

    public final AppCompatTextView txvPickupTitle;

    public final LinearLayout layPickupDate;

    public final AppCompatTextView txvPickupDate;

    public final AppCompatTextView txvDeliveryDate;

    public final LinearLayout layAddressInfo;

    public final AppCompatTextView txvAddressTitle;

    public final AppCompatTextView txvName;

    public final AppCompatTextView txvAddress;

    public final AppCompatImageView imgPhone;

    public final AppCompatTextView txvPhone;

    /**
     * Takes the root plus 18 views in the order bind finds them. Several neighbouring parameters
     * share a type, so a swapped argument would still compile.
     */
    private ExchangeSummaryBinding(LinearLayout rootView, AppCompatTextView txvModeTitle, AppCompatTextView txvRefundMode, ExchangeProductBinding layExchangeProduct, LinearLayout layReplaceSummary, LinearLayout layRefundSummary, AppCompatTextView txvRefundAccount, AppCompatTextView txvRefundNote, LinearLayout layPickupInfo, AppCompatTextView txvPickupTitle, LinearLayout layPickupDate, AppCompatTextView txvPickupDate, AppCompatTextView txvDeliveryDate, LinearLayout layAddressInfo, AppCompatTextView txvAddressTitle, AppCompatTextView txvName, AppCompatTextView txvAddress, AppCompatImageView imgPhone, AppCompatTextView txvPhone) {
        this.rootView = rootView;
        this.txvModeTitle = txvModeTitle;
        this.txvRefundMode = txvRefundMode;
        this.layExchangeProduct = layExchangeProduct;
        this.layReplaceSummary = layReplaceSummary;
        this.layRefundSummary = layRefundSummary;
        this.txvRefundAccount = txvRefundAccount;
        this.txvRefundNote = txvRefundNote;
        this.layPickupInfo = layPickupInfo;
        this.txvPickupTitle = txvPickupTitle;
        this.layPickupDate = layPickupDate;
        this.txvPickupDate = txvPickupDate;
        this.txvDeliveryDate = txvDeliveryDate;
        this.layAddressInfo = layAddressInfo;
        this.txvAddressTitle = txvAddressTitle;
        this.txvName = txvName;
        this.txvAddress = txvAddress;
        this.imgPhone = imgPhone;
        this.txvPhone = txvPhone;
    }

    /**
     * Covariant override of ViewBinding.getRoot, valid because bind casts the root before
     * constructing.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ExchangeSummaryBinding bind(View rootView) {
        // Updated before each lookup so that after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.txvModeTitle;
            // The generic lookup casts to AppCompatTextView at this assignment. A view of another
            // class under this id throws ClassCastException instead of the missing-view error.
            AppCompatTextView txvModeTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvModeTitle == null) {
                break missingId;
            }
            id = R.id.txvRefundMode;
            AppCompatTextView txvRefundMode = ViewBindings.findChildViewById(rootView, id);
            if (txvRefundMode == null) {
                break missingId;
            }
            id = R.id.layExchangeProduct;
            // The include is found as a plain View first, so its absence takes the normal break
            // path and the message names layExchangeProduct.
            View layExchangeProductView = ViewBindings.findChildViewById(rootView, id);
            if (layExchangeProductView == null) {
                break missingId;
            }
            // If ExchangeProductBinding.bind throws, the exception passes up uncaught, and the
            // fifteen lookups after this one do not run.
            ExchangeProductBinding layExchangeProduct = ExchangeProductBinding.bind(layExchangeProductView);
            id = R.id.layReplaceSummary;
            LinearLayout layReplaceSummary = ViewBindings.findChildViewById(rootView, id);
            if (layReplaceSummary == null) {
                break missingId;
            }
            id = R.id.layRefundSummary;
            LinearLayout layRefundSummary = ViewBindings.findChildViewById(rootView, id);
            if (layRefundSummary == null) {
                break missingId;
            }
            id = R.id.txvRefundAccount;
            AppCompatTextView txvRefundAccount = ViewBindings.findChildViewById(rootView, id);
            if (txvRefundAccount == null) {
                break missingId;
            }
            id = R.id.txvRefundNote;
            AppCompatTextView txvRefundNote = ViewBindings.findChildViewById(rootView, id);
            if (txvRefundNote == null) {
                break missingId;
            }
            id = R.id.layPickupInfo;
            LinearLayout layPickupInfo = ViewBindings.findChildViewById(rootView, id);
            if (layPickupInfo == null) {
                break missingId;
            }
            id = R.id.txvPickupTitle;
            AppCompatTextView txvPickupTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvPickupTitle == null) {
                break missingId;
            }
            id = R.id.layPickupDate;
            LinearLayout layPickupDate = ViewBindings.findChildViewById(rootView, id);
            if (layPickupDate == null) {
                break missingId;
            }
            id = R.id.txvPickupDate;
            AppCompatTextView txvPickupDate = ViewBindings.findChildViewById(rootView, id);
            if (txvPickupDate == null) {
                break missingId;
            }
            id = R.id.txvDeliveryDate;
            AppCompatTextView txvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (txvDeliveryDate == null) {
                break missingId;
            }
            id = R.id.layAddressInfo;
            LinearLayout layAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (layAddressInfo == null) {
                break missingId;
            }
            id = R.id.txvAddressTitle;
            AppCompatTextView txvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvAddressTitle == null) {
                break missingId;
            }
            id = R.id.txvName;
            AppCompatTextView txvName = ViewBindings.findChildViewById(rootView, id);
            if (txvName == null) {
                break missingId;
            }
            id = R.id.txvAddress;
            AppCompatTextView txvAddress = ViewBindings.findChildViewById(rootView, id);
            if (txvAddress == null) {
                break missingId;
            }
            id = R.id.imgPhone;
            // The only image view in this section. The layout entry must be an AppCompatImageView
            // or a subclass for the assignment cast to pass.
            AppCompatImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
            if (imgPhone == null) {
                break missingId;
            }
            id = R.id.txvPhone;
            AppCompatTextView txvPhone = ViewBindings.findChildViewById(rootView, id);
            if (txvPhone == null) {
                break missingId;
            }
            // Reached only after all eighteen lookups succeed. The root passed in must itself be a
            // LinearLayout for this cast to succeed.
            return new ExchangeSummaryBinding((LinearLayout) rootView, txvModeTitle, txvRefundMode, layExchangeProduct, layReplaceSummary, layRefundSummary, txvRefundAccount, txvRefundNote, layPickupInfo, txvPickupTitle, layPickupDate, txvPickupDate, txvDeliveryDate, layAddressInfo, txvAddressTitle, txvName, txvAddress, imgPhone, txvPhone);
        }
        // For instance, with txvDeliveryDate absent, lookups one through eleven pass and the
        // twelfth breaks. The message then names that id as package:id/txvDeliveryDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
