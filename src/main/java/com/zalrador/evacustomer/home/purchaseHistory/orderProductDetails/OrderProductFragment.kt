/*
 * Shows one purchased order line and the actions a customer can take on it: product details,
 * payment, cancel and return banners, delivery and return-window text, a short tracking timeline,
 * return, replace and exchange buttons, invoice download and a recommendation carousel. The line
 * arrives as the "extra_order_line" argument. When the presenter calls updateReturnInfo,
 * bindOrderLine fills the views and stores state in fields that the click handlers read later.
 * Other presenter callbacks such as showOrderTracking, showProducts and setExchangeEnabled update
 * their own parts of the screen. All navigation goes out as named HomeEvent posts that carry a
 * Bundle. The return-window results depend on the return-day settings the presenter holds when
 * binding runs.
 */
package com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.invoice.InvoiceDownloader
import app.home.toArrayList
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.OrderStatusHistoryItem
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PhOrderTrackResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnCancellationResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.home.HomeAnalytics as HomeEventBus
import com.zalrador.evacustomer.login.LoginActivity
import com.zalrador.evacustomer.purchaseflow.phOrderTrack.OrderStatusAdapter
import com.zalrador.evacustomer.review.postReview.PostReviewActivity
import app.checkout.CustomerRepository
import app.returnpolicy.WebNavigator
import app.returnpolicy.ReturnDaysBottomSheet
import app.returnpolicy.SellerInfoSheet
import app.ui.SpacingItemDecoration
import app.res.ColorIds
import app.res.DimenIds
import app.res.DrawableIds
import app.res.ResourceIds
import app.analytics.util.AppUtils
import app.analytics.util.PermissionUtils
import app.analytics.util.hideViews
import app.analytics.util.setMargins
import app.analytics.util.showViews
import app.analytics.util.styleText
import app.analytics.util.tintBackground
import tracking.AnalyticsEvent
import app.ui.binding.OrderProductBinding
import timber.log.Timber
import app.imaging.ImageLoader
import tracing.ClickTracer
import app.cart.state.AddToCartBottomSheet
import orderproduct.RequestParams
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.TrackingHistoryItem
import orderproduct.OrderProductPresenter

/**
 * Serves as the presenter's view through RequestParams, whose callbacks are the overrides below
 * such as setLoading, showProducts and updateReturnInfo. It also listens to the recommendation
 * adapter through onItemClick and to the status adapter through onTrackingHistoryRequested.
 */
class OrderProductFragment : BaseFragment<OrderProductPresenter>(), RequestParams,
    PersoRecoAdapter.ItemClickListener, OrderStatusAdapter.TrackingListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Almost every access goes through a safe
     * call, so a presenter callback or a delayed task that runs after the view is gone mostly does
     * nothing instead of touching dead views.
     */
    private var binding: OrderProductBinding? = null
    /**
     * Number of days produced by AppUtils.daysSince from the delivery date and the presenter's
     * return settings. It stays 0 until bindOrderLine runs. It feeds the return-window text, the
     * "period expired" dialog and the return-days bottom sheet.
     */
    private var returnDays = 0
    /**
     * Copied from the order line during binding. It decides whether openReturnPolicy navigates or
     * shows the return-days sheet, and whether the return/exchange layout is hidden at the end of
     * bindOrderLine.
     */
    private var isReturnable = false
    /**
     * Written in updateReturnInfo before bindOrderLine runs. bindMarketplaceNotice reads this
     * field, not the item's own flag, so that order matters.
     */
    private var isDecathlon = false
    /**
     * The line currently on screen. The cancel lambdas, the invoice download, the tracking adapter
     * and the return-policy link read it when they run, not when they are created.
     */
    private var orderLineItem: PhOrderLineViewModelNew? = null
    /**
     * Written only by setExchangeEnabled. onReturnClick and onReplaceClick read it to choose
     * between the replace/exchange paths and the billed-items path.
     */
    private var replaceEnabled = false
    /**
     * True only while a cancellation of an exchange or replacement has been requested. In that
     * state, tapping the exchange button shows a toast instead of opening a sheet. setActionButton
     * and the "initiated" branches reset it to false.
     */
    private var isCancelAction = false

    /**
     * Created only in showProducts. Calling showPersoRecoCard before any products arrive would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var recoAdapter: PersoRecoAdapter
    /**
     * Created in onAttach because it needs a Context. Attached to rvOrderStatus in onViewCreated
     * and filled by showOrderTracking.
     */
    private lateinit var adapterPh: OrderStatusAdapter

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. If the permission is granted, the invoice downloads at once.
     * Otherwise a settings dialog may follow.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                downloadInvoice()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) && activity != null) {
                showDeliveryNotice(getString(ResourceIds.storage_permission_required))
            }
        }

    /**
     * Given to CallbackBottomSheet for replacement orders. When confirmed, it posts
     * NAVIGATE_EXCHANGE_CANCEL with the order line stored at that moment. The trailing Unit makes
     * the lambda's type () -> Unit.
     */
    private val exchangeCancelAction = {
        val args = Bundle().apply {
            putParcelable("extra_order_line", orderLineItem)
            putString("extra_order_id", orderLineItem?.orderPartId)
        }
        HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_EXCHANGE_CANCEL", args))
        Unit
    }

    /**
     * Same post as exchangeCancelAction, plus EXTRA_IS_FROM_MAIN_ORDER set to true. It is used
     * when the return item's replacement status is EXCHANGE_INITIATED or REPLACEMENT_INITIATED.
     */
    private val mainOrderExchangeCancelAction = {
        val args = Bundle().apply {
            putBoolean("EXTRA_IS_FROM_MAIN_ORDER", true)
            putParcelable("extra_order_line", orderLineItem)
            putString("extra_order_id", orderLineItem?.orderPartId)
        }
        HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_EXCHANGE_CANCEL", args))
        Unit
    }

    /**
     * Passed to each PersoRecoAdapter. It wraps the tapped model code in a one-element list,
     * because the add-to-cart sheet takes a list. When offline, it only shows a snackbar.
     */
    private val addToCartAction = { modelCode: String ->
        if (isNetworkAvailable()) {
            val modelCodes = ArrayList<String>()
            modelCodes.add(modelCode)
            AddToCartBottomSheet.newInstance(modelCodes)
                .show(childFragmentManager, "AddToCartBottomSheet")
        } else {
            showSnackbarRes(ResourceIds.no_internet_connection)
        }
    }

    /**
     * Starts the presenter at attach time, before any view exists. presenterReleasedOnDetach is
     * set first, so the base class sees it already true when start runs. The status adapter is
     * built here so onViewCreated can attach it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenterReleasedOnDetach = true
        presenter.start()
        adapterPh = OrderStatusAdapter(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendEvent(AnalyticsEvent.screenView("Order-Product-Details"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OrderProductBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * On every resume, asks the presenter to reload recommendations from its cached pair. If
     * nothing is cached, both arguments are null.
     */
    override fun onResume() {
        super.onResume()
        val response = presenter.persoRecoPair?.second
        presenter.loadPersoRecoProducts(presenter.persoRecoPair?.first, response)
    }

    /**
     * Picks the source of the return settings. Lines with the extra_is_decathlon flag load app
     * settings. Other lines load seller return info when a seller id exists. If neither branch
     * ran, app settings load as a fallback. For example, SellerDetails with a null sellerId leaves
     * detailsLoaded null, so app settings are loaded. The replace button starts disabled until
     * setExchangeEnabled(true) arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadCrossSell(arguments?.getString("MODEL_ID"))
        binding?.zalteRix?.header?.slantLayout?.visibility = View.GONE
        val sellerDetail = arguments?.getParcelable<SellerDetail>("SellerDetails")
        var detailsLoaded: Boolean? = null
        arguments?.let {
            if (it.getBoolean("extra_is_decathlon")) {
                presenter.loadAppSettings()
                detailsLoaded = true
            } else if (sellerDetail != null) {
                sellerDetail.sellerId?.let { sellerId ->
                    presenter.loadReturnInfo(sellerId)
                    detailsLoaded = true
                }
            }
        }
        // detailsLoaded is only ever null or true. Null means no source was chosen above,
        // including the case where the arguments bundle itself is missing.
        if (detailsLoaded == null) {
            presenter.loadAppSettings()
        }
        setExchangeEnabled(false)
        binding?.let {
            it.rvOrderStatus.layoutManager = LinearLayoutManager(it.rvOrderStatus.context)
            it.rvOrderStatus.adapter = adapterPh
        }
        // Tracking is requested on each view creation, so returning from the back stack fetches it
        // again.
        requestOrderTracking()
    }

    private fun requestOrderTracking() {
        // Without an order line, nothing is requested. A line without a return item sends return
        // id 0.
        val item = arguments?.getParcelable<PhOrderLineViewModelNew>("extra_order_line") ?: return
        presenter.loadOrderTracking(
            item.orderPartId,
            item.isDecathlon,
            item.returnItem?.returnId ?: 0L
        )
    }

    override fun setLoading(showShimmer: Boolean) {
        binding?.loader?.visibility = if (showShimmer) View.VISIBLE else View.GONE
    }

    /**
     * Saves the wishlist codes only while attached to a context. A detached fragment drops the
     * update.
     */
    override fun updateWishlist(modelIDList: ArrayList<String>) {
        context?.let { AppUtils.saveWishlistModels(modelIDList, it) }
    }

    override fun showPersoRecoCard(position: Int, type: String) {
        // Redraws only the affected card at position, then shows the added-to-wishlist toast.
        recoAdapter.refreshItem(position, type)
        customWishlistAddedToastMessageWithImage(resources.getString(ResourceIds.added_to_wishlist), true)
    }

    /**
     * Wraps every click handler in a ClickTracer begin/end pair. The finally block closes the
     * trace even if the action throws.
     */
    private fun clickTraced(view: View?, action: () -> Unit) {
        ClickTracer.begin(view)
        try {
            action()
        } finally {
            ClickTracer.end()
        }
    }

    /**
     * Binds everything in a fixed order. The banner is chosen by priority: failed payment, then
     * cancelled, then returned, then normal. Next come the cancel-exchange groups, then the
     * product image, texts and delivery state, the buttons and their listeners, and the EDD
     * banner. Last, the return/exchange layout may be hidden and the carousel setup is scheduled.
     * The banner block and the product block are skipped while detached, but the listener for the
     * invoice button and the final steps still run. Listeners are set again on every call,
     * replacing the earlier ones.
     */
    private fun bindOrderLine(item: PhOrderLineViewModelNew) {
        orderLineItem = item
        val context = context
        if (context != null) {
            // Reads the isDecathlon field, which updateReturnInfo sets before calling this method.
            bindMarketplaceNotice()
            if (!item.isDecathlon) {
                // Marketplace lines fetch seller info at bind time with false. Click handlers pass
                // true for the same request.
                item.sellerDetail?.sellerId?.let {
                    presenter.getSellerInfo(it, false)
                }
            }
            isReturnable = item.returnable
            returnDays = AppUtils.daysSince(
                item.deliveryDate,
                presenter.getReturnDays(),
                presenter.getAmiReturnDays(),
                presenter.getDateWithIn()
            )
            bindReplacementStatus(item)
            // A failed payment is checked first, so it overrides a cancelled or returned status.
            // Return is disabled and dimmed to 0.38, the alpha used for disabled buttons
            // throughout. The zeroed margins and padding remove the spacing that
            // bindReplacementStatus may have added.
            if ("FAILED" == item.paymentStatus) {
                showViews(binding?.statusBanner)
                binding?.statusBanner?.background =
                    ContextCompat.getDrawable(context, DrawableIds.bg_status_failed)
                binding?.tvStatusBanner?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    DrawableIds.ic_payment_failed, 0
                )
                binding?.rvOrderStatus?.setMargins(0, 0, 0, 0)
                binding?.llStatusContainer?.setMargins(0, 0, 0, 0)
                binding?.llStatusContainer?.setPadding(0, 0, 0, 0)
                hideViews(binding?.layoutReturn, binding?.dividerReturn)
                binding?.tvStatusBanner?.setText(ResourceIds.payment_failed)
                binding?.btnReturn?.isEnabled = false
                binding?.btnReturn?.alpha = 0.38f
            } else if (item.currentStatus?.isCancelled == true) {
                showViews(binding?.statusBanner)
                binding?.statusBanner?.background =
                    ContextCompat.getDrawable(context, DrawableIds.bg_status_failed)
                binding?.tvStatusBanner?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding?.llStatusContainer?.setPadding(0, 0, 0, 0)
                hideViews(binding?.layoutReturn, binding?.dividerReturn)
                binding?.tvStatusBanner?.text = item.currentStatus?.statusTitle ?: ""
                binding?.btnReturn?.isEnabled = false
                binding?.btnReturn?.alpha = 0.38f
            } else if (item.isReturned) {
                showViews(binding?.statusBanner, binding?.layoutHelp)
                binding?.statusBanner?.background =
                    ContextCompat.getDrawable(context, DrawableIds.bg_status_returned)
                binding?.tvStatusBanner?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding?.tvStatusBanner?.text = item.returnItem?.statusTitle ?: ""
                binding?.btnReturn?.isEnabled = false
                binding?.btnReturn?.alpha = 0.38f
            } else {
                hideViews(binding?.statusBanner)
                showViews(binding?.layoutHelp)
                isReturnable = item.returnable
                returnDays = AppUtils.daysSince(
                    item.deliveryDate,
                    presenter.getReturnDays(),
                    presenter.getAmiReturnDays(),
                    presenter.getDateWithIn()
                )
                if (item.currentStatus?.isDelivered == true) {
                    if (!item.returnable) {
                        binding?.btnReturn?.isEnabled = false
                        binding?.btnReturn?.alpha = 0.38f
                    }
                } else {
                    binding?.btnReturn?.isEnabled = false
                    binding?.btnReturn?.alpha = 0.38f
                }
            }
        }

        // Shows the cancelled group instead of the actions group only when the return item marks a
        // cancelled exchange. bindCancelState and bindReplacementOrderState below can flip these
        // groups again.
        if (item.returnItem?.isCancelExchange == true) {
            binding?.groupCancelled?.visibility = View.VISIBLE
            binding?.groupActions?.visibility = View.GONE
        } else {
            binding?.groupCancelled?.visibility = View.GONE
            binding?.groupActions?.visibility = View.VISIBLE
        }

        // The density is multiplied before truncating, so a density of 1.5 gives 144 and
        // requests "?f=144x144". If there is no context, the density call receives null.
        val densityDpi = (AppUtils.getDensity(getContext()) * 96).toInt()
        getContext()?.let { ctx ->
            ImageLoader.with(ctx)
                .load(item.productImage + "?f=" + densityDpi + "x" + densityDpi)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(binding?.ivProduct!!)
            bindSellerInfo(binding, item)
            bindBrandName(item)
            // The relative date label counts only when it is non-empty and not the literal
            // "Date_is_equal". A missing EDD gives null, so no text is set.
            val formatDeliveryDate: CharSequence? =
                item.eddDdMmmYyyy?.let { AppUtils.getRelativeDateLabel(it) }
            // For home delivery, the expected-delivery line is shown. For any other label, the
            // order-type text is shown. In that branch the label already differs from home
            // delivery, so the store-pickup icon is set.
            if (AppUtils.getDeliveryLabel(ctx, item.orderType ?: "") == ctx.getString(ResourceIds.home_delivery)) {
                if (!formatDeliveryDate.isNullOrEmpty() && formatDeliveryDate != "Date_is_equal") {
                    binding?.tvExpectedDelivery?.text =
                        ctx.getString(ResourceIds.expected_delivery_by, formatDeliveryDate)
                    binding?.tvExpectedDelivery?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding?.tvExpectedDelivery?.visibility = View.VISIBLE
                }
            } else {
                binding?.tvOrderType?.text = AppUtils.getDeliveryLabel(ctx, item.orderType ?: "")
                binding?.tvOrderType?.text?.let {
                    if (!it.equals(getString(ResourceIds.home_delivery))) {
                        binding?.ivOrderType?.setImageResource(DrawableIds.ic_store_pickup)
                    }
                }
            }

            binding?.tvProductName?.text = item.productName ?: ""
            binding?.tvQuantity?.text = ctx.getString(ResourceIds.quantity_format, item.qty)
            binding?.tvItemCode?.text = ctx.getString(ResourceIds.item_code_format, item.itemCode ?: "")
            binding?.tvSize?.text = ctx.getString(ResourceIds.size_format, item.size ?: "")
            binding?.tvPrice?.text = ctx.getString(ResourceIds.price_format, item.sellingPriceFormatted)
            // The invoice button's visibility is assigned again further down from isDecathlon and
            // the part id. That later assignment is the one that remains.
            if (item.orderType.equals("TAKEAWAY") || item.orderPartId.isNullOrBlank()) {
                hideViews(binding?.btnInvoice)
            }
            // A delivered line with a delivery date shows the delivered text. The return policy
            // then reads "window closed" or "window open" depending on isBeyondDayLimit, and
            // showPersoRecoTitle turns it into a bold part and a clickable part. An undelivered
            // line with an EDD shows the EDD text instead. Any other combination hides the status
            // text.
            item.currentStatus?.let { status ->
                if (status.isDelivered && !item.deliveryDate.isNullOrBlank()) {
                    binding?.tvDeliveryStatus?.text = binding?.tvDeliveryStatus?.context?.getString(
                        AppUtils.getDeliveryStatusRes(item.orderType, status.isDelivered),
                        AppUtils.shortenMonthDate(item.deliveryDateDdMmmYyyy)
                    )
                    showViews(binding?.tvDeliveryStatus)
                    if (AppUtils.isBeyondDayLimit(
                            item.deliveryDate,
                            presenter.getReturnDays(),
                            presenter.getAmiReturnDays(),
                            presenter.getDateWithIn()
                        )
                    ) {
                        binding?.tvReturnPolicy?.text = getString(
                            ResourceIds.return_window_closed,
                            AppUtils.formatIsoDateShort(item.deliveryDate, returnDays)
                        )
                    } else {
                        binding?.tvReturnPolicy?.text = getString(
                            ResourceIds.return_window_open,
                            AppUtils.formatIsoDateShort(item.deliveryDate, returnDays)
                        )
                    }
                    // Runs only after tvReturnPolicy has received its text, because the split
                    // needs the period inside that text.
                    showPersoRecoTitle()
                } else if (!status.isDelivered && !item.edd.isNullOrBlank()) {
                    showViews(binding?.tvDeliveryStatus)
                    binding?.tvDeliveryStatus?.text = binding?.tvDeliveryStatus?.context?.getString(
                        AppUtils.getDeliveryStatusRes(item.orderType, status.isDelivered),
                        AppUtils.shortenMonthDate(item.eddDdMmmYyyy)
                    )
                } else {
                    hideViews(binding?.tvDeliveryStatus)
                }
            }
            // Review is enabled only for delivered lines. Undelivered lines also get a disabled
            // background and a gray tint. The button is shown only for flagged lines.
            if (item.currentStatus?.isDelivered == true) {
                binding?.btnReview?.isEnabled = true
                binding?.btnReview?.background =
                    ContextCompat.getDrawable(ctx, DrawableIds.bg_review_enabled)
            } else {
                binding?.btnReview?.background =
                    ContextCompat.getDrawable(ctx, DrawableIds.bg_review_disabled)
                val color = ContextCompat.getColor(ctx, ColorIds.disabled_tint)
                tintBackground(color, binding?.btnReview)
                binding?.btnReview?.isEnabled = false
            }
            binding?.btnReview?.visibility = if (item.isDecathlon) View.VISIBLE else View.GONE
            binding?.btnInvoice?.visibility =
                if (item.isDecathlon && !item.orderPartId.isNullOrBlank()) View.VISIBLE else View.GONE
            binding?.btnNeedHelp?.setOnClickListener { v ->
                clickTraced(v) { onNeedHelpClick(item) }
            }
            binding?.btnReturn?.setOnClickListener { v ->
                clickTraced(v) { onReturnClick(item) }
            }
            binding?.btnReplace?.setOnClickListener { v ->
                clickTraced(v) { onReplaceClick(v, item) }
            }
            // The return item's replacement status sets the exchange button first. For replacement
            // orders, the order's own status is applied next and can override it. Any return item
            // hides the return/exchange layout.
            bindCancelState(item.returnItem?.replacementStatus)
            if (item.isReplacementOrder == true) {
                bindReplacementOrderState(item.replacementStatus, item.deliveryDate)
            }
            if (item.returnItem != null) {
                hideViews(binding?.layoutReturnExchange)
            }
            binding?.btnExchange?.setOnClickListener { v ->
                clickTraced(v) { onExchangeCancelClick(v, item) }
            }
            binding?.btnProductDetails?.setOnClickListener { v ->
                clickTraced(v) { onProductDetailClick(item) }
            }
            binding?.btnReview?.setOnClickListener { v ->
                clickTraced(v) { onReviewClick(item) }
            }
            // When there is no timeline and no return item, the status text itself becomes a
            // tappable chevron row. Setting startToStart to -1 (ConstraintLayout's UNSET) drops
            // its start constraint, and width -2 (WRAP_CONTENT) keeps it sized to the text.
            if (!item.showStatusTimeLine && item.returnItem == null) {
                binding?.tvDeliveryStatus?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, DrawableIds.ic_chevron_right,
                    0
                )
                val layoutParams =
                    binding?.tvDeliveryStatus?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.startToStart = -1
                layoutParams.width = -2
                binding?.tvDeliveryStatus?.layoutParams = layoutParams
            } else {
                // Otherwise the track button appears. Delivered lines also hide the hint and get
                // the same chevron treatment as above.
                showViews(binding?.btnTrackOrder)
                binding?.btnTrackOrder?.setOnClickListener { v ->
                    clickTraced(v) { onTrackOrderClick(item) }
                }
                if (item.currentStatus?.isDelivered == true) {
                    hideViews(binding?.tvTrackHint)
                    binding?.tvDeliveryStatus?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        DrawableIds.ic_chevron_right, 0
                    )
                    val layoutParams =
                        binding?.tvDeliveryStatus?.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.startToStart = -1
                    layoutParams.width = -2
                    binding?.tvDeliveryStatus?.layoutParams = layoutParams
                }
            }
            // Runs after the delivery texts above, so its show and hide choices for the EDD views
            // win.
            bindEdd(item)
            binding?.ivProduct?.setOnClickListener { view ->
                clickTraced(view) { onQuickViewClick(item) }
            }
            binding?.btnSellerPolicy?.setOnClickListener { view ->
                clickTraced(view) { onSellerClick(item) }
            }
            binding?.btnSellerStore?.setOnClickListener { v ->
                clickTraced(v) { onSellerInfoClick(item) }
            }
            sendEvent(AnalyticsEvent.orderProductView(item.modelId, "Order-Product-Details"))
        }
        binding?.btnInvoice?.setOnClickListener { v ->
            clickTraced(v) { onShareClick() }
        }
        if (item.orderType.equals("TAKEAWAY") || !isReturnable) {
            hideViews(binding?.layoutReturnExchange)
        }
        // Starts the carousel setup two seconds later on the main thread. Each call to
        // bindOrderLine schedules one more run.
        Handler(Looper.getMainLooper()).postDelayed({ delayedFindViews() }, 2000L)
    }

    /**
     * Prepares the recommendation strip: it hides the header extras and dividers, shows a running
     * shimmer, sets a horizontal layout manager with item spacing, and asks the presenter to load
     * products. showProducts later stops the shimmer. The title stays hidden when the first cached
     * entry's title is blank or missing.
     */
    private fun delayedFindViews() {
        setViewsVisibility(
            View.GONE,
            binding?.zalteRix?.header?.tvViewAll,
            binding?.zalteRix?.header?.slantLayout,
            binding?.zalteRix?.header?.headerDivider,
            binding?.zalteRix?.horizontalScroll,
            binding?.zalteRix?.bottomDivider,
            binding?.zalteRix?.topDivider
        )
        binding?.zalteRix?.root?.visibility = View.VISIBLE
        binding?.zalteRix?.shimmer?.visibility = View.VISIBLE
        binding?.zalteRix?.shimmer?.startShimmer()
        binding?.zalteRix?.rvReco?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.addItemDecoration(
                SpacingItemDecoration(
                    it.context.resources.getDimension(DimenIds.reco_item_spacing).toInt(),
                    it.context.resources.getDimension(DimenIds.reco_edge_spacing).toInt()
                )
            )
        }
        if (arguments != null) {
            val response = presenter.persoRecoPair?.second
            presenter.loadPersoRecoProducts(presenter.persoRecoPair?.first, response)
            binding?.zalteRix?.header?.tvTitle?.visibility =
                if (response?.persoReco?.first()?.title.isNullOrBlank()) View.GONE else View.VISIBLE
            binding?.zalteRix?.header?.tvTitle?.styleText(size = 16)
            binding?.zalteRix?.header?.tvTitle?.text = response?.persoReco?.first()?.title
        } else {
            // Without arguments, the whole carousel is hidden.
            showEmptyState()
        }
    }

    override fun showEmptyState() {
        binding?.zalteRix?.root?.visibility = View.GONE
    }

    /**
     * Stops the shimmer and shows the list. It builds a fresh adapter on every call with the title
     * from the "extra_persoReco" argument, not from the presenter's cached pair. This fragment
     * fills both listener roles.
     */
    override fun showProducts(products: ArrayList<HomePageResponse.ModelCard>) {
        binding?.zalteRix?.shimmer?.stopShimmer()
        binding?.zalteRix?.root?.visibility = View.VISIBLE
        binding?.zalteRix?.shimmer?.visibility = View.GONE
        binding?.zalteRix?.root?.visibility = View.VISIBLE
        binding?.zalteRix?.rvReco?.visibility = View.VISIBLE
        binding?.zalteRix?.rvReco?.let {
            val title = arguments?.getParcelable<PersoRecoResponse>("extra_persoReco")
                ?.persoReco?.first()?.title
            recoAdapter = PersoRecoAdapter(
                it.context,
                ImageLoader.with(it),
                this, this, products,
                title,
                0,
                "",
                addToCartAction
            )
            it.adapter = recoAdapter
        }
        binding?.zalteRix?.rvReco?.scheduleLayoutAnimation()
    }

    /**
     * Opens the seller policy sheet with whatever seller information the presenter supplies.
     */
    override fun showSellerInformation(sellerInfo: SellerInformation) {
        SellerInfoSheet.newInstance(sellerInfo)
            .show(childFragmentManager, "SellerPolicyBottomSheetFragment")
    }

    override fun onTrackingHistoryRequested(subTrackItems: ArrayList<TrackingHistoryItem>?) {}

    /**
     * Reduces the history to at most two rows. If every entry is undated, or the history is null
     * or empty, the list is hidden. With mixed entries, it keeps the first dated entry plus the
     * last undated one: [A dated, B dated, C undated, D undated] becomes [A, D]. When all entries
     * are dated, it takes the first two in reverse: [A, B, C] becomes [B, A]. Any exception is
     * logged with Timber at debug level and swallowed.
     */
    override fun showOrderTracking(trackResponse: PhOrderTrackResponse, returnId: Long) {
        try {
            if (!trackResponse.orderStatusHistory.isNullOrEmpty()) {
                if (trackResponse.orderStatusHistory.any { !it.updatedAt.isNullOrEmpty() }) {
                    if (trackResponse.orderStatusHistory.any { it.updatedAt.isNullOrEmpty() }) {
                        // Latest dated entry followed by the last entry that has no date yet
                        val datedItems = trackResponse.orderStatusHistory
                            .filter { !it.updatedAt.isNullOrEmpty() }.take(1).toArrayList()
                        val pendingItems = trackResponse.orderStatusHistory
                            .filter { it.updatedAt.isNullOrEmpty() }
                        val history =
                            (datedItems + pendingItems.takeLast(1).toArrayList()) as ArrayList<OrderStatusHistoryItem>
                        adapterPh.setOrderItems(
                            history,
                            trackResponse.edd,
                            trackResponse.deliveredDate,
                            returnId,
                            "Order-Product-Details",
                            orderLineItem?.orderType ?: "",
                            orderLineItem?.currentStatus?.status ?: "",
                            orderLineItem?.isDecathlon ?: false
                        )
                        return
                    }
                    val history = trackResponse.orderStatusHistory.take(2).toArrayList()
                    adapterPh.setOrderItems(
                        history.reversed(),
                        trackResponse.edd,
                        trackResponse.deliveredDate,
                        returnId,
                        "Order-Product-Details",
                        orderLineItem?.orderType ?: "",
                        orderLineItem?.currentStatus?.status ?: "",
                        orderLineItem?.isDecathlon ?: false
                    )
                    return
                }
                hideViews(binding?.rvOrderStatus)
                return
            }
            hideViews(binding?.rvOrderStatus)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Does nothing for an empty list. Otherwise it sends the billed-items event and posts
     * NAVIGATE_BILLED_ITEMS with the line's ids, addresses, seller details and return bean, plus
     * the seller information the presenter holds at that moment.
     */
    override fun showBilledItems(
        orderType: String?,
        billedItems: ArrayList<out Parcelable>,
        orderLineItem: PhOrderLineViewModelNew
    ) {
        if (billedItems.isNotEmpty()) {
            sendEvent(AnalyticsEvent.billedItemsClick(orderLineItem.orderId, orderLineItem.orderPartId))
            val args = Bundle()
            args.putString("extra_location_id", orderLineItem.locationId)
            args.putParcelable("orderAddresses", orderLineItem.shippingAddress)
            args.putString("extra_order_id", orderLineItem.orderId)
            args.putBoolean("extra_is_decathlon", orderLineItem.isDecathlon)
            args.putString("EXTRA_ORDER_PART_ID", orderLineItem.orderPartId)
            args.putString("nopCategory", orderLineItem.nopCategory)
            args.putParcelableArrayList("extra_billed_item_list", billedItems)
            args.putParcelable("SellerDetails", orderLineItem.sellerDetail)
            args.putString("extra_shipping_id", orderLineItem.shippingId)
            args.putString("CART_TYPE", orderLineItem.orderType)
            args.putParcelable("SellerDetails", orderLineItem.sellerDetail)
            args.putParcelable("returnBean", orderLineItem.returnBean)
            args.putParcelable("EXTRA_RETURN_SELLER_INFO", presenter.sellerInformation)
            HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_BILLED_ITEMS", args))
        }
    }

    /**
     * Logged-in users add the card only if its model code is not already in the locally saved
     * wishlist. If no context is available, nothing happens. The caller's analytics object is
     * changed in place to screen "HomePage". Logged-out users are sent to login for a result
     * instead.
     */
    fun onWishlistClick(
        wishlistModelCard: HomePageResponse.ModelCard,
        position: Int,
        type: String,
        analytics: Analytics?
    ) {
        if (presenter.isLoggedIn) {
            val wishlisted = context?.let { ctx ->
                AppUtils.loadWishlistModelCodes(ctx).filter { it == wishlistModelCard.modelcode }
            }
            if (wishlisted != null && wishlisted.isEmpty()) {
                val modelCodes = ArrayList<String>()
                wishlistModelCard.modelcode?.let { modelCodes.add(it) }
                analytics?.screenName = "HomePage"
                presenter.addToWishlist(
                    wishlistModelCard.modelcode.toString(),
                    "extra_persoReco",
                    position,
                    type,
                    analytics
                )
            }
        } else {
            startActivityForResult(LoginActivity.buildIntent(context, false), 9)
        }
    }

    /**
     * Entry point for binding, reached after return settings are known. It sends the impression
     * and load events, stores the flag, then binds. Flagged lines ask the presenter about
     * replacement and exchange. Delivered marketplace lines decide here: return eligibility wins
     * and enables return with replace off. Otherwise replace eligibility enables replace and
     * disables return. If neither applies, both stay off. Undelivered marketplace lines keep what
     * binding set.
     */
    override fun updateReturnInfo() {
        val item = arguments?.getParcelable<PhOrderLineViewModelNew>("extra_order_line") ?: return
        sendEvent(AnalyticsEvent.orderProductImpression(item.modelId, "Order-Product-Details"))
        sendEvent(AnalyticsEvent.orderProductLoad(item.modelId, "Order-Product-Details"))
        isDecathlon = item.isDecathlon
        bindOrderLine(item)
        if (isDecathlon) {
            presenter.checkReplacementExchange(item)
        } else if (item.currentStatus?.isDelivered == true) {
            if (item.returnBean?.returnEligibility?.status == true) {
                setExchangeEnabled(false)
                binding?.btnReturn?.isEnabled = true
                binding?.btnReturn?.alpha = 1.0f
                return
            }
            if (item.returnBean?.replaceEligibility?.status == true) {
                setExchangeEnabled(true)
                binding?.btnReturn?.isEnabled = false
                binding?.btnReturn?.alpha = 0.38f
                return
            }
            setExchangeEnabled(false)
            binding?.btnReturn?.isEnabled = false
            binding?.btnReturn?.alpha = 0.38f
        }
    }

    override fun showCardNumber(modelCode: String?, isMessageShow: Boolean) {}

    /**
     * Restores the action group only when the cancellation was both approved and accepted. Any
     * message is shown in an OK dialog either way.
     */
    override fun showReturnCancellation(returnCancellationResponse: ReturnCancellationResponse?) {
        if (returnCancellationResponse?.approvedCancel == true && returnCancellationResponse.acceptedCancel == true) {
            binding?.groupActions?.visibility = View.VISIBLE
            binding?.groupCancelled?.visibility = View.GONE
        }
        returnCancellationResponse?.message?.let {
            showErrorDialogWithOkWithListener(null, it, ResourceIds.ok) { }
        }
    }

    /**
     * Routes a recommendation tap by pageToLandOn. It needs a network connection. Unknown values
     * do nothing, and most branches except "p" ignore a null data value.
     */
    override fun onItemClick(
        pageToLandOn: String?,
        data: String?,
        bannerType: String,
        bannerName: String?,
        creativeSlot: Int,
        price: String?,
        oldPrice: String?,
        stickerType: String?,
        rating: String?,
        promotionId: String?,
        floorHeading: String?,
        parentPosition: Int,
        discountPercent: String?,
        parentCategoryName: String?,
        analytics: Analytics?
    ) {
        if (!isNetworkAvailable()) {
            showSnackbarRes(ResourceIds.no_internet_connection)
            return
        }
        val bundle = Bundle()
        when (pageToLandOn) {
            "page" -> if (data != null) {
                bundle.putString("slug", data)
                bundle.putString("EXTRA_PAGE_TYPE", "page")
                context?.let {
                    WebNavigator.create().navigate(it, bundle, findNavController())
                }
                HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("UPDATE_CART_ICON"))
            }

            "web" -> if (data != null) {
                val webArgs = Bundle()
                webArgs.putString("slug", data)
                webArgs.putString("EXTRA_PAGE_TYPE", "web")
                context?.let {
                    WebNavigator.create().navigate(it, webArgs, findNavController())
                }
            }

            "p" -> {
                // The shopping-tool value exists only when a tool type is set. For example, type
                // set, bannerType "productCarousel", slot 3 and data "X1" give "tg-Product_Details
                // - position-3 - X1". For "persoZalteRix" the caller's value is embedded instead.
                val shoppingToolType = analytics?.shoppingToolType
                val shoppingToolValue: String? = if (!shoppingToolType.isNullOrBlank()) {
                    when (bannerType) {
                        "productCarousel", "productCollage" ->
                            "tg-Product_Details - position-" + creativeSlot + " - " + data

                        "persoZalteRix" ->
                            "Product_Details - " + (analytics?.shoppingToolValue ?: "") + " - " + data

                        else -> analytics?.shoppingToolValue
                    }
                } else {
                    null
                }
                val toolAnalytics = Analytics(
                    shoppingToolType = analytics?.shoppingToolType,
                    shoppingToolValue = shoppingToolValue
                )
                val itemAnalytics = Analytics(
                    productName = bannerName,
                    itemID = data,
                    itemBrandName = analytics?.itemBrandName,
                    screenName = "Product Page",
                    categoryName = analytics?.categoryName,
                    index = creativeSlot,
                    slashedPrice = oldPrice,
                    sellingPrice = price,
                    floorHeading = floorHeading ?: bannerType
                )
                sendEvent(AnalyticsEvent.selectItem(itemAnalytics))
                sendTrackedEvent(
                    AnalyticsEvent.recoProductClick(
                        data,
                        bannerName,
                        price = price,
                        position = creativeSlot,
                        oldPrice = oldPrice,
                        discount = discountPercent,
                        stickerType = stickerType,
                        rating = rating,
                        listName = floorHeading ?: bannerType,
                        analytics = toolAnalytics
                    )
                )
                // Writes the target into this fragment's own arguments and posts that same bundle,
                // so these keys, and the removed EAN key, stay in the arguments afterward. If
                // arguments are null, the event carries null.
                arguments?.putString("EXTRA_SCREEN_NAME", "Product_Details")
                arguments?.putString("EXTRA_PAGE_NAME", floorHeading ?: bannerType)
                arguments?.putString("extra_model_code", data)
                arguments?.remove("extra_ean_code")
                arguments?.putBoolean("extra_clear_stack", true)
                arguments?.putParcelable("EXTRA_ST_ANALYTICS", toolAnalytics)
                val bus = HomeEventBus.getInstance()
                bus.post(HomeEventBus.HomeEvent("NAVIGATE_PRODUCT_DETAIL", arguments))
                bus.post(HomeEventBus.HomeEvent("UPDATE_CART_ICON"))
            }

            "c" -> if (data != null) {
                bundle.putString("extra_cat_id", data)
                // The analytics travel with the category id in the posted bundle.
                bundle.putParcelable("EXTRA_ST_ANALYTICS", analytics)
                val bus = HomeEventBus.getInstance()
                bus.post(HomeEventBus.HomeEvent("NAVIGATE_ALGOLIA_PRODUCTS", bundle))
                bus.post(HomeEventBus.HomeEvent("UPDATE_CART_ICON"))
            }

            "youtube" -> if (data != null) {
                bundle.putString("extra_youtube_url", data)
                val bus = HomeEventBus.getInstance()
                bus.post(HomeEventBus.HomeEvent("NAVIGATE_TO_YOUTUBE_PLAYER", bundle))
                bus.post(HomeEventBus.HomeEvent("UPDATE_CART_ICON"))
            }
        }
    }

    /**
     * src tells the exchange screen which button led there. Both callers pass a localized string.
     */
    private fun navigateToExchange(productDetails: PhOrderLineViewModelNew, src: String) {
        val args = Bundle().apply {
            putString("extra_src", src)
            putParcelable("extra_order_line", productDetails)
        }
        HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_PRODUCT_EXCHANGE", args))
    }

    /**
     * Checked in order. An initiated exchange or replacement on the return item opens the
     * main-order cancel confirmation. A pending cancellation only shows a toast. A replacement
     * order opens the plain cancel confirmation. Anything else opens the action sheet, which
     * receives the presenter.
     */
    private fun onExchangeCancelClick(view: View?, phOrderLineViewModel: PhOrderLineViewModelNew) {
        val replacementStatus = phOrderLineViewModel.returnItem?.replacementStatus
        if (replacementStatus == "EXCHANGE_INITIATED" || replacementStatus == "REPLACEMENT_INITIATED") {
            val bottomSheet = CallbackBottomSheet.newInstance(mainOrderExchangeCancelAction)
            bottomSheet.show(childFragmentManager, "ExchangeCancelConfirmationBottomSheet")
            return
        }
        if (isCancelAction) {
            customWishlistAddedToastMessageWithImage(getString(ResourceIds.cancellation_in_progress), false)
        } else if (phOrderLineViewModel.isReplacementOrder == true) {
            val bottomSheet = CallbackBottomSheet.newInstance(exchangeCancelAction)
            bottomSheet.show(childFragmentManager, "ExchangeCancelConfirmationBottomSheet")
        } else {
            val bottomSheet = OrderProductActionSheet.newInstance(presenter, phOrderLineViewModel)
            bottomSheet.show(childFragmentManager, "ExchangeCancelConfirmationBottomSheet")
        }
    }

    /**
     * Opens product detail with Purchase History tool analytics and sends a click event. Tapping
     * the product image uses onQuickViewClick, which posts the same event without the analytics
     * extra and without sending an event.
     */
    private fun onProductDetailClick(item: PhOrderLineViewModelNew) {
        val args = Bundle().apply {
            putString("extra_model_code", item.modelId)
            putString("EXTRA_SCREEN_NAME", "Order-Product-Details")
            putString("EXTRA_SHOPPING_TOOL_TYPE", "Purchase History")
            putParcelable(
                "EXTRA_ST_ANALYTICS",
                Analytics(
                    shoppingToolType = "Purchase History",
                    shoppingToolValue = item.modelId
                )
            )
        }
        HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_PRODUCT_DETAIL", args))
        sendEvent(AnalyticsEvent.productDetailClick(item.modelId, "Order-Product-Details"))
    }

    private fun onReviewClick(item: PhOrderLineViewModelNew) {
        startActivity(
            PostReviewActivity.createIntent(
                context,
                item.modelId,
                item.productName
            )
        )
    }

    /**
     * Needs both the order id and the part id, or it shows a snackbar. The screen is keyed by the
     * part id for flagged lines and by the shipping id otherwise, with an empty string when that
     * id is missing.
     */
    private fun onTrackOrderClick(item: PhOrderLineViewModelNew) {
        if (item.orderId.isNullOrBlank() || item.orderPartId.isNullOrBlank()) {
            showSnackbarRes(ResourceIds.track_order_unavailable)
        } else {
            sendEvent(
                AnalyticsEvent.trackOrderClick(
                    item.orderId,
                    item.orderPartId,
                    "Order-Product-Details",
                    item.modelId
                )
            )
            val id =
                if (item.isDecathlon) item.orderPartId ?: "" else item.shippingId ?: ""
            val args = Bundle().apply {
                putString("EXTRA_ORDER_PART_ID", id)
                putString("extra_order_type", item.orderType)
                putString("extra_out_for_delivery", item.currentStatus?.status)
                putLong("EXTRA_RETURN_ID", item.returnItem?.returnId ?: 0L)
                putBoolean("extra_is_decathlon", item.isDecathlon)
                putParcelable("SellerDetails", item.sellerDetail)
            }
            HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_TRACK_ORDER", args))
        }
    }

    private fun onQuickViewClick(item: PhOrderLineViewModelNew) {
        val args = Bundle().apply {
            putString("extra_model_code", item.modelId)
            putString("EXTRA_SCREEN_NAME", "Order-Product-Details")
            putString("EXTRA_SHOPPING_TOOL_TYPE", "Purchase History")
        }
        HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_PRODUCT_DETAIL", args))
    }

    /**
     * Flagged lines open the return policy. Marketplace lines request seller info with true. If
     * the seller id is missing, nothing happens. onSellerInfoClick behaves the same way.
     */
    private fun onSellerClick(item: PhOrderLineViewModelNew) {
        if (item.isDecathlon) {
            openReturnPolicy()
        } else {
            item.sellerDetail?.sellerId?.let {
                presenter.getSellerInfo(it, true)
            }
        }
    }

    private fun onSellerInfoClick(item: PhOrderLineViewModelNew) {
        if (item.isDecathlon) {
            openReturnPolicy()
        } else {
            item.sellerDetail?.sellerId?.let {
                presenter.getSellerInfo(it, true)
            }
        }
    }

    /**
     * Needs a network connection. Above Android 10 (API 29), writing the download needs no storage
     * permission, so it starts at once. On older versions it checks WRITE_EXTERNAL_STORAGE and
     * asks through the launcher when the permission is missing.
     */
    private fun onShareClick() {
        if (!isNetworkAvailable()) {
            showSnackbar(getString(ResourceIds.no_internet_message))
            return
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            downloadInvoice()
            return
        }
        if (PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadInvoice()
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Builds the URL as the versioned API base plus "/invoice/" and the part id, and hands it to
     * InvoiceDownloader with the presenter's repository cast to CustomerRepository. It returns
     * quietly while detached.
     */
    private fun downloadInvoice() {
        val context = context ?: return
        val appRepository = presenter.getRepository() as CustomerRepository
        val baseUrl = AppUtils.getApiUrl("/india_oms/order/api/v2", 2)
        val downloadUrl = baseUrl + "/invoice/" + orderLineItem?.orderPartId
        InvoiceDownloader(
            context, appRepository,
            downloadUrl, orderLineItem?.orderPartId ?: ""
        ).download()
        sendEvent(AnalyticsEvent.invoiceDownload(orderLineItem?.modelId, "Order-Product-Details"))
    }

    private fun onNeedHelpClick(item: PhOrderLineViewModelNew) {
        AppUtils.openInCustomTab(context, "https://support.store.example/support")
        sendEvent(AnalyticsEvent.needHelpClick(item.modelId, "Order-Product-Details"))
    }

    /**
     * Decision ladder. A non-returnable line shows the policy or seller info. A takeaway order
     * shows a dialog. A line with no delivery date shows "unavailable". Past the day limit, it
     * shows "expired" with returnDays. A flagged line with replace enabled opens the action sheet.
     * A flagged line without replace goes straight to exchange. A marketplace line asks the
     * presenter for billed items. For example, a returnable, flagged home-delivery line inside its
     * window with replaceEnabled false goes to exchange.
     */
    private fun onReturnClick(item: PhOrderLineViewModelNew) {
        if (!item.returnable) {
            if (item.isDecathlon) {
                openReturnPolicy()
            } else {
                item.sellerDetail?.sellerId?.let {
                    presenter.getSellerInfo(it, true)
                }
            }
        } else if ("TAKEAWAY" == item.orderType) {
            showTakeawayInfo()
        } else if (item.deliveryDate == null) {
            showAlertDialog(ResourceIds.return_title, ResourceIds.return_unavailable, ResourceIds.ok)
        } else if (AppUtils.isBeyondDayLimit(
                item.deliveryDate,
                presenter.getReturnDays(),
                presenter.getAmiReturnDays(),
                presenter.getDateWithIn()
            )
        ) {
            showAlertDialogWithTitle(
                ResourceIds.return_title,
                getString(ResourceIds.return_period_expired, returnDays),
                ResourceIds.ok
            )
        } else if (replaceEnabled && isDecathlon) {
            OrderProductActionSheet.newInstance(presenter, item)
                .show(childFragmentManager, "BottomSheetRepexFragment")
        } else if (isDecathlon) {
            navigateToExchange(item, getString(ResourceIds.return_exchange_source))
            sendEvent(
                AnalyticsEvent.exchangeClick(
                    item.modelId,
                    "Order-Product-Details",
                    if (replaceEnabled) "enabled" else "disabled"
                )
            )
        } else {
            presenter.showBilledItem(item)
        }
    }

    /**
     * On the replace path, the view is made unclickable to block repeated taps. Only
     * setExchangeEnabled makes it clickable again. Marketplace lines that are eligible for
     * replacement go through billed items instead.
     */
    private fun onReplaceClick(view: View, item: PhOrderLineViewModelNew) {
        if (isDecathlon && replaceEnabled) {
            view.isClickable = false
            navigateToExchange(item, getString(ResourceIds.replace_source))
            sendEvent(
                AnalyticsEvent.exchangeClick(
                    item.modelId,
                    "Order-Product-Details",
                    if (replaceEnabled) "enabled" else "disabled"
                )
            )
        } else if (item.returnBean?.replaceEligibility?.status == true) {
            presenter.showBilledItem(item)
        }
    }

    /**
     * Skips the dialog when detached or when the fragment is being removed. It logs a screen view
     * each time the dialog is shown.
     */
    private fun showTakeawayInfo() {
        if (context != null && !isRemoving) {
            androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setPositiveButton(getString(ResourceIds.ok)) { dialog, _ -> onTakeawayInfoConfirmed(dialog) }
                .setMessage(getString(ResourceIds.takeaway_return_message))
                .setTitle(ResourceIds.return_title)
                .create().show()
            sendEvent(AnalyticsEvent.screenView("Takeaway_Return_Info"))
        }
    }

    private fun onTakeawayInfoConfirmed(dialog: DialogInterface) {
        sendEvent(AnalyticsEvent.buttonClick(label = "Scan & Pay"))
        dialog.dismiss()
    }

    /**
     * A returnable line navigates to the full policy without the bottom bar. Otherwise a sheet
     * shows returnDays and the returnable flag. The "extra_is_returnabel" key is used exactly as
     * spelled.
     */
    private fun openReturnPolicy() {
        val args = Bundle()
        if (isReturnable) {
            args.putBoolean("EXTRA_NO_BOTTOM_NAV_BAR", true)
            args.putBoolean("cart_menu", true)
            HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("INITIATE_SOLVOVAN_NAVIGATION", args))
        } else {
            val bottomSheet = ReturnDaysBottomSheet.create()
            args.putInt("extra_return_days", returnDays)
            args.putBoolean("extra_is_returnabel", isReturnable)
            bottomSheet.arguments = args
            bottomSheet.show(childFragmentManager, "ReturnPolicyBottomSheetFragment")
        }
    }

    /**
     * Sets the exchange button's label and enabled state, and dims it to 0.38 when disabled. It
     * always clears isCancelAction.
     */
    private fun setActionButton(text: String, isEnabled: Boolean) {
        isCancelAction = false
        binding?.btnExchange?.let {
            it.text = text
            it.isEnabled = isEnabled
            it.setTextColor(
                it.resources.getColor(
                    if (isEnabled) ColorIds.action_text else ColorIds.action_text
                )
            )
            it.alpha = if (isEnabled) 1.0f else 0.38f
            it.isClickable = isEnabled
        }
    }

    /**
     * Despite its name, this shows the storage-permission notice, whose only button leads to the
     * app settings.
     */
    private fun showDeliveryNotice(msg: String) {
        if (context == null) return
        AlertDialog.Builder(context)
            .setMessage(msg)
            .setPositiveButton(getString(ResourceIds.go_to_settings)) { di: DialogInterface, _: Int ->
                onPermissionDenialOk(di)
            }
            .create().show()
    }

    private fun onPermissionDenialOk(di: DialogInterface) {
        AppUtils.openAppSettings(this, 2)
    }

    /**
     * Removes the status spacing and hides both the status list and the delivery banner.
     * bindReplacementStatus uses it when nothing is pending.
     */
    private fun hideReplacementPadding() {
        binding?.rvOrderStatus?.setMargins(0, 0, 0, 0)
        binding?.llStatusContainer?.setMargins(0, 0, 0, 0)
        binding?.llStatusContainer?.setPadding(0, 0, 0, 0)
        hideViews(binding?.rvOrderStatus)
        hideViews(binding?.deliveryBanner)
    }

    /**
     * Splits the return-policy text at its periods and uses the second piece to find the split
     * point. Everything up to and including the first period is bold, and everything after the
     * following character is the clickable link. For example, with "Closed. View policy" (19
     * chars), list[1] is " View policy" (12 chars), so boldEnd = 7. That bolds "Closed." and makes "View
     * policy" (from index 8) clickable. The text must contain at least one period.
     */
    fun showPersoRecoTitle() {
        val title = binding?.tvReturnPolicy?.text ?: return
        val list = title.split(".")
        val boldEnd = title.length - list[1].length
        // Flagged lines open the full return policy without the bottom bar. Others request seller
        // info for the stored line, or do nothing without a seller id.
        val clickableSpan: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (isDecathlon) {
                        val args = Bundle()
                        args.putBoolean("EXTRA_NO_BOTTOM_NAV_BAR", true)
                        HomeEventBus.getInstance()
                            .post(HomeEventBus.HomeEvent("INITIATE_SOLVOVAN_NAVIGATION", args))
                    } else {
                        orderLineItem?.sellerDetail?.sellerId?.let {
                            presenter.getSellerInfo(it, true)
                        }
                    }
                }
            }

        val policyText = SpannableStringBuilder(title)
        policyText.setSpan(
            StyleSpan(Typeface.BOLD), 0, boldEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The clickable part starts one character after the bold part, which skips the space after
        // the period.
        policyText.setSpan(
            clickableSpan, boldEnd + 1, title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.tvReturnPolicy?.text = policyText
        // Without LinkMovementMethod, a ClickableSpan inside a TextView never receives taps.
        binding?.tvReturnPolicy?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shown only for marketplace lines. The first 11 characters of the notice are bolded, so the
     * notice string must have at least 11 characters or setSpan throws.
     */
    private fun bindMarketplaceNotice() {
        if (!isDecathlon) {
            binding?.marketplaceNotice?.visibility = View.VISIBLE
            val notice = SpannableStringBuilder(getString(ResourceIds.marketplace_notice))
            notice.setSpan(StyleSpan(Typeface.BOLD), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.noticeLayout?.tvNotice?.text = notice
        } else {
            binding?.marketplaceNotice?.visibility = View.GONE
        }
    }

    private fun hideStatusViews() {
        // Continues only when the line has a return item whose isCancelExchange is false, or when
        // it is a replacement order. In those cases it swaps the action group for the cancelled
        // group. A missing order line or missing return item with a non-replacement order returns
        // early.
        if (orderLineItem?.returnItem?.isCancelExchange != false &&
            orderLineItem?.isReplacementOrder != true
        )
            return
        binding?.groupCancelled?.visibility = View.VISIBLE
        binding?.groupActions?.visibility = View.GONE
    }

    /**
     * The binding parameter shadows the field. When the seller name is empty, the whole seller row
     * is hidden. Otherwise the name is underlined and tapping the row goes through
     * onSellerClickTraced.
     */
    private fun bindSellerInfo(
        binding: OrderProductBinding?,
        item: PhOrderLineViewModelNew
    ) {
        if (item.sellerDetail?.sellerName.isNullOrEmpty()) {
            binding?.sellerInfo?.sellerContainer?.visibility = View.GONE
        } else {
            binding?.sellerInfo?.sellerContainer?.visibility = View.VISIBLE
            binding?.sellerInfo?.tvSoldBy?.text = context?.getString(ResourceIds.sold_by)
            val content = SpannableString(item.sellerDetail?.sellerName ?: "")
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            binding?.sellerInfo?.tvSellerName?.text = content
            binding?.sellerInfo?.root?.setOnClickListener { v ->
                clickTraced(v) { onSellerClickTraced(item) }
            }
        }
    }

    /**
     * The brand row is hidden when the name is null or empty.
     */
    private fun bindBrandName(item: PhOrderLineViewModelNew) {
        if (!item.brandName.isNullOrEmpty()) {
            binding?.tvBrand?.visibility = View.VISIBLE
            binding?.tvBrand?.text = item.brandName
        } else {
            binding?.tvBrand?.visibility = View.GONE
        }
    }

    /**
     * Works only for home-delivery, non-cancelled lines. Out for delivery: a valid EDD label shows
     * "arriving today", otherwise the delivery-status text appears. With a valid EDD label,
     * flagged lines show the EDD banner instead of the type and status texts. Otherwise the plain
     * type and status texts appear. Finally, any delivered line returns to type and status texts
     * with the EDD views hidden.
     */
    private fun bindEdd(item: PhOrderLineViewModelNew) {
        val formatDeliveryDate: CharSequence? =
            item.eddDdMmmYyyy?.let { AppUtils.getRelativeDateLabel(it) }
        val orderTypeLabel = context?.let { AppUtils.getDeliveryLabel(it, item.orderType ?: "") }
        if (orderTypeLabel == context?.getString(ResourceIds.home_delivery)) {
            val currentStatus = item.currentStatus
            if (currentStatus != null && !currentStatus.isCancelled) {
                if (item.currentStatus?.status.equals("OUT_FOR_DELIVERY")) {
                    hideViews(binding?.deliveryBanner)
                    showViews(binding?.tvOrderType)
                    binding?.tvOrderType?.text = AppUtils.getDeliveryLabel(
                        requireContext(),
                        item.orderType ?: ""
                    )
                    binding?.tvOrderType?.text?.let {
                        if (!it.equals(getString(ResourceIds.home_delivery))) {
                            binding?.ivOrderType?.setImageResource(DrawableIds.ic_store_pickup)
                        }
                    }
                    hideViews(binding?.tvDeliveryStatus)
                    if (formatDeliveryDate != "Date_is_equal" && !formatDeliveryDate.isNullOrEmpty()) {
                        showViews(binding?.tvOutForDelivery)
                        binding?.tvOutForDelivery?.text = context?.getString(ResourceIds.arriving_today)
                    } else {
                        showViews(binding?.tvDeliveryStatus)
                        binding?.tvDeliveryStatus?.text = binding?.tvDeliveryStatus?.context?.getString(
                            AppUtils.getDeliveryStatusRes(
                                item.orderType, item.currentStatus?.isDelivered == true
                            ),
                            AppUtils.shortenMonthDate(item.deliveryDateDdMmmYyyy)
                        )
                    }
                    hideViews(binding?.tvEddLabel)
                } else if (!formatDeliveryDate.isNullOrEmpty() && formatDeliveryDate != "Date_is_equal") {
                    if (item.isDecathlon) {
                        showViews(binding?.deliveryBanner)
                        hideViews(binding?.tvOrderType)
                        hideViews(binding?.tvDeliveryStatus)
                        showViews(binding?.tvEddLabel)
                        showViews(binding?.ivEddIcon)
                    }
                } else {
                    hideViews(binding?.deliveryBanner)
                    showViews(binding?.tvOrderType)
                    showViews(binding?.tvDeliveryStatus)
                    binding?.tvOrderType?.text = AppUtils.getDeliveryLabel(
                        requireContext(),
                        item.orderType ?: ""
                    )
                    binding?.tvOrderType?.text?.let {
                        if (!it.equals(getString(ResourceIds.home_delivery))) {
                            binding?.ivOrderType?.setImageResource(DrawableIds.ic_store_pickup)
                        }
                    }
                    hideViews(binding?.tvEddLabel)
                    hideViews(binding?.ivEddIcon)
                }
            }
        }
        if (item.currentStatus?.isDelivered == true) {
            hideViews(binding?.deliveryBanner)
            showViews(binding?.tvOrderType)
            showViews(binding?.tvDeliveryStatus)
            hideViews(binding?.tvEddLabel)
            hideViews(binding?.ivEddIcon)
        }
    }

    /**
     * Same routing as onSellerClick but without the policy sheet: flagged lines always post the
     * policy navigation event.
     */
    private fun onSellerClickTraced(itemObject: PhOrderLineViewModelNew) {
        if (itemObject.isDecathlon) {
            val args = Bundle()
            args.putBoolean("EXTRA_NO_BOTTOM_NAV_BAR", true)
            HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("INITIATE_SOLVOVAN_NAVIGATION", args))
        } else {
            itemObject.sellerDetail?.sellerId?.let {
                presenter.getSellerInfo(it, true)
            }
        }
    }

    /**
     * Stores the flag read by the return and replace handlers, and sets the replace button's
     * enabled, clickable and alpha state together. Its colors are set the same way whatever the
     * status.
     */
    override fun setExchangeEnabled(status: Boolean) {
        replaceEnabled = status
        binding?.btnReplace?.let {
            it.isEnabled = status
            it.alpha = if (status) 1.0f else 0.38f
            it.isClickable = status
            it.backgroundTintList =
                ColorStateList.valueOf(it.resources.getColor(ColorIds.replace_button_background))
            it.setTextColor(it.resources.getColor(ColorIds.replace_button_text))
        }
    }

    private fun bindReplacementStatus(item: PhOrderLineViewModelNew) {
        // The pending replacement text comes from the order only while it is undelivered. A return
        // item's status always overrides it.
        var replacementStatus: CharSequence? = if (item.currentStatus?.isDelivered == false) {
            item.replacementStatus
        } else {
            ""
        }
        item.returnItem?.replacementStatus?.let { replacementStatus = it }
        // A missing current status counts as not pending
        val isPending = item.currentStatus?.isDelivered == false &&
            item.currentStatus?.isCancelled == false
        if (!isPending && replacementStatus.isNullOrEmpty()) {
            hideReplacementPadding()
            return
        }
        showViews(binding?.rvOrderStatus)
        binding?.rvOrderStatus?.setMargins(0, 10, 0, 0)
        binding?.llStatusContainer?.setMargins(0, 10, 0, 0)
        binding?.llStatusContainer?.setPadding(0, 0, 0, 10)
    }

    /**
     * Maps the return item's replacement status to the exchange button. Initiated keeps it labeled
     * "exchange" at full alpha. Cancelled and confirmed disable it. A requested cancellation shows
     * the requested label at half alpha and sets isCancelAction. All four known groups may then
     * switch to the cancelled group. Null or any other value enables the button.
     */
    private fun bindCancelState(item: String?) {
        when (item) {
            "EXCHANGE_INITIATED", "REPLACEMENT_INITIATED" -> {
                isCancelAction = false
                binding?.btnExchange?.let {
                    it.setTextColor(it.resources.getColor(ColorIds.action_text))
                    it.text = getString(ResourceIds.exchange)
                    it.alpha = 1f
                }
                hideStatusViews()
            }

            "EXCHANGE_CANCELLED", "REPLACEMENT_CANCELLED" -> {
                setActionButton(getString(ResourceIds.exchange), false)
                hideStatusViews()
            }

            "EXCHANGE_CANCELLATION_INITIATED", "REPLACEMENT_CANCELLATION_INITIATED" -> {
                isCancelAction = true
                binding?.btnExchange?.let {
                    it.setTextColor(it.resources.getColor(ColorIds.action_text))
                    it.text = getString(ResourceIds.cancellation_requested)
                    it.alpha = 0.5f
                }
                hideStatusViews()
            }

            "EXCHANGE_CONFIRMED", "REPLACEMENT_CONFIRMED" -> {
                setActionButton(getString(ResourceIds.exchange), false)
                hideStatusViews()
            }

            else -> {
                setActionButton(getString(ResourceIds.exchange), true)
            }
        }
    }

    /**
     * Same mapping for a replacement order's own status, with two differences. A cancelled order
     * that already has a delivery date keeps the actions group visible. A confirmed order only
     * shows the actions group and leaves the button as it was.
     */
    private fun bindReplacementOrderState(replacementStatus: String?, deliveryDate: String?) {
        when (replacementStatus) {
            "EXCHANGE_INITIATED", "REPLACEMENT_INITIATED" -> {
                isCancelAction = false
                binding?.btnExchange?.let {
                    it.setTextColor(it.resources.getColor(ColorIds.action_text))
                    it.text = getString(ResourceIds.exchange)
                    it.alpha = 1.0f
                }
                hideStatusViews()
            }

            "EXCHANGE_CANCELLED", "REPLACEMENT_CANCELLED" -> {
                setActionButton(getString(ResourceIds.exchange), false)
                hideStatusViews()
                if (!deliveryDate.isNullOrEmpty()) {
                    binding?.groupCancelled?.visibility = View.GONE
                    binding?.groupActions?.visibility = View.VISIBLE
                }
            }

            "EXCHANGE_CANCELLATION_INITIATED", "REPLACEMENT_CANCELLATION_INITIATED" -> {
                isCancelAction = true
                binding?.btnExchange?.let {
                    it.setTextColor(it.resources.getColor(ColorIds.action_text))
                    it.text = getString(ResourceIds.cancellation_requested)
                    it.alpha = 0.5f
                }
                hideStatusViews()
            }

            "EXCHANGE_CONFIRMED", "REPLACEMENT_CONFIRMED" -> {
                binding?.groupCancelled?.visibility = View.GONE
                binding?.groupActions?.visibility = View.VISIBLE
            }

            else -> {
                setActionButton(getString(ResourceIds.exchange), true)
            }
        }
    }

    companion object {
        private const val TAG = "ZalteRixAddToCartBottomSheetDialogFragment"
    }
}
