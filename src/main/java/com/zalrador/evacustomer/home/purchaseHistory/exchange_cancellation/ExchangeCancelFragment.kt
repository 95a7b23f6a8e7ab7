/*
 * Shows one order line, loads cancel reasons through the presenter and lets the user pick one to
 * cancel a return or exchange. The presenter is started in onAttach, and onViewCreated then reads
 * the seller, order line and main-order flag from the arguments before the list and button are
 * wired. Results come back through showCancelReasons, showError and onCancellationSuccess. The
 * last of these builds a bundle for the thank-you screen and posts it as a NAVIGATE_THANK_YOU
 * event. The binding exists only between onCreateView and onDestroyView, and every use goes
 * through a null-safe call so that late callbacks do nothing.
 */
package com.zalrador.evacustomer.home.purchaseHistory.exchange_cancellation

import android.content.Context
import android.os.Bundle
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEvent
import app.cancelreason.CancelReasonPresenter
import app.cancelreason.CancelReasonView
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.orderCancel.CancelReason
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnCancellationResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.common.data.dto.returns.NewExchangeCancellationRequest
import com.zalrador.evacustomer.home.HomeAnalytics
import app.ui.binding.AnimatedListBinding
import app.imaging.ImageLoader
import res.R
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils

class ExchangeCancelFragment : BaseFragment<CancelReasonPresenter>(), CancelReasonView,
    CancelReasonAdapter.CancelReasonListener {
    /**
     * Filled from the arguments in onViewCreated and shared by the checkout click, showOrderLine
     * and onCancellationSuccess.
     */
    private var sellerDetail: SellerDetail? = null
    private var orderLine: PhOrderLineViewModelNew? = null
    private var isFromMainOrder = false
    /**
     * Created on first use and held by the fragment, so its selection survives view recreation; it
     * reports picks back through onReasonSelected.
     */
    private val cancelReasonAdapter by lazy {
        CancelReasonAdapter(this)
    }

    private var binding: AnimatedListBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once for each fragment creation, not again when the view is rebuilt.
        sendEvent(AnalyticsEvent.screenView("Cancel_Reason"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AnimatedListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag is set before start, and start runs on every attach.
        presenterReleasedOnDetach = true
        presenter.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to false when the arguments or the key are missing.
        isFromMainOrder = arguments?.getBoolean("EXTRA_IS_FROM_MAIN_ORDER", false) ?: false
        // API 33 added the typed getParcelable; older versions use the untyped overload. Both
        // return null when the key is absent.
        sellerDetail = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("SellerDetails", SellerDetail::class.java)
        } else {
            arguments?.getParcelable<SellerDetail>("SellerDetails")
        }
        orderLine = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("extra_order_line", PhOrderLineViewModelNew::class.java)
        } else {
            arguments?.getParcelable<PhOrderLineViewModelNew>("extra_order_line")
        }
        // Must come after orderLine is read, because it renders nothing when orderLine is null.
        showOrderLine()
        HomeAnalytics.getInstance().post(
            HomeAnalytics.HomeEvent(
                "UPDATE_EXCHANGE_SCREEN_TOOLBAR", bundleOf(
                    "toolBarTitle" to getString(R.string.RETURN_CANCELLATION)
                )
            )
        )

        binding?.run {
            itemsView.layoutManager = LinearLayoutManager(context)
            itemsView.adapter = cancelReasonAdapter
            // The order id may be null; the reasons arrive in showCancelReasons, or an error
            // arrives in showError.
            presenter.loadCancelReasons(arguments?.getString("extra_order_id"))
            checkoutButton.setOnClickListener {
                val selectedReason = cancelReasonAdapter.getSelectedReason()
                // The dimmed button still accepts clicks, so an empty selection is caught here
                // with a toast and no request is sent.
                if (selectedReason == null) {
                    getString(R.string.select_cancel_reason).run {
                        customWishlistAddedToastMessageWithImage(this, false)
                    }
                } else {
                    val orderId = arguments?.getString("extra_order_id")
                    sendEvent(
                        AnalyticsEvent.orderCancel(
                            orderId,
                            arguments?.getString("EXTRA_ORDER_PART_ID"),
                            selectedReason,
                            "Cancel_Reason"
                        )
                    )

                    // These values are stored in this fragment's own arguments bundle; if the
                    // fragment has no arguments, nothing is stored.
                    arguments?.putParcelable("SellerDetails", sellerDetail);
                    arguments?.putString("EXTRA_REASON", selectedReason);
                    arguments?.putString("source", "ExchangeCancelFragment")
                    var partId: String?
                    if (isFromMainOrder) {
                        partId = orderLine?.returnItem?.newPartId
                    } else {
                        partId = orderLine?.orderPartId;
                    }
                    presenter.cancelReturn(
                        partId,
                        NewExchangeCancellationRequest(cancelReasonAdapter.getSelectedReason() ?: "")
                    )
                }
            }
        }
        // The button starts dimmed and only brightens once onReasonSelected fires.
        setCheckoutEnabled(false)
    }

    private fun showOrderLine() {
        orderLine?.run {
            // The pixel size requests a square image, for example 96 gives "?f=96x96".
            val imageSize = AppUtils.getIconSizePx(context)
            binding?.run {
                toolbar.run {
                    ImageLoader.with(root.context)
                        .load(productImage + "?f=${imageSize}x${imageSize}")
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .into(imageLeft)
                    subtitleText.text = brand ?: ""
                    detailText.text = productName ?: ""
                    priceText.text = getString(R.string.qty_1dx, qty)
                    actionText.text = getString(R.string.size_1s, size ?: "")
                    titleText.text =
                        getString(R.string.total_amount_1s, formatTotal(sellingPrice, qty))
                    ViewUtils.hideInFragment(
                        this@ExchangeCancelFragment,
                        imageRight
                    )
                }
            }
        }
    }

    private fun setCheckoutEnabled(enable: Boolean) {
        // Only the opacity changes; the click listener stays active in both states.
        binding?.checkoutButton?.alpha = if (enable) 1.0f else 0.5f
    }

    private fun formatTotal(sellingPrice: Double, qty: Int): String {
        return AppUtils.formatRupees(sellingPrice * qty)
    }

    /**
     * Hides the content, shows the bottom area with the error text and turns the header into a
     * retry for loading reasons. Each call replaces the previous click listener.
     */
    override fun showError(resId: Int) {
        binding?.run {
            ViewUtils.hideInFragment(
                this@ExchangeCancelFragment,
                contentLayout,
                summaryCard
            )
            ViewUtils.makeVisibleInFragment(
                this@ExchangeCancelFragment,
                bottomLayout
            )
            totalText.text = getString(resId)
            headerText.setOnClickListener {
                ViewUtils.hideInFragment(this@ExchangeCancelFragment, bottomLayout)
                presenter.loadCancelReasons(arguments?.getString("extra_order_id"))
            }
        }
    }

    override fun onReasonSelected(pos: Int) {
        setCheckoutEnabled(true)
        // Posted so the scroll runs on a later main-thread pass rather than inside the adapter's
        // selection callback.
        binding?.itemsView?.post {
            // scroll the list to the selected reason
            binding?.itemsView?.scrollToPosition(pos)
        }
    }

    override fun showCancelReasons(cancelReasonArray: ArrayList<*>) {
        ViewUtils.makeVisibleInFragment(
            this@ExchangeCancelFragment,
            binding?.contentLayout
        )
        // The list is treated as holding CancelReason elements.
        cancelReasonAdapter.setCancelReasons(cancelReasonArray as ArrayList<CancelReason>)

    }

    override fun onCancellationSuccess(response: ReturnCancellationResponse?) {
        val bundle = Bundle()
        bundle.putParcelable("extra_order_line", orderLine)
        bundle.putString("extra_order_number", orderLine?.orderId)
        // If orderLine is null, this stores the text "null".
        bundle.putString("extra_selected_qty", orderLine?.qty.toString())
        var cancelMode: String
        var replacementStatus = orderLine?.replacementStatus
        var returnStatus = orderLine?.returnItem?.returnType
        // If replacementStatus is null, the return type decides: "EXCHANGE_RETURN" gives
        // CANCEL_EXCHANGE and anything else gives CANCEL_REPLACEMENT. Otherwise only
        // "EXCHANGE_INITIATED" gives CANCEL_EXCHANGE, whatever the return type is.
        if(replacementStatus == null){
            cancelMode = "CANCEL_REPLACEMENT"
            if(returnStatus == "EXCHANGE_RETURN"){
                cancelMode = "CANCEL_EXCHANGE"
            }

        }else{
            cancelMode = "CANCEL_REPLACEMENT"
            if(orderLine?.replacementStatus == "EXCHANGE_INITIATED"){
                cancelMode = "CANCEL_EXCHANGE"
            }
        }

        bundle.putString("extra_refund_replacement_mode", cancelMode)
        // The thank-you screen is reached through this event rather than by navigating from here
        // directly.
        HomeAnalytics.getInstance().post(
            HomeAnalytics.HomeEvent(
                "NAVIGATE_THANK_YOU", bundle
            )
        )

    }

    companion object FragmentCompanion
}
