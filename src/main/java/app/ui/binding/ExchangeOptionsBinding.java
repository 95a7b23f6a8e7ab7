/*
 * Binds an already inflated view tree, giving typed access to the views for the replace, exchange
 * and refund choices. Each choice has two LinearLayout containers and an AppCompatRadioButton, and
 * the tree also holds a divider view and a nested ExchangeVariantsBinding. bind is the only
 * factory here, so the caller supplies a root whose class is LinearLayout. bind checks each id in
 * order and jumps to a NullPointerException naming the first absent one; it reaches the private
 * constructor only when all are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * The option step of the exchange screen: replace, exchange or refund.
 */
public final class ExchangeOptionsBinding implements ViewBinding {
    /**
     * Private root handed out by getRoot. bind fills it by casting its argument, so that view must
     * be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final LinearLayout layReplaceOption;

    public final LinearLayout layReplaceClick;

    public final AppCompatRadioButton rbReplace;

    public final View viewDivider;

    public final LinearLayout layExchangeOption;

    public final LinearLayout layExchangeClick;

    public final AppCompatRadioButton rbExchange;

    /**
     * A nested binding rather than a view, made by passing the view with id layExchangeProduct to
     * ExchangeVariantsBinding.bind.
     */
    public final ExchangeVariantsBinding layExchangeProduct;

    public final LinearLayout layRefundOption;

    public final LinearLayout layRefundClick;

    public final AppCompatRadioButton rbRefund;

    /**
     * Private, so every instance comes from bind with all fields non-null.
     */
    private ExchangeOptionsBinding(LinearLayout rootView, LinearLayout layReplaceOption, LinearLayout layReplaceClick, AppCompatRadioButton rbReplace, View viewDivider, LinearLayout layExchangeOption, LinearLayout layExchangeClick, AppCompatRadioButton rbExchange, ExchangeVariantsBinding layExchangeProduct, LinearLayout layRefundOption, LinearLayout layRefundClick, AppCompatRadioButton rbRefund) {
        this.rootView = rootView;
        this.layReplaceOption = layReplaceOption;
        this.layReplaceClick = layReplaceClick;
        this.rbReplace = rbReplace;
        this.viewDivider = viewDivider;
        this.layExchangeOption = layExchangeOption;
        this.layExchangeClick = layExchangeClick;
        this.rbExchange = rbExchange;
        this.layExchangeProduct = layExchangeProduct;
        this.layRefundOption = layRefundOption;
        this.layRefundClick = layRefundClick;
        this.rbRefund = rbRefund;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ExchangeOptionsBinding bind(View rootView) {
        // Keeps the id of the current lookup so the error path can name whichever one failed. For
        // example, with rbExchange absent, id is R.id.rbExchange when the break fires and no later
        // view is looked up.
        int id;
        // Every break missingId leaves this block for the throw below; the return at its end is
        // the only successful exit.
        missingId: {
            id = R.id.layReplaceOption;
            LinearLayout layReplaceOption = ViewBindings.findChildViewById(rootView, id);
            if (layReplaceOption == null) {
                break missingId;
            }
            id = R.id.layReplaceClick;
            LinearLayout layReplaceClick = ViewBindings.findChildViewById(rootView, id);
            if (layReplaceClick == null) {
                break missingId;
            }
            id = R.id.rbReplace;
            AppCompatRadioButton rbReplace = ViewBindings.findChildViewById(rootView, id);
            if (rbReplace == null) {
                break missingId;
            }
            // Typed as View, so any widget class with this id is accepted.
            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }
            id = R.id.layExchangeOption;
            LinearLayout layExchangeOption = ViewBindings.findChildViewById(rootView, id);
            if (layExchangeOption == null) {
                break missingId;
            }
            id = R.id.layExchangeClick;
            LinearLayout layExchangeClick = ViewBindings.findChildViewById(rootView, id);
            if (layExchangeClick == null) {
                break missingId;
            }
            id = R.id.rbExchange;
            AppCompatRadioButton rbExchange = ViewBindings.findChildViewById(rootView, id);
            if (rbExchange == null) {
                break missingId;
            }
            id = R.id.layExchangeProduct;
            // Fetched as a plain View first, so its absence is reported through missingId like the
            // other views.
            View layExchangeProductView = ViewBindings.findChildViewById(rootView, id);
            if (layExchangeProductView == null) {
                break missingId;
            }
            // Runs before the refund views are looked up. Any exception that
            // ExchangeVariantsBinding.bind throws passes straight out of this method with its own
            // message, since nothing here catches it.
            ExchangeVariantsBinding layExchangeProduct = ExchangeVariantsBinding.bind(layExchangeProductView);
            id = R.id.layRefundOption;
            LinearLayout layRefundOption = ViewBindings.findChildViewById(rootView, id);
            if (layRefundOption == null) {
                break missingId;
            }
            id = R.id.layRefundClick;
            LinearLayout layRefundClick = ViewBindings.findChildViewById(rootView, id);
            if (layRefundClick == null) {
                break missingId;
            }
            id = R.id.rbRefund;
            AppCompatRadioButton rbRefund = ViewBindings.findChildViewById(rootView, id);
            if (rbRefund == null) {
                break missingId;
            }
            // The LinearLayout cast happens only after every lookup has succeeded, so a missing
            // child is reported before a root of the wrong class.
            return new ExchangeOptionsBinding((LinearLayout) rootView, layReplaceOption, layReplaceClick, rbReplace, viewDivider, layExchangeOption, layExchangeClick, rbExchange, layExchangeProduct, layRefundOption, layRefundClick, rbRefund);
        }
        // Converts the int id to its resource name, so the message names the view, ending in
        // id/rbRefund when that radio button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
