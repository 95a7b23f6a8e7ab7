/*
 * Shows the confirmation screen after a replacement, exchange, return or cancellation request,
 * choosing its layout from the fragment arguments. onViewCreated reads extra_screen_mode to pick
 * one of three layouts, and the default layout starts an auto-scrolling banner carousel whose
 * adapter is built in showEligibleItems. Unless extra_is_pod_cancel is set, it also fills the
 * order-line card through bindOrderLine. Toolbar titles and every navigation are posted as
 * HomeAnalytics events rather than handled here, and the Handler and page-change callback share
 * autoScrollRunnable, which onDestroyView cancels.
 */
package com.zalrador.evacustomer.home.exchange

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.exchange.ExchangeListPresenter
import app.exchange.ReplacementThankYouView
import app.imaging.ImageLoader
import app.productdetail2.ImageAdapter
import app.res.ResourceIds2
import app.ui.binding.ReplacementThankYouBinding
import analytics2.AnalyticsEvent2
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementThankYouResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.gson.Gson
import com.google.gson.JsonParser
import tracing.ClickTracer

class ReplacementThankYouFragment : BaseFragment<ExchangeListPresenter>(), ReplacementThankYouView {

    /**
     * Set in onCreateView; being lateinit, any access before that throws.
     */
    private lateinit var binding: ReplacementThankYouBinding
    /**
     * Created only in the default screen mode by initHandler, so onDestroyView checks
     * isInitialized before using it.
     */
    private lateinit var handler: Handler
    /**
     * Rebuilt from scratch on each showEligibleItems call and handed to the banner adapter.
     */
    private lateinit var imageList: ArrayList<String>
    private var imagePagerAdapter: ImageAdapter? = null
    /**
     * Kept as a single instance so removeCallbacks can find and cancel the exact pending post.
     */
    private val autoScrollRunnable: Runnable = Runnable { this.advanceCarousel() }

    private fun initHandler() {
        // Binds to the calling thread's looper; the !! throws if that thread has none, which
        // onViewCreated running on the main thread avoids.
        handler = Handler(Looper.myLooper()!!)
        // The handler is assigned first so it exists before the page-change callback registered
        // afterwards posts to it.
        presenter.loadCards()
    }

    // Moves the banner carousel one page forward, wrapping back to the first page after the last.
    private fun advanceCarousel() {
        // With 3 pages, current item 2 meets itemCount - 1 = 2 and goes to 0, while item 1 goes to
        // 2. With no adapter the count is 0, the bound is -1 and the pager is set to 0.
        if (this.binding.bannerPager.getCurrentItem() >= (this.binding.bannerPager.adapter?.itemCount ?: 0) - 1) {
            this.binding.bannerPager.setCurrentItem(0)
        } else {
            this.binding.bannerPager.setCurrentItem(this.binding.bannerPager.getCurrentItem() + 1)
        }
    }

    private fun bindOrderLine(orderLineItem: PhOrderLineViewModelNew, orderNumber: String?) {
        val context = getContext()
        // The density is scaled by 96 before truncating. For example, a density of 1.5 gives
        // 144, which requests "?f=144x144" on the image URL.
        val densityPixels = (AppUtils.getDensity(context) * 96).toInt()
        // Sent before the context check, so it goes out even when getContext returns null.
        sendEvent(AnalyticsEvent2.factory.exchangeThankYou("Replacement-Thank-You", orderLineItem.modelId, this.arguments?.getString("extra_return_reason"), this.arguments?.getString("extra_return_subreason")))
        if (context != null) {
            val bundle = this.arguments
            val orderType = bundle?.getString("extra_refund_replacement_mode")
            val nextOrderMessage: String
            // Each branch assigns nextOrderMessage exactly once, as the val requires. REPLACEMENT
            // and EXCHANGE share a title and differ only in message; the two cancel modes also
            // show the tab layout and hide section one.
            if (orderType == "REPLACEMENT") {
                nextOrderMessage = context.getString(ResourceIds2.shortcutTarget)
                updateToolbarTitle(getString(ResourceIds2.removeWhitespace))
            } else if (orderType == "EXCHANGE") {
                nextOrderMessage = getString(ResourceIds2.promotionUpgradeHeader)
                updateToolbarTitle(getString(ResourceIds2.removeWhitespace))
            } else if (orderType == "CANCEL_EXCHANGE") {
                ViewUtils.show(this, this.binding.tabLayout)
                nextOrderMessage = getString(ResourceIds2.promotionRedeemSegment)
                updateToolbarTitle(getString(ResourceIds2.orderNumberFormat))
                this.binding.sectionOne.messageText.setText(getString(ResourceIds2.installmentLabelTemplate))
                ViewUtils.hide(this, this.binding.sectionOne.root)
            } else if (orderType == "CANCEL_REPLACEMENT") {
                ViewUtils.show(this, this.binding.tabLayout)
                nextOrderMessage = getString(ResourceIds2.promotionGiftCountRow)
                updateToolbarTitle(getString(ResourceIds2.orderNumberFormat))
                this.binding.sectionOne.messageText.setText(getString(ResourceIds2.installmentLabelTemplate))
                ViewUtils.hide(this, this.binding.sectionOne.root)
            } else {
                // Reached for any other mode, including a missing one; only this path logs the
                // refundPair event, reading the refund mode from EXTRA_REFUND_MODE.
                nextOrderMessage = getString(ResourceIds2.promotionSuggestionsCountRow)
                updateToolbarTitle(getString(ResourceIds2.invoiceInfoLine1))
                logFirebaseEvent(AnalyticsEvent2.factory.refundPair(orderLineItem, "Replacement-Thank-You", this.arguments?.getString("EXTRA_REFUND_MODE")))
            }
            this.binding.stockText.setText(nextOrderMessage)
            this.binding.ratingText.setText(context.getString(ResourceIds2.circleProgressTextBackgroundSnapshot, orderNumber))
            val itemBinding = this.binding.sectionTwo
            // Requests a square image sized by densityPixels and fades it in once loaded.
            val responseType = ImageLoader.with(context).load(orderLineItem.productImage + "?f=" + densityPixels + "x" + densityPixels)
            responseType.transition(GenericTransitionOptions.with(android.R.anim.fade_in)).into(itemBinding.imageRight)
            itemBinding.subtitleText.setText(orderLineItem.brand ?: "")
            itemBinding.detailText.setText(orderLineItem.productName ?: "")
            val args = this.arguments
            val qty: String? = args?.getString("extra_selected_qty")
            // A missing quantity counts as 0; a non-numeric string makes toInt throw
            // NumberFormatException.
            val selectedQty = (if (qty != null) qty.toInt() else 0)
            itemBinding.priceText.setText(context.getString(ResourceIds2.loyaltyPointsMessage, selectedQty))
            itemBinding.actionText.setText(context.getString(ResourceIds2.refundSwitchOnAfterTwoDays, orderLineItem.size ?: ""))
            // The line total is sellingPrice times selectedQty, so 499 with quantity "2" gives 998
            // before formatting, and a missing quantity gives 0.
            itemBinding.titleText.setText(context.getString(ResourceIds2.orderPreferencesInfo, AppUtils.formatRupeesNoSpaces((orderLineItem.sellingPrice * selectedQty), 2)))
            ViewUtils.show(this, itemBinding.imageLeft)
        }
    }

    /**
     * The fragment does not set the toolbar itself; it puts the title in a Bundle under
     * toolBarTitle and leaves applying it to whatever receives the UPDATE_EXCHANGE_SCREEN_TOOLBAR
     * event.
     */
    private fun updateToolbarTitle(title: String) {
        val bundle = Bundle()
        bundle.putString("toolBarTitle", title)
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_EXCHANGE_SCREEN_TOOLBAR", bundle))
    }

    /**
     * Each incoming string must be a JSON array of image objects, since getAsJsonArray throws
     * IllegalStateException otherwise. Every element adds one URL, so two strings holding 2 and 3
     * objects give 5 pages.
     */
    override fun showEligibleItems(imagesList: ArrayList<String>) {
        this.imageList = ArrayList()
        for (element in imagesList) {
            for (imageContent in JsonParser().parse(element).getAsJsonArray()) {
                val image = Gson().fromJson(imageContent, ReplacementThankYouResponse.ImageContent::class.java)
                // The URL field follows presenter.query: REPLACEMENT uses imgUrl, EXCHANGE uses
                // imgUrlExchange, and anything else, including the empty string set when no mode
                // was passed, uses imgUrlReturn. A null field becomes an empty entry that still
                // counts as a page.
                if (presenter.query == "REPLACEMENT") {
                    this.imageList.add(image.imgUrl ?: "")
                } else if (presenter.query == "EXCHANGE") {
                    this.imageList.add(image.imgUrlExchange ?: "")
                } else {
                    this.imageList.add(image.imgUrlReturn ?: "")
                }
            }
        }
        val context = this.binding.tabLayout.getContext()
        val imagePagerAdapter = ImageAdapter(this.imageList, context)
        this.imagePagerAdapter = imagePagerAdapter
        this.binding.bannerPager.setAdapter(imagePagerAdapter)
        this.binding.pageIndicator.setViewPager(this.binding.bannerPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = ReplacementThankYouBinding.inflate(inflater, container, false)
        this.binding = binding
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            val extraScreenMode = bundle.getString("extra_screen_mode")
            // A null or unknown mode falls to the else branch, the only one that creates the
            // handler and starts the carousel.
            when (extraScreenMode) {
                "Address_Cancel_Common" -> {
                    this.binding.shippingText.setText(getString(ResourceIds2.promotionUpgradeSection))
                    this.binding.reviewText.setText(getString(ResourceIds2.circleProgressTextBackgroundSnapshot, this.arguments?.getString("extra_order_number")))
                    ViewUtils.show(this, this.binding.actionText)
                    // A non-empty EXTRA_SCREEN_WRONG sets the literal text Request Submitted; an
                    // empty or missing one uses the string resource instead.
                    val extraScreenWrong: String? = this.arguments?.getString("EXTRA_SCREEN_WRONG", "")
                    if (extraScreenWrong != null && extraScreenWrong.length > 0) {
                        this.binding.shippingText.setText("Request Submitted")
                    } else {
                        this.binding.shippingText.setText(getContext()?.getString(ResourceIds2.layoutMarginVertical))
                    }
                }
                "Refund_Mode", "Cancel_Reason" -> {
                    // Refund and cancel-reason screens show the scroll content and hide the
                    // header, the product card and the stock and rating texts; only Cancel_Reason
                    // also fills actionText from pod_cancel_msg.
                    ViewUtils.show(this, this.binding.contentScroll)
                    ViewUtils.hide(this, this.binding.headerLayout)
                    ViewUtils.hide(this, this.binding.sectionTwo.root, this.binding.stockText, this.binding.ratingText)
                    val context = getContext()
                    this.binding.shippingText.setText(context?.getString(ResourceIds2.eligibleOrderLinesHeader))
                    this.binding.reviewText.setText(getString(ResourceIds2.circleProgressTextBackgroundSnapshot, bundle.getString("extra_order_id")))
                    if (extraScreenMode == "Cancel_Reason") {
                        this.binding.actionText.setText(bundle.getString("pod_cancel_msg"))
                    }
                    this.binding.subtitleText.setOnClickListener { clickedView -> traceClick(clickedView) { this.onContinueShoppingClick(it) } }
                    this.binding.cartLayout.setOnClickListener { clickedView -> traceClick(clickedView) { this.onViewOrdersClick(it) } }
                }
                else -> {
                    ViewUtils.hide(this, this.binding.contentScroll)
                    ViewUtils.show(this, this.binding.headerLayout)
                    ViewUtils.hide(this, this.binding.sectionTwo?.bottomContainer)
                    initHandler()
                    // Each page selection cancels the pending advance and schedules a new one 2000
                    // ms later; the page change made by advanceCarousel triggers the next
                    // selection, so the carousel keeps cycling and a manual swipe also restarts
                    // the wait.
                    this.binding.bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // Restart the auto-scroll timer whenever the page changes.
                            this@ReplacementThankYouFragment.handler.removeCallbacks(this@ReplacementThankYouFragment.autoScrollRunnable)
                            this@ReplacementThankYouFragment.handler.postDelayed(this@ReplacementThankYouFragment.autoScrollRunnable, 2000L)
                        }
                    })
                }
            }
            // getBoolean defaults to false, so a missing flag still binds the order line.
            if (!bundle.getBoolean("extra_is_pod_cancel")) {
                val orderLineItem = bundle.getParcelable("extra_order_line") as PhOrderLineViewModelNew?
                val orderNumber = bundle.getString("extra_order_number")
                val refundReplacementMode = bundle.getString("extra_refund_replacement_mode") ?: ""
                // The mode, or an empty string when missing, becomes presenter.query, which
                // showEligibleItems uses to choose the image URL field.
                this.presenter.query = refundReplacementMode
                if (orderLineItem != null) {
                    // Skipped when no order-line parcel was passed, leaving the product card
                    // unfilled.
                    this.bindOrderLine(orderLineItem, orderNumber)
                }
            }
        }
        // These listeners are set for every screen mode, including a null bundle, and each routes
        // through traceClick.
        this.binding.titleText.setOnClickListener { clickedView -> traceClick(clickedView) { this.onBackHomeClick(it) } }
        this.binding.menuLayout.setOnClickListener { clickedView -> traceClick(clickedView) { this.onViewHistoryClick(it) } }
        this.binding.subtitleText.setOnClickListener { clickedView -> traceClick(clickedView) { this.onGoHomeClick(it) } }
        this.binding.cartLayout.setOnClickListener { clickedView -> traceClick(clickedView) { this.onOrdersLinkClick(it) } }
    }

    override fun onDestroyView() {
        // The handler exists only in the default mode, so without this check other modes would
        // throw UninitializedPropertyAccessException; removing the runnable stops advanceCarousel
        // from touching the binding after the view is gone.
        if (this::handler.isInitialized) {
            handler.removeCallbacks(autoScrollRunnable)
        }
        super.onDestroyView()
    }

    // Runs a click handler between the click tracer's enter and exit callbacks.
    private fun traceClick(view: View, onClick: (View) -> Unit) {
        ClickTracer.enter(view)
        // The finally block keeps exit paired with enter even if the click handler throws.
        try {
            onClick(view)
        } finally {
            ClickTracer.exit()
        }
    }

    /**
     * Like the other click handlers, this only posts a navigation event with no payload, so the
     * event name alone decides the destination.
     */
    private fun onContinueShoppingClick(v: View) {
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_HOME_FRAGMENT", null))
    }

    private fun onViewOrdersClick(v: View) {
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PURCHASE_HISTORY", null))
    }

    private fun onBackHomeClick(v: View) {
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_HOME_FRAGMENT", null))
    }

    private fun onViewHistoryClick(v: View) {
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PURCHASE_HISTORY", null))
    }

    private fun onGoHomeClick(v: View) {
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_HOME_FRAGMENT", null))
    }

    /**
     * Posts the same purchase-history event as onViewOrdersClick and onViewHistoryClick.
     */
    private fun onOrdersLinkClick(v: View) {
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PURCHASE_HISTORY", null))
    }

    companion object
}
