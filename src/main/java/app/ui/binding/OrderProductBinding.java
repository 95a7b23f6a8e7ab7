/*
 * Collects the views of the order_product layout into final fields so callers reach each one
 * directly instead of searching the view tree. inflate always inflates without attaching, adds the
 * root to the parent only when asked, and then hands that root to bind. bind runs forty-two
 * lookups by id in a fixed order. Three of them find included layouts and immediately wrap each
 * one in its own binding class through that class's bind. Only when every lookup succeeds does
 * bind call the private constructor; the first missing view instead ends in a NullPointerException
 * naming its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the order_product layout that the code reads.
 */
public final class OrderProductBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind casts it to ConstraintLayout only after all child
     * lookups have passed.
     */
    private final ConstraintLayout rootView;

    /**
     * This and the nine button fields after it are each found by id in bind, so every instance
     * holds a non-null button for each.
     */
    public final AppCompatButton btnExchange;

    public final AppCompatButton btnInvoice;

    public final AppCompatButton btnNeedHelp;

    public final AppCompatButton btnProductDetails;

    public final AppCompatButton btnReplace;

    public final AppCompatButton btnReturn;

    public final AppCompatButton btnReview;

    public final AppCompatButton btnSellerPolicy;

    public final AppCompatButton btnSellerStore;

    public final AppCompatButton btnTrackOrder;

    /**
     * Held as plain View, like dividerReturn, marketplaceNotice and statusBanner, so only base
     * View methods are available without a cast.
     */
    public final View deliveryBanner;

    public final View dividerReturn;

    /**
     * A ConstraintLayout Group is a helper that applies its visibility to the views it references
     * rather than a container holding them. Changing a Group's visibility affects those views
     * together.
     */
    public final Group groupActions;

    public final Group groupCancelled;

    public final AppCompatImageView ivEddIcon;

    public final AppCompatImageView ivOrderType;

    public final AppCompatImageView ivProduct;

    /**
     * An inner ConstraintLayout found by id, distinct from rootView even though both have the same
     * type.
     */
    public final ConstraintLayout layoutHelp;

    public final ConstraintLayout layoutReturn;

    public final ConstraintLayout layoutReturnExchange;

    public final LinearLayout llStatusContainer;

    public final ProgressBar loader;

    public final View marketplaceNotice;

    /**
     * Holds a binding rather than a view. bind finds the view with id noticeLayout and passes it
     * to OrderProductNoticeLayoutBinding.bind, so the included layout's children are reached
     * through this object.
     */
    public final OrderProductNoticeLayoutBinding noticeLayout;

    public final RecyclerView rvOrderStatus;

    /**
     * Built the same way as noticeLayout, from the view with id sellerInfo through
     * OrderProductSellerInfoBinding.bind.
     */
    public final OrderProductSellerInfoBinding sellerInfo;

    public final View statusBanner;

    public final AppCompatTextView tvBrand;

    public final AppCompatTextView tvDeliveryStatus;

    public final AppCompatTextView tvEddLabel;

    public final AppCompatTextView tvExpectedDelivery;

    public final AppCompatTextView tvItemCode;

    public final AppCompatTextView tvOrderType;

    public final AppCompatTextView tvOutForDelivery;

    public final AppCompatTextView tvPrice;

    public final AppCompatTextView tvProductName;

    public final AppCompatTextView tvQuantity;

    public final AppCompatTextView tvReturnPolicy;

    public final AppCompatTextView tvSize;

    public final AppCompatTextView tvStatusBanner;

    public final AppCompatTextView tvTrackHint;

    /**
     * The third nested binding, created from the view with id zalteRix, which is the last lookup
     * bind performs.
     */
    public final OrderProductZalteRixBinding zalteRix;

    /**
     * Private, so instances come only from bind. The argument order must match the call at the end
     * of bind: many parameters share a type, so a swapped pair would compile but bind the wrong
     * view silently.
     */
    private OrderProductBinding(ConstraintLayout rootView, AppCompatButton btnExchange, AppCompatButton btnInvoice, AppCompatButton btnNeedHelp, AppCompatButton btnProductDetails, AppCompatButton btnReplace, AppCompatButton btnReturn, AppCompatButton btnReview, AppCompatButton btnSellerPolicy, AppCompatButton btnSellerStore, AppCompatButton btnTrackOrder, View deliveryBanner, View dividerReturn, Group groupActions, Group groupCancelled, AppCompatImageView ivEddIcon, AppCompatImageView ivOrderType, AppCompatImageView ivProduct, ConstraintLayout layoutHelp, ConstraintLayout layoutReturn, ConstraintLayout layoutReturnExchange, LinearLayout llStatusContainer, ProgressBar loader, View marketplaceNotice, OrderProductNoticeLayoutBinding noticeLayout, RecyclerView rvOrderStatus, OrderProductSellerInfoBinding sellerInfo, View statusBanner, AppCompatTextView tvBrand, AppCompatTextView tvDeliveryStatus, AppCompatTextView tvEddLabel, AppCompatTextView tvExpectedDelivery, AppCompatTextView tvItemCode, AppCompatTextView tvOrderType, AppCompatTextView tvOutForDelivery, AppCompatTextView tvPrice, AppCompatTextView tvProductName, AppCompatTextView tvQuantity, AppCompatTextView tvReturnPolicy, AppCompatTextView tvSize, AppCompatTextView tvStatusBanner, AppCompatTextView tvTrackHint, OrderProductZalteRixBinding zalteRix) {
        this.rootView = rootView;
        this.btnExchange = btnExchange;
        this.btnInvoice = btnInvoice;
        this.btnNeedHelp = btnNeedHelp;
        this.btnProductDetails = btnProductDetails;
        this.btnReplace = btnReplace;
        this.btnReturn = btnReturn;
        this.btnReview = btnReview;
        this.btnSellerPolicy = btnSellerPolicy;
        this.btnSellerStore = btnSellerStore;
        this.btnTrackOrder = btnTrackOrder;
        this.deliveryBanner = deliveryBanner;
        this.dividerReturn = dividerReturn;
        this.groupActions = groupActions;
        this.groupCancelled = groupCancelled;
        this.ivEddIcon = ivEddIcon;
        this.ivOrderType = ivOrderType;
        this.ivProduct = ivProduct;
        this.layoutHelp = layoutHelp;
        this.layoutReturn = layoutReturn;
        this.layoutReturnExchange = layoutReturnExchange;
        this.llStatusContainer = llStatusContainer;
        this.loader = loader;
        this.marketplaceNotice = marketplaceNotice;
        this.noticeLayout = noticeLayout;
        this.rvOrderStatus = rvOrderStatus;
        this.sellerInfo = sellerInfo;
        this.statusBanner = statusBanner;
        this.tvBrand = tvBrand;
        this.tvDeliveryStatus = tvDeliveryStatus;
        this.tvEddLabel = tvEddLabel;
        this.tvExpectedDelivery = tvExpectedDelivery;
        this.tvItemCode = tvItemCode;
        this.tvOrderType = tvOrderType;
        this.tvOutForDelivery = tvOutForDelivery;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
        this.tvQuantity = tvQuantity;
        this.tvReturnPolicy = tvReturnPolicy;
        this.tvSize = tvSize;
        this.tvStatusBanner = tvStatusBanner;
        this.tvTrackHint = tvTrackHint;
        this.zalteRix = zalteRix;
    }

    /**
     * Returns the root stored by bind, which is the same object inflate created or the caller
     * passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderProductBinding inflate(LayoutInflater inflater) {
        // Detached inflation with no parent, so the XML root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    public static OrderProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, which makes the inflater return the layout root rather than
        // the parent; that root is what bind needs.
        View root = inflater.inflate(R.layout.order_product, parent, false);
        // Attachment is a separate step. With attachToParent true, parent must be non-null or
        // addView throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any failure in bind propagates to the caller. If the root was already added to the
        // parent, it stays attached even though no binding is returned.
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static OrderProductBinding bind(View rootView) {
        // Set before every lookup, so after a break it still names the view that was not found.
        int id;
        // Labeled block: a break skips the final return and falls through to the shared throw
        // after the block.
        missingId: {
            // Lookups follow field order, and only the first failure is reported. For example, if
            // both btnReview and tvSize are absent, the message names btnReview and tvSize is
            // never checked.
            id = R.id.btnExchange;
            AppCompatButton btnExchange = ViewBindings.findChildViewById(rootView, id);
            if (btnExchange == null) {
                break missingId;
            }
            id = R.id.btnInvoice;
            AppCompatButton btnInvoice = ViewBindings.findChildViewById(rootView, id);
            if (btnInvoice == null) {
                break missingId;
            }
            id = R.id.btnNeedHelp;
            AppCompatButton btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnNeedHelp == null) {
                break missingId;
            }
            id = R.id.btnProductDetails;
            AppCompatButton btnProductDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnProductDetails == null) {
                break missingId;
            }
            id = R.id.btnReplace;
            AppCompatButton btnReplace = ViewBindings.findChildViewById(rootView, id);
            if (btnReplace == null) {
                break missingId;
            }
            id = R.id.btnReturn;
            AppCompatButton btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }
            id = R.id.btnReview;
            AppCompatButton btnReview = ViewBindings.findChildViewById(rootView, id);
            if (btnReview == null) {
                break missingId;
            }
            id = R.id.btnSellerPolicy;
            AppCompatButton btnSellerPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnSellerPolicy == null) {
                break missingId;
            }
            id = R.id.btnSellerStore;
            AppCompatButton btnSellerStore = ViewBindings.findChildViewById(rootView, id);
            if (btnSellerStore == null) {
                break missingId;
            }
            id = R.id.btnTrackOrder;
            AppCompatButton btnTrackOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnTrackOrder == null) {
                break missingId;
            }
            id = R.id.deliveryBanner;
            // Plain View lookups accept any view class with this id. The typed lookups cast the
            // result to their declared type, so a wrong class there fails with a
            // ClassCastException instead of the missing-view message.
            View deliveryBanner = ViewBindings.findChildViewById(rootView, id);
            if (deliveryBanner == null) {
                break missingId;
            }
            id = R.id.dividerReturn;
            View dividerReturn = ViewBindings.findChildViewById(rootView, id);
            if (dividerReturn == null) {
                break missingId;
            }
            id = R.id.groupActions;
            // Groups are found by id like any other child view.
            Group groupActions = ViewBindings.findChildViewById(rootView, id);
            if (groupActions == null) {
                break missingId;
            }
            id = R.id.groupCancelled;
            Group groupCancelled = ViewBindings.findChildViewById(rootView, id);
            if (groupCancelled == null) {
                break missingId;
            }
            id = R.id.ivEddIcon;
            AppCompatImageView ivEddIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEddIcon == null) {
                break missingId;
            }
            id = R.id.ivOrderType;
            AppCompatImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderType == null) {
                break missingId;
            }
            id = R.id.ivProduct;
            AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }
            id = R.id.layoutHelp;
            // Unlike rootView, these inner ConstraintLayouts are located by id among the root's
            // descendants.
            ConstraintLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
            if (layoutHelp == null) {
                break missingId;
            }
            id = R.id.layoutReturn;
            ConstraintLayout layoutReturn = ViewBindings.findChildViewById(rootView, id);
            if (layoutReturn == null) {
                break missingId;
            }
            id = R.id.layoutReturnExchange;
            ConstraintLayout layoutReturnExchange = ViewBindings.findChildViewById(rootView, id);
            if (layoutReturnExchange == null) {
                break missingId;
            }
            id = R.id.llStatusContainer;
            LinearLayout llStatusContainer = ViewBindings.findChildViewById(rootView, id);
            if (llStatusContainer == null) {
                break missingId;
            }
            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.marketplaceNotice;
            View marketplaceNotice = ViewBindings.findChildViewById(rootView, id);
            if (marketplaceNotice == null) {
                break missingId;
            }
            // For an included layout, this lookup yields only the include's root view; the typed
            // binding is built from it in the next step.
            id = R.id.noticeLayout;
            View noticeLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (noticeLayoutView == null) {
                break missingId;
            }
            // Runs as soon as the include is found, before the remaining lookups. Anything thrown
            // here leaves bind at once, so a view missing further down would not be reported.
            OrderProductNoticeLayoutBinding noticeLayout = OrderProductNoticeLayoutBinding.bind(noticeLayoutView);
            id = R.id.rvOrderStatus;
            RecyclerView rvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderStatus == null) {
                break missingId;
            }
            id = R.id.sellerInfo;
            // Same two-step pattern as noticeLayout: find the included root by id, then wrap it.
            View sellerInfoView = ViewBindings.findChildViewById(rootView, id);
            if (sellerInfoView == null) {
                break missingId;
            }
            // Like the noticeLayout step, this runs before later lookups, so its outcome decides
            // whether statusBanner and the rest are checked at all.
            OrderProductSellerInfoBinding sellerInfo = OrderProductSellerInfoBinding.bind(sellerInfoView);
            id = R.id.statusBanner;
            View statusBanner = ViewBindings.findChildViewById(rootView, id);
            if (statusBanner == null) {
                break missingId;
            }
            id = R.id.tvBrand;
            AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvBrand == null) {
                break missingId;
            }
            id = R.id.tvDeliveryStatus;
            AppCompatTextView tvDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryStatus == null) {
                break missingId;
            }
            id = R.id.tvEddLabel;
            AppCompatTextView tvEddLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEddLabel == null) {
                break missingId;
            }
            id = R.id.tvExpectedDelivery;
            AppCompatTextView tvExpectedDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvExpectedDelivery == null) {
                break missingId;
            }
            id = R.id.tvItemCode;
            AppCompatTextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCode == null) {
                break missingId;
            }
            id = R.id.tvOrderType;
            AppCompatTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderType == null) {
                break missingId;
            }
            id = R.id.tvOutForDelivery;
            AppCompatTextView tvOutForDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvOutForDelivery == null) {
                break missingId;
            }
            id = R.id.tvPrice;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tvProductName;
            AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }
            id = R.id.tvQuantity;
            AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }
            id = R.id.tvReturnPolicy;
            AppCompatTextView tvReturnPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnPolicy == null) {
                break missingId;
            }
            id = R.id.tvSize;
            AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }
            id = R.id.tvStatusBanner;
            AppCompatTextView tvStatusBanner = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBanner == null) {
                break missingId;
            }
            id = R.id.tvTrackHint;
            AppCompatTextView tvTrackHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackHint == null) {
                break missingId;
            }
            id = R.id.zalteRix;
            // The last required lookup. When it and its nested bind succeed, every constructor
            // argument is in hand.
            View zalteRixView = ViewBindings.findChildViewById(rootView, id);
            if (zalteRixView == null) {
                break missingId;
            }
            // A failure in this nested bind surfaces after all forty-one earlier lookups have
            // passed, so that error points into the included layout rather than this one.
            OrderProductZalteRixBinding zalteRix = OrderProductZalteRixBinding.bind(zalteRixView);
            // The root is cast only here. A root of another type gets through every child lookup
            // and then fails with a ClassCastException.
            return new OrderProductBinding((ConstraintLayout) rootView, btnExchange, btnInvoice, btnNeedHelp, btnProductDetails, btnReplace, btnReturn, btnReview, btnSellerPolicy, btnSellerStore, btnTrackOrder, deliveryBanner, dividerReturn, groupActions, groupCancelled, ivEddIcon, ivOrderType, ivProduct, layoutHelp, layoutReturn, layoutReturnExchange, llStatusContainer, loader, marketplaceNotice, noticeLayout, rvOrderStatus, sellerInfo, statusBanner, tvBrand, tvDeliveryStatus, tvEddLabel, tvExpectedDelivery, tvItemCode, tvOrderType, tvOutForDelivery, tvPrice, tvProductName, tvQuantity, tvReturnPolicy, tvSize, tvStatusBanner, tvTrackHint, zalteRix);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException whose message carries the
        // resource name, not as a dedicated exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
