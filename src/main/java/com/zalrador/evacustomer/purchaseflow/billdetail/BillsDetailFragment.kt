/*
 * Shows the details of one order as a single list built from summary items that the presenter
 * supplies. When the view is created, the fragment posts a toolbar update on the purchase-flow
 * event bus. It then either hands a parceled order to the presenter or asks the presenter to load
 * the order by id. The presenter answers through displayItems, showMessage or
 * onPaymentStatusUpdate. displayItems turns each item into an adapter and also builds a key that
 * it sends back through loadBillWithDeviceId. Payment-status updates change the presenter's cached
 * billList in place and redraw it, and every view access goes through the nullable binding.
 */
package com.zalrador.evacustomer.purchaseflow.billdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import analytics2.AnalyticsEvent2
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.checkout.CartRepository
import app.imaging.ImageLoader
import app.purchase.AddressAdapter
import app.purchase.OrderAdapter
import app.purchase.OrderSummaryAdapter
import app.purchase.PaymentDetailsAdapter
import app.purchase.PaymentDetailsAdapter2
import app.purchase.StoreSummaryAdapter
import billdetail.BillDetailPresenter
import app.res.ResourceIds2
import app.ui.binding.LottieRecyclerBinding
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.ItemOrderSummaryViewModel
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhViewModelNew
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus

class BillsDetailFragment : BaseFragment<BillDetailPresenter>(),
    BillDetailContract.BillDetailView, OrderSummaryAdapter.OrderSummaryListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window every binding?. call
     * does nothing.
     */
    private var binding: LottieRecyclerBinding? = null

    /**
     * Joins the parts with underscores and the model ids with commas, e.g. total "12.5", id "A1"
     * and [m1, m2] give "12.5_A1_m1,m2"; an empty id list leaves a trailing "_".
     */
    private fun buildOrderKey(totalAmount:String,orderId:String,modelIdList:ArrayList<String>): String {
        return totalAmount+"_"+ orderId+"_"+modelIdList.joinToString(",")
    }



    /**
     * Used when there is nothing to show: it hides the list, shows the retry buttons and sets the
     * text from a string resource id.
     */
    override fun showMessage(msg: Int) {
        ViewUtils.hideViews(this, binding?.recyclerView)
        ViewUtils.showViews(this, binding?.buttonsLayout )
        binding?.textView?.setText(msg)
    }

    /**
     * Called back by OrderSummaryAdapter; the order id, which may be null, is passed straight to
     * the presenter.
     */
    override fun onRefreshPayment(orderId: String?) {
        presenter.checkPaymentStatus(orderId)
    }

    override fun getSpanCount(): Int = AppUtils.getDefaultWidth(context)

    override fun displayItems(itemOrderSummaryList:ArrayList<ItemOrderSummaryViewModel>?) {


        // A null or empty list leaves the current adapter and its visibility unchanged and skips
        // loadBillWithDeviceId.
        if (itemOrderSummaryList.isNullOrEmpty()){
            return
        }


        // These defaults stay in the key when no item of type 89 is present, so the key then
        // starts with "_".
        var discountTotal: Double? = 0.0
        var orderId: String = ""
        var totalAmount: String = ""
        val modelIdList: ArrayList<String> = ArrayList()

        // Adapters are appended in list order, so rows follow the order of the summary list; a
        // viewType not listed below adds nothing.
        var itemOrderAdapter = ConcatAdapter()

        for (itemSummary in itemOrderSummaryList) {
            when (itemSummary.viewType) {
                // billing address
                6 -> {
                    itemSummary?.billingAddress?.let {
                        itemOrderAdapter.addAdapter(
                            AddressAdapter(
                                context, it,
                            (presenter.getRepository() as CartRepository).getSurName()))
                    }
                }
                // ordered items
                51 ->{
                    // The adapter is skipped when context is null, but the discount and model-id
                    // collection still runs.
                    itemSummary?.orderParts?.takeIf { it.isNotEmpty() }?.let {
                        context?.let { context ->
                            val requests = ImageLoader.with(context)
                            itemOrderAdapter.addAdapter(
                                OrderAdapter(
                                    context,
                                    it,
                                    requests
                                )
                            )
                        }

                        it.forEach {
                            // Only the first line of each part is checked, and each non-null
                            // discount overwrites the last one. A type 64 item reads discountTotal
                            // when it is reached, so one placed before this item sees 0.0.
                            if (it?.orderLineList?.get(0)?.discount != null) {
                                discountTotal = it.orderLineList?.get(0)?.discount
                            }
                            it.orderLineList?.forEach {
                                // A null model id is added as an empty string, so each order line
                                // still takes one slot in the key.
                                modelIdList.add(it?.modelId ?: "")
                            }
                        }
                    }
                }
                // order summary header
                2 -> {
                    itemSummary?.orderSummaryHeader?.let {
                        // showRetry is only ever set to true here, on the header object held in
                        // the presenter's list.
                        if (presenter.isLoggedIn) {
                            it.showRetry = true
                        }
                            // requireActivity throws if the fragment is not attached when the list
                            // is built.
                            itemOrderAdapter.addAdapter(
                                OrderSummaryAdapter(
                                    requireActivity(),
                                    it,
                                    this,
                                    presenter.isLoggedIn,
                                    presenter.isPremiumUser(),
                                    presenter.getLastUpdated())
                            )

                    }
                }
                // order payment details
                89 -> {
                    itemSummary?.paymentInfo?.let {
                        itemOrderAdapter.addAdapter(PaymentDetailsAdapter(it))
                        // If there are several type 89 items, the last one sets the id and total;
                        // a null total becomes the text "null".
                        orderId  = it?.orderId ?: ""
                        totalAmount = it?.total.toString()

                    }
                }
                // store summary
                55->{
                    itemSummary.let {
                        itemOrderAdapter.addAdapter(
                            StoreSummaryAdapter(it)
                        )
                    }
                }
                // payment detail with discount
                64 -> {
                    itemSummary?.paymentInfo?.let {
                        itemOrderAdapter.addAdapter(
                            PaymentDetailsAdapter2(
                                it,
                                discountTotal
                            )
                        )
                    }
                }
            }
        }

        binding?.recyclerView?.adapter=itemOrderAdapter
        binding?.recyclerView?.isVisible = true
        // Runs after every non-empty display, including redraws from onPaymentStatusUpdate; a
        // detached fragment passes a null context.
        presenter.loadBillWithDeviceId(activity?.applicationContext,
            buildOrderKey(totalAmount, orderId, modelIdList))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenterReleasedOnDetach = true
        // The presenter starts before any view exists, so early callbacks find binding null and
        // draw nothing.
        presenter.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once for each fragment creation, not each time its view is recreated.
        sendEvent(AnalyticsEvent2.factory.screenView("Bill_Details"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LottieRecyclerBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPaymentStatusUpdate(paymentStatus: String?, paymentDesc: String?) {
        // The status is compared ignoring case; a null status, or one equal to
        // presenter.paymentStatus, changes nothing.
        if (paymentStatus != null && !paymentStatus.equals(presenter.paymentStatus, true)) {
            // map is used only for its side effect: it changes the items of presenter.billList in
            // place. Types 89 and 64 get the status, and type 2 gets both the status and the
            // description.
            presenter.billList?.map {
                when(it.viewType){
                    89, 64 ->{
                        it.paymentInfo?.paymentStatus = paymentStatus
                    }
                    2->{
                        it.orderSummaryHeader?.paymentStatus = paymentStatus
                        it.orderSummaryHeader?.paymentDesc = paymentDesc
                    }
                }
            }
            // Rebuilds the whole adapter from the changed list; a null or empty billList makes
            // displayItems return without redrawing.
            displayItems(presenter.billList)
        }

        }



    override fun onResume() {
        super.onResume()
        // Every resume scrolls back to the top, including a return from another screen.
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // purchase flow event bus
        val bundle = Bundle()
        bundle.putString(
            "toolbarTitle",
            getString(ResourceIds2.toolbar_order_details_title)
        )
        bundle.putBoolean("toolbarVisibility", true)
        PurchaseFlowEventBus.getInstance().post(
            PurchaseFlowEventBus.FlowEvent(
                "update_toolbar",
                bundle
            )
        )

        // A parceled order takes priority over loading by id.
        val newOrder: PhViewModelNew? = arguments?.getParcelable(
           "extra_order"
        )
        // A missing arguments bundle gives ("", true), but a bundle without the flag gives false.
        val (orderId,isDecathlon) = arguments?.run {
            Pair(getString("extra_order_id") ?: "", getBoolean("extra_is_decathlon", false))
        } ?: Pair("",true)

        if (newOrder != null) {
            binding?.view?.isVisible = true
            presenter.showBill(newOrder)
        } else {

            binding?.view?.isVisible = false
            presenter.loadOrderDetail(orderId,isDecathlon)
        }
        // Retry always reloads by id, even on a screen that was opened with a parceled order; it
        // reads the arguments again on each click.
        binding?.appCompatButton?.setOnClickListener {
            binding?.buttonsLayout?.visibility = View.GONE
            val (orderId,isDecathlon) = arguments?.run {
                Pair(getString("extra_order_id") ?: "", getBoolean("extra_is_decathlon", false))
            } ?: Pair("",true)
            presenter.loadOrderDetail(orderId,isDecathlon)
        }
    }

    override fun onRetryPayment() {
        // Only a screen opened from the purchase history goes to the cart. Every other case stamps
        // the arguments with this fragment's source and posts the same bundle, so a later call
        // still takes this else branch. With no arguments, the event carries null.
        if ("PurchaseHistoryFragment" == arguments?.getString("source")) {
            HomeAnalytics.getInstance()
                .post(HomeAnalytics.HomeEvent("NAVIGATE_TO_CART", null))
        } else {
            arguments?.putString("source", "BillsDetailFragment")

            PurchaseFlowEventBus.getInstance().post(
                PurchaseFlowEventBus.FlowEvent(
                    "ACTION_AFTER_SHIPPING_CHECKOUT",
                    arguments
                )
            )
        }
    }


    companion object
}
