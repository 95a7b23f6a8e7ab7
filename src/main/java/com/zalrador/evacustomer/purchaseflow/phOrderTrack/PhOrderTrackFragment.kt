/*
 * Shows an order's status timeline. onAttach creates the adapter with this fragment as its
 * tracking listener. onViewCreated starts the presenter, attaches the adapter, reads the order
 * type and out-for-delivery values from the arguments and requests the timeline. The presenter
 * replies through showTrackResponse, which shows the entries in reverse order, or through
 * showError, which shows an error layout where tapping the title retries. When the adapter asks
 * for tracking history, the sub-items open in OrderSubTrackBottomSheet, or an alert is shown if
 * there are none.
 */
package com.zalrador.evacustomer.purchaseflow.phOrderTrack

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.util.ViewUtils
import app.res.StringIds
import app.ui.binding.FrameListBinding
import analytics2.AnalyticsEvent2
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PhOrderTrackResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.TrackingHistoryItem
import com.zalrador.evacustomer.home.HomeAnalytics
import tracking.OrderTimelineView
import tracking.OrderTimelinePresenter
import timber.log.Timber
import tracing.ClickTracer

class PhOrderTrackFragment : BaseFragment<OrderTimelinePresenter>(), OrderTimelineView,
    OrderStatusAdapter.TrackingListener {

    private lateinit var adapterPh: OrderStatusAdapter

    private var binding: FrameListBinding? = null

    private var orderType: String = ""
    private var outForDelivery: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach so the lateinit adapter exists before onViewCreated and outlives
        // recreation of the view.
        adapterPh = OrderStatusAdapter(context, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        sendEvent(
            AnalyticsEvent2.factory.screenView("Order_TimeLine")
        )
        binding = FrameListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.start()
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterPh
        }
        orderType = arguments?.getString("extra_order_type", "").toString()
        outForDelivery = arguments?.getString("extra_out_for_delivery", "").toString()
        fetchTrackData()
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("REMOVE_TUTORIALS", null))
    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun fetchTrackData() {
        // A missing arguments bundle is treated as empty, so the request falls through to the
        // error view instead of failing.
        val args = arguments ?: Bundle()
        if (args.containsKey("EXTRA_ORDER_PART_ID"))
            // When the keys are absent, getBoolean gives false and getLong gives 0.
            presenter.loadOrderTimeline(
                args.getString("EXTRA_ORDER_PART_ID"),
                args.getBoolean("extra_is_decathlon"),
                args.getLong("EXTRA_RETURN_ID")
            )
        else showError(StringIds.errorMessage)
    }

    override fun showTrackResponse(
        trackResponse: PhOrderTrackResponse, returnId: Long, isDecathlon: Boolean
    ) {
        try {

            // A null or empty history is shown as the same error as a failed request.
            if (trackResponse.orderStatusHistory.isNullOrEmpty())
                showError(StringIds.errorMessage)
            else {
                ViewUtils.hideViews(this, binding?.listLayout)
                ViewUtils.showViews(this, binding?.recyclerView)
                // Reverses the received order before display, so a history of [A, B, C] is listed
                // as C, B, A.
                adapterPh.setOrderItems(
                    trackResponse.orderStatusHistory.reversed(),
                    trackResponse.edd,
                    trackResponse.deliveredDate, returnId,
                    "Order_TimeLine",
                    orderType, outForDelivery, isDecathlon
                )
            }

        } catch (e: Exception) {
            // Any exception while showing the response is only logged, and the views stay as they
            // were.
            Timber.d(e)
        }
    }

    override fun showError(resId: Int) {
        ViewUtils.hideViews(this, binding?.recyclerView)
        ViewUtils.showViews(this, binding?.listLayout)
        binding?.apply {
            textTwo.text = getString(resId)
            // Each call to showError replaces this listener. A tap hides the error layout and
            // repeats the request with the same arguments.
            titleText.setOnClickListener { clickedView ->
                ClickTracer.onClickStart(clickedView)
                try {
                    ViewUtils.hideViews(
                        this@PhOrderTrackFragment, listLayout
                    )
                    fetchTrackData()
                } finally {
                    ClickTracer.onClickEnd()
                }
            }
        }
    }

    /**
     * A null or empty list shows an alert instead of the sheet.
     */
    override fun onTrackingHistoryRequested(subTrackItems: ArrayList<TrackingHistoryItem>?) {
        if (!(subTrackItems.isNullOrEmpty())) {
            // Uses childFragmentManager, which ties the sheet to this fragment.
            OrderSubTrackBottomSheet.newInstance(subTrackItems)
                .show(childFragmentManager, OrderSubTrackBottomSheet.tag)
        } else showAlertDialog(
            StringIds.alertTitle,
            StringIds.alertMessage,
            StringIds.alertButton
        )

    }

    companion object
}
