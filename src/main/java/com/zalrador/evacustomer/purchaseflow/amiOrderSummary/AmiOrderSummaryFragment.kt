/*
 * Shows a per-seller order summary list and turns seller or payment clicks into checkout events on
 * the purchase flow bus. onAttach starts the presenter and builds the adapter, handing it this
 * fragment as its listener. onViewCreated then either asks the presenter to load the summary or
 * replays the list that showCartList cached through AppUtils. The presenter calls back through the
 * ModeView methods. Both click paths end in sendAfterShippingCheckout, which copies the lines into
 * a Bundle and posts it.
 */
package com.zalrador.evacustomer.purchaseflow.amiOrderSummary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.imaging.GlideRequests
import app.imaging.ImageLoader
import app.res.ResourceIds2
import app.ui.binding.LottieListBinding3
import cartlist.CartAdapter
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.cart.CartItem.CartProducts
import com.zalrador.evacustomer.common.data.dto.payment_summery.CartItem
import com.zalrador.evacustomer.common.data.dto.payment_summery.TopCartData
import com.zalrador.evacustomer.common.data.dto.payment_summery.ViewDataModel
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus.FlowEvent
import paymentsummary.ModeView
import paymentsummary.PaymentSummaryPresenter

class AmiOrderSummaryFragment : BaseFragment<PaymentSummaryPresenter>(), ModeView, OnItemClickListener {

    /**
     * Set in onCreateView; every view access goes through ?., so calls made before inflation do
     * nothing.
     */
    private var binding: LottieListBinding3? = null
    /**
     * Created in onAttach and null until then, so showCartList would set no items if it ran
     * earlier.
     */
    private var adapter: CartAdapter? = null
    lateinit var helper: ImpressionTracker

    companion object {
        /**
         * Same value as View.GONE; it hides whichever of the animation or the list is not being
         * shown.
         */
        private const val VISIBILITY_GONE = 8
    }

    override fun showCartList(viewList: List<ViewDataModel>?) {
        // A null list is ignored. Otherwise the list is cached through AppUtils so onViewCreated
        // can show it again without reloading, then handed to the adapter, and a new sticky-header
        // layout manager is attached on each call.
        viewList?.let { list ->
            context?.let { ctx ->
                AppUtils.saveAmiData(list, ctx)
            }
            adapter?.setItems(list)
            val layoutManager = StickyHeadersLinearLayoutManager<CartAdapter>(context)
            binding?.recyclerView?.apply {
                this.layoutManager = layoutManager
                // Inside apply, adapter means the RecyclerView's property, so the qualified
                // reference is needed to reach the fragment's field.
                adapter = this@AmiOrderSummaryFragment.adapter
            }
        }
    }

    override fun showContent(show: Boolean) {
        // A true value shows the loading animation and hides the list; false swaps the two.
        binding?.animationView?.visibility = if (show) View.VISIBLE else VISIBILITY_GONE
        binding?.recyclerView?.visibility = if (show) VISIBILITY_GONE else View.VISIBLE
    }

    override fun showError(msg: Int?, btnMsg: Int, errorCode: String?) {
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    /**
     * Only isDecathlon == true selects the true flag; false or a null header goes to the else
     * branch. Neither branch posts anything unless both sellerHeader and sellerId are non-null.
     * Example: a header with isDecathlon null and sellerId present posts with the flag false and
     * the header's totalAmount.
     */
    override fun onCartItemClick(model: CartItem) {
        if (model.sellerHeader?.isDecathlon == true) {
            model.sellerHeader?.let { sellerHeader ->
                model.sellerId?.let { sellerId ->
                    sendAfterShippingCheckout(
                        true,
                        sellerHeader.totalAmount,
                        sellerId,
                        model.cartLines
                    )
                }
            }
        } else {
            model.sellerHeader?.let { sellerHeader ->
                model.sellerId?.let { sellerId ->
                    sendAfterShippingCheckout(
                        false,
                        sellerHeader.totalAmount,
                        sellerId,
                        model.cartLines
                    )
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenterReleasedOnDetach = true
        // start runs before observeStoreState, and the adapter is built here so that it exists
        // before onViewCreated can call showCartList.
        presenter.start()
        presenter.observeStoreState()
        val glideRequests: GlideRequests = ImageLoader.with(context)
        adapter = CartAdapter(context, glideRequests, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A true EXTRA_RELOAD argument fetches fresh data; a false value or missing arguments
        // replays the last list saved by showCartList.
        if (arguments?.getBoolean("EXTRA_RELOAD") == true) {
            presenter.loadPaymentSummary()
        } else {
            context?.let {
                showCartList(AppUtils.loadAmiData(it))
            }
        }
    }

    /**
     * The incoming lines are the payment-summary CartItem.CartProducts, while the event carries
     * the cart DTO CartProducts imported above; the two types are copied field by field.
     */
    private fun sendAfterShippingCheckout(
        isDecathlon: Boolean,
        cartTotal: Double,
        sellerID: String,
        cartLines: ArrayList<CartItem.CartProducts>?
    ) {
        // Converts the payment summary lines into cart lines for the checkout event
        val eventCartLines: ArrayList<CartProducts> = ArrayList<CartProducts>()
        // A null cartLines leaves the list empty, and the event is still posted.
        cartLines?.forEach {
            eventCartLines.add(
                CartProducts(
                    image = it.image,
                    itemName = it.itemName,
                    modelCode = it.modelCode,
                    discountAmt = it.discountAmt,
                    mrp = it.mrp,
                    ukSize = it.ukSize,
                    brandSize = it.brandSize,
                    priceLabel = it.priceLabel,
                    discountPercentage = it.discountPercentage,
                    slashedPrice = it.slashedPrice,
                    showSlash = it.showSlash,
                    cartLineId = it.cartLineId,
                    averageRating = it.averageRating,
                    isStockAvailable = it.isStockAvailable,
                    availableQuantity = it.availableQuantity,
                    quantity = it.quantity,
                    availabilityMessage = it.availabilityMessage,
                    finalPrice = it.finalPrice,
                    viewType = it.viewType,
                    lineType = it.lineType,
                    itemCode = it.itemCode,
                    analytics = it.analytics,
                    reviewCount = it.reviewCount,
                    stickerName = it.stickerName,
                    brand = it.brand,
                    lifeCycle = it.lifeCycle,
                    productCategory = it.productCategory
                )
            )
        }
        // The shipping charge is fixed at 0.0 and the summary and cart-page flags are constant;
        // the final-order flag reads presenter.allSellerPaymentDone at click time. Example:
        // cartTotal 1299.0, seller S1, flag false gives totalAmount 1299.0, extra_is_decathlon
        // false, extra_seller_id S1.
        val extras: Bundle = Bundle()
        extras.putDouble("totalAmount", cartTotal)
        extras.putDouble("extra_shipping_charge", 0.0)
        extras.putBoolean("extra_is_decathlon", isDecathlon)
        extras.putBoolean("extra_is_ami_order_summery", true)
        extras.putBoolean("extra_is_from_cart_page", false)
        extras.putBoolean("extra_is_final_order", presenter.allSellerPaymentDone)
        extras.putString("extra_seller_id", sellerID)
        extras.putParcelableArrayList("EXTRA_CART_LIST", eventCartLines)
        // Posted on the shared bus singleton under ACTION_AFTER_SHIPPING_CHECKOUT; its subscribers
        // receive the Bundle.
        PurchaseFlowEventBus.getInstance().post(
            FlowEvent(
                "ACTION_AFTER_SHIPPING_CHECKOUT",
                extras
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The toolbar is updated through the bus rather than directly, and the title is posted
        // again on every onCreateView.
        val data = Bundle()
        data.putString("toolbarTitle", getString(ResourceIds2.ami_order_summary_title))
        PurchaseFlowEventBus.getInstance()
            .post(FlowEvent("update_toolbar", data))

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LottieListBinding3.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    /**
     * Makes the same choice as onCartItemClick but takes cartTotal from topCartData: isDecathlon
     * must be exactly true to set the flag, and a null sellerId posts nothing.
     */
    override fun onPaymentClick(topCartData: TopCartData) {
        if (topCartData.isDecathlon == true) {
            topCartData.sellerId
                ?.let {
                    sendAfterShippingCheckout(
                        isDecathlon = true,
                        cartTotal = topCartData.cartTotal,
                        sellerID = it,
                        cartLines = topCartData.cartLines
                    )
                }
        } else {
            topCartData.sellerId?.let {
                sendAfterShippingCheckout(
                    false,
                    topCartData.cartTotal,
                    it,
                    topCartData.cartLines
                )
            }
        }
    }

}
