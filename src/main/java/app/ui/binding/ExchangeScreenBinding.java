/*
 * Binds the whole exchange screen. inflate creates the exchange_screen layout, and bind then finds
 * each top-level view by id, handing six included sections (status, product, reason, options,
 * refund mode, summary) to their own binding classes. Lookups run in field order and stop at the
 * first failure. Because of this, a nested section's bind runs, and may throw its own error,
 * before any later view of this screen is checked. The result is one tree of final references
 * rooted at the screen's LinearLayout; nothing here sets text, content or listeners on those
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the exchange_screen layout that ExchangeFragment reads (the exchange, return
 * and refund steps of an ordered item); its sections are bound by the Exchange*Binding classes.
 */
public final class ExchangeScreenBinding implements ViewBinding {
    /**
     * The inflated or passed-in root, cast to LinearLayout by bind and exposed through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a raw view; its own fields reach the step-bar views.
     */
    public final ExchangeStatusBinding layStatus;

    public final AppCompatTextView txvTitle;

    public final NestedScrollView scrollView;

    /**
     * Built by ExchangeProductBinding.bind. The same class also backs
     * laySummary.layExchangeProduct, so two separate product bindings exist, each over a different
     * view.
     */
    public final ExchangeProductBinding layProduct;

    public final ExchangeReasonBinding layReason;

    public final LinearLayout layReasonSummary;

    public final AppCompatTextView txvSelectedReason;

    public final AppCompatTextView txvSelectedSubReason;

    public final AppCompatTextView txvSelectedComments;

    public final ExchangeOptionsBinding layOptions;

    public final LinearLayout layOptionDetails;

    public final AppCompatCheckBox cbExchangeConfirm;

    public final ExchangeRefundModeBinding layRefundMode;

    public final LinearLayout layReturnTypeChoices;

    public final AppCompatTextView txvReturnTypeLabel;

    public final AppCompatTextView txvReturnTypeNote;

    public final RadioGroup rgReturnType;

    public final AppCompatRadioButton rbPickupFromHome;

    public final AppCompatRadioButton rbDropAtStore;

    public final LinearLayout lytHomePickup;

    public final AppCompatTextView txvSelectedPickup;

    public final AppCompatTextView txvSelectedStore;

    public final AppCompatTextView txvSelectedDropStore;

    public final LinearLayout layPickupDetails;

    /**
     * Stored as a RecyclerView; bind attaches no adapter or layout manager to it.
     */
    public final RecyclerView layRecyclerReturnMode;

    public final ExchangeSummaryBinding laySummary;

    public final LinearLayout layError;

    public final AppCompatTextView txvErrorMessage;

    public final AppCompatButton btnRetry;

    public final LinearLayout layBottom;

    public final AppCompatTextView txvContinueBtn;

    public final ProgressBar loader;

    /**
     * Takes the root plus 32 views in the order bind gathers them. Two adjacent arguments of the
     * same type could be swapped and still compile, so the argument order must match the field
     * list.
     */
    private ExchangeScreenBinding(LinearLayout rootView, ExchangeStatusBinding layStatus, AppCompatTextView txvTitle, NestedScrollView scrollView, ExchangeProductBinding layProduct, ExchangeReasonBinding layReason, LinearLayout layReasonSummary, AppCompatTextView txvSelectedReason, AppCompatTextView txvSelectedSubReason, AppCompatTextView txvSelectedComments, ExchangeOptionsBinding layOptions, LinearLayout layOptionDetails, AppCompatCheckBox cbExchangeConfirm, ExchangeRefundModeBinding layRefundMode, LinearLayout layReturnTypeChoices, AppCompatTextView txvReturnTypeLabel, AppCompatTextView txvReturnTypeNote, RadioGroup rgReturnType, AppCompatRadioButton rbPickupFromHome, AppCompatRadioButton rbDropAtStore, LinearLayout lytHomePickup, AppCompatTextView txvSelectedPickup, AppCompatTextView txvSelectedStore, AppCompatTextView txvSelectedDropStore, LinearLayout layPickupDetails, RecyclerView layRecyclerReturnMode, ExchangeSummaryBinding laySummary, LinearLayout layError, AppCompatTextView txvErrorMessage, AppCompatButton btnRetry, LinearLayout layBottom, AppCompatTextView txvContinueBtn, ProgressBar loader) {
        this.rootView = rootView;
        this.layStatus = layStatus;
        this.txvTitle = txvTitle;
        this.scrollView = scrollView;
        this.layProduct = layProduct;
        this.layReason = layReason;
        this.layReasonSummary = layReasonSummary;
        this.txvSelectedReason = txvSelectedReason;
        this.txvSelectedSubReason = txvSelectedSubReason;
        this.txvSelectedComments = txvSelectedComments;
        this.layOptions = layOptions;
        this.layOptionDetails = layOptionDetails;
        this.cbExchangeConfirm = cbExchangeConfirm;
        this.layRefundMode = layRefundMode;
        this.layReturnTypeChoices = layReturnTypeChoices;
        this.txvReturnTypeLabel = txvReturnTypeLabel;
        this.txvReturnTypeNote = txvReturnTypeNote;
        this.rgReturnType = rgReturnType;
        this.rbPickupFromHome = rbPickupFromHome;
        this.rbDropAtStore = rbDropAtStore;
        this.lytHomePickup = lytHomePickup;
        this.txvSelectedPickup = txvSelectedPickup;
        this.txvSelectedStore = txvSelectedStore;
        this.txvSelectedDropStore = txvSelectedDropStore;
        this.layPickupDetails = layPickupDetails;
        this.layRecyclerReturnMode = layRecyclerReturnMode;
        this.laySummary = laySummary;
        this.layError = layError;
        this.txvErrorMessage = txvErrorMessage;
        this.btnRetry = btnRetry;
        this.layBottom = layBottom;
        this.txvContinueBtn = txvContinueBtn;
        this.loader = loader;
    }

    /**
     * Covariant override of ViewBinding.getRoot. It is valid because bind only ever builds this
     * object from a root cast to LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ExchangeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced false here, so parent only supplies layout parameters during
        // inflation. Attaching is done separately below.
        View root = inflater.inflate(R.layout.exchange_screen, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after the root has been attached. A missing view therefore throws with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ExchangeScreenBinding bind(View rootView) {
        // Set before every lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.layStatus;
            // Each included section is first looked up as a plain View. A missing include then
            // takes the same break path as any other view and is named in the message.
            View layStatusView = ViewBindings.findChildViewById(rootView, id);
            if (layStatusView == null) {
                break missingId;
            }
            // No break path guards this nested call. If ExchangeStatusBinding.bind throws, its
            // exception leaves this method and no later lookup runs.
            ExchangeStatusBinding layStatus = ExchangeStatusBinding.bind(layStatusView);
            id = R.id.txvTitle;
            AppCompatTextView txvTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvTitle == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.layProduct;
            View layProductView = ViewBindings.findChildViewById(rootView, id);
            if (layProductView == null) {
                break missingId;
            }
            ExchangeProductBinding layProduct = ExchangeProductBinding.bind(layProductView);
            id = R.id.layReason;
            View layReasonView = ViewBindings.findChildViewById(rootView, id);
            if (layReasonView == null) {
                break missingId;
            }
            // ExchangeReasonBinding.bind casts the view it receives to LinearLayout, so this
            // include's root must be a LinearLayout.
            ExchangeReasonBinding layReason = ExchangeReasonBinding.bind(layReasonView);
            id = R.id.layReasonSummary;
            LinearLayout layReasonSummary = ViewBindings.findChildViewById(rootView, id);
            if (layReasonSummary == null) {
                break missingId;
            }
            id = R.id.txvSelectedReason;
            AppCompatTextView txvSelectedReason = ViewBindings.findChildViewById(rootView, id);
            if (txvSelectedReason == null) {
                break missingId;
            }
            id = R.id.txvSelectedSubReason;
            AppCompatTextView txvSelectedSubReason = ViewBindings.findChildViewById(rootView, id);
            if (txvSelectedSubReason == null) {
                break missingId;
            }
            id = R.id.txvSelectedComments;
            AppCompatTextView txvSelectedComments = ViewBindings.findChildViewById(rootView, id);
            if (txvSelectedComments == null) {
                break missingId;
            }
            id = R.id.layOptions;
            View layOptionsView = ViewBindings.findChildViewById(rootView, id);
            if (layOptionsView == null) {
                break missingId;
            }
            ExchangeOptionsBinding layOptions = ExchangeOptionsBinding.bind(layOptionsView);
            id = R.id.layOptionDetails;
            LinearLayout layOptionDetails = ViewBindings.findChildViewById(rootView, id);
            if (layOptionDetails == null) {
                break missingId;
            }
            id = R.id.cbExchangeConfirm;
            AppCompatCheckBox cbExchangeConfirm = ViewBindings.findChildViewById(rootView, id);
            if (cbExchangeConfirm == null) {
                break missingId;
            }
            id = R.id.layRefundMode;
            View layRefundModeView = ViewBindings.findChildViewById(rootView, id);
            if (layRefundModeView == null) {
                break missingId;
            }
            // ExchangeRefundModeBinding.bind likewise casts its root to LinearLayout, so the view
            // under R.id.layRefundMode must be one.
            ExchangeRefundModeBinding layRefundMode = ExchangeRefundModeBinding.bind(layRefundModeView);
            id = R.id.layReturnTypeChoices;
            LinearLayout layReturnTypeChoices = ViewBindings.findChildViewById(rootView, id);
            if (layReturnTypeChoices == null) {
                break missingId;
            }
            id = R.id.txvReturnTypeLabel;
            AppCompatTextView txvReturnTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (txvReturnTypeLabel == null) {
                break missingId;
            }
            id = R.id.txvReturnTypeNote;
            AppCompatTextView txvReturnTypeNote = ViewBindings.findChildViewById(rootView, id);
            if (txvReturnTypeNote == null) {
                break missingId;
            }
            id = R.id.rgReturnType;
            // The group and both radio buttons are looked up separately from rootView, so the
            // buttons are found by id wherever they sit under the root.
            RadioGroup rgReturnType = ViewBindings.findChildViewById(rootView, id);
            if (rgReturnType == null) {
                break missingId;
            }
            id = R.id.rbPickupFromHome;
            AppCompatRadioButton rbPickupFromHome = ViewBindings.findChildViewById(rootView, id);
            if (rbPickupFromHome == null) {
                break missingId;
            }
            id = R.id.rbDropAtStore;
            AppCompatRadioButton rbDropAtStore = ViewBindings.findChildViewById(rootView, id);
            if (rbDropAtStore == null) {
                break missingId;
            }
            id = R.id.lytHomePickup;
            LinearLayout lytHomePickup = ViewBindings.findChildViewById(rootView, id);
            if (lytHomePickup == null) {
                break missingId;
            }
            id = R.id.txvSelectedPickup;
            AppCompatTextView txvSelectedPickup = ViewBindings.findChildViewById(rootView, id);
            if (txvSelectedPickup == null) {
                break missingId;
            }
            id = R.id.txvSelectedStore;
            AppCompatTextView txvSelectedStore = ViewBindings.findChildViewById(rootView, id);
            if (txvSelectedStore == null) {
                break missingId;
            }
            id = R.id.txvSelectedDropStore;
            AppCompatTextView txvSelectedDropStore = ViewBindings.findChildViewById(rootView, id);
            if (txvSelectedDropStore == null) {
                break missingId;
            }
            id = R.id.layPickupDetails;
            LinearLayout layPickupDetails = ViewBindings.findChildViewById(rootView, id);
            if (layPickupDetails == null) {
                break missingId;
            }
            id = R.id.layRecyclerReturnMode;
            RecyclerView layRecyclerReturnMode = ViewBindings.findChildViewById(rootView, id);
            if (layRecyclerReturnMode == null) {
                break missingId;
            }
            id = R.id.laySummary;
            View laySummaryView = ViewBindings.findChildViewById(rootView, id);
            if (laySummaryView == null) {
                break missingId;
            }
            // ExchangeSummaryBinding.bind binds a second ExchangeProductBinding inside this
            // section. A failure from a product layout can therefore surface either from the
            // layProduct step or from this one.
            ExchangeSummaryBinding laySummary = ExchangeSummaryBinding.bind(laySummaryView);
            id = R.id.layError;
            LinearLayout layError = ViewBindings.findChildViewById(rootView, id);
            if (layError == null) {
                break missingId;
            }
            id = R.id.txvErrorMessage;
            AppCompatTextView txvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (txvErrorMessage == null) {
                break missingId;
            }
            id = R.id.btnRetry;
            AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }
            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }
            id = R.id.txvContinueBtn;
            AppCompatTextView txvContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (txvContinueBtn == null) {
                break missingId;
            }
            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            // Reached only when all 32 lookups and the six nested binds have succeeded. The cast
            // needs the root passed in to be a LinearLayout.
            return new ExchangeScreenBinding((LinearLayout) rootView, layStatus, txvTitle, scrollView, layProduct, layReason, layReasonSummary, txvSelectedReason, txvSelectedSubReason, txvSelectedComments, layOptions, layOptionDetails, cbExchangeConfirm, layRefundMode, layReturnTypeChoices, txvReturnTypeLabel, txvReturnTypeNote, rgReturnType, rbPickupFromHome, rbDropAtStore, lytHomePickup, txvSelectedPickup, txvSelectedStore, txvSelectedDropStore, layPickupDetails, layRecyclerReturnMode, laySummary, layError, txvErrorMessage, btnRetry, layBottom, txvContinueBtn, loader);
        }
        // Example: if btnRetry is absent, every lookup up to txvErrorMessage passes, the btnRetry
        // lookup breaks with id set to R.id.btnRetry, and the message ends with that id's name in
        // package:id/btnRetry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown only on the break path; the successful path returns from inside the block above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
