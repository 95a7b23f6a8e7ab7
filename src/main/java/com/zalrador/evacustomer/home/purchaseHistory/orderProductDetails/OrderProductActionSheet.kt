/*
 * A bottom sheet with exchange and cancel actions for one order line. newInstance stores the line
 * and presenter in companion fields, not in fragment arguments. Tapping exchange or cancel closes
 * the sheet and publishes a "NAVIGATE_PRODUCT_EXCHANGE" HomeAnalytics event. Its bundle carries
 * the action's label text and the parcelable line. Tapping the icon only closes the sheet. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.res.ResourceIds
import app.res.ThemeIds
import app.ui.binding.ProfileHeaderBinding
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.home.HomeAnalytics
import orderproduct.OrderProductPresenter
import tracing.ClickTracer

class OrderProductActionSheet : BottomSheetDialogFragment() {
    /**
     * Null before onCreateView and after onDestroyView. onViewCreated reaches it through a null
     * check.
     */
    private var binding: ProfileHeaderBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThemeIds.bottom_sheet_style)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val x = ProfileHeaderBinding.inflate(inflater, container, false)
        binding = x
        return x.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view tree after the view is gone, while the fragment
        // itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            // Each click is reported to the tracer around its handler
            binding.startIcon.setOnClickListener { v: View? ->
                ClickTracer.onClickEnter(v)
                try {
                    onDismissClicked(v)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            binding.titleView.setOnClickListener { v: View? ->
                ClickTracer.onClickEnter(v)
                try {
                    onExchangeClicked(v)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            binding.subtitleView.setOnClickListener { v: View? ->
                ClickTracer.onClickEnter(v)
                try {
                    onSecondaryActionClicked(v)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

    private fun onDismissClicked(view: View?) {
        // dismissAllowingStateLoss closes the sheet even when state has already been saved, with
        // no exception.
        dismissAllowingStateLoss()
    }

    private fun onExchangeClicked(view: View?) {
        // The sheet closes first. If the shared line is null, nothing is published, but the sheet
        // is still closed.
        dismissAllowingStateLoss()
        // Both actions publish the same event name. Only the "extra_src" string differs: here the
        // localized exchange label, and below the cancel label.
        val exchangeText = getString(ResourceIds.exchange_label)
        orderLineItem?.let { navigateToProductAction(it, exchangeText) }
    }

    private fun onSecondaryActionClicked(view: View?) {
        dismissAllowingStateLoss()
        val cancelText = getString(ResourceIds.cancel_label)
        orderLineItem?.let { navigateToProductAction(it, cancelText) }
    }

    /**
     * The bundle keys "extra_src" and "extra_order_line" are the only data the event carries.
     * Whatever consumes the event has to read it under these exact keys.
     */
    private fun navigateToProductAction(productDetails: PhOrderLineViewModelNew,src:String) {
        val bundle = Bundle()
        bundle.putString(
            "extra_src",src
        )
        bundle.putParcelable(
            "extra_order_line",
            productDetails
        )

        HomeAnalytics.getInstance()
            .publish(
                HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_EXCHANGE", bundle)
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null activity counts as not changing configuration, so the fields are cleared. During
        // rotation they are kept, so the recreated sheet still finds them.
        if (activity?.isChangingConfigurations != true) {
            orderLineItem = null
            presenter = null
        }
    }

    companion object {
        /**
         * Both values are stored on the companion, so they are shared by every instance; the
         * latest newInstance call wins, and a sheet recreated by the system without newInstance
         * finds them null.
         */
        private var orderLineItem: PhOrderLineViewModelNew? = null
        private var presenter: OrderProductPresenter? = null

        /**
         * The returned fragment has no arguments. Its data lives only in the companion fields,
         * which this call overwrites for every instance.
         */
        fun newInstance(
            presenter: OrderProductPresenter,
            orderLineItem: PhOrderLineViewModelNew
        ): OrderProductActionSheet {
            val fragment = OrderProductActionSheet()
            Companion.orderLineItem = orderLineItem
            Companion.presenter = presenter
            return fragment
        }
    }
}
