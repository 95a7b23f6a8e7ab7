/*
 * Shows the shipping options passed in the fragment arguments as a list, works out which one
 * starts selected, and relays the user's choices to the purchase flow through
 * `PurchaseFlowEventBus`. `onAttach` builds the adapter, `onCreate` logs an analytics event and
 * starts the presenter, and `onCreateView` asks for a toolbar update and inflates the layout.
 * `onViewCreated` reads the arguments, picks the starting position, sets up the footer and total,
 * and fills the adapter. The adapter calls back into the listener methods at the bottom, which
 * write values into the same arguments bundle before posting it onward.
 */
package com.zalrador.evacustomer.purchaseflow.shippingAndBilling

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.util.AppUtils
import res.ResourceIds
import databinding.RecyclerListBinding
import analytics.AnalyticsEvent
import analytics2.TrackingEvent
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.splitOrder.ShippingOptions
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import com.zalrador.evacustomer.purchaseflow.cart.CheckoutInfoSheet
import presentation.ShippingSelectionPresenter
import presentation.ShippingSelectionView
import app.imaging.ImageLoader

class ShippingSelectedFragment : BaseFragment<ShippingSelectionPresenter>(), ShippingSelectionView, ShippingOptionsAdapter.ShippingActionListener {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, and every use goes through `?.`, so
     * view updates made after the view is gone are skipped.
     */
    private var binding: RecyclerListBinding? = null

    companion object
    /**
     * Created in `onAttach`, which runs before `onViewCreated`; reading it before attach throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var adapter: ShippingOptionsAdapter
    /**
     * Stays null when the options list is empty, because `onViewCreated` returns before assigning
     * this and `policyUrl`.
     */
    private var pageType: String? = null
    private var policyUrl: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val glide = ImageLoader.with(context)
        // The fragment passes itself as the listener, so the adapter's callbacks arrive in the
        // override methods below.
        adapter = ShippingOptionsAdapter(context, glide, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val event = AnalyticsEvent.createEvent("Shipping_Choice_Selected")
        sendEvent(event)
        presenter.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bundle = Bundle().apply {
            putString("TOOLBAR_TAG", "ShippingSelectedFragment")
        }
        // Posted before inflation, so the toolbar is told which screen is showing even if the view
        // setup later returns early.
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("update_toolbar",
            bundle
        ))
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null)  binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = arguments?.getParcelableArrayList<ShippingOptions>(
            "EXTRA_OPTIONS_LIST"
        )
        // With no options, the footer, total and adapter are never set up, and the list stays
        // empty.
        if (options.isNullOrEmpty()) return
        var position = 0
        pageType = arguments?.getString( "EXTRA_PAGE_TYPE" )?:""
        policyUrl = arguments?.getString("extra_policy_url")?:""
        val shopId = arguments?.getString("EXTRA_OPTIONS_LOCATION_ID") ?: ""
        val mStoreId = arguments?.getString("extra_store_id")
        val mLockerId = arguments?.getString("EXTRA_LOCKER_ID")
        // A store id takes priority over a locker id, and an id that is not found falls back to
        // index 0.
        if (!mStoreId.isNullOrBlank()) {
            position = presenter.findStoreIndex(mStoreId, options) ?: 0
        } else if (!mLockerId.isNullOrBlank()) {
            position = presenter.findLockerIndex(mLockerId, options) ?: 0
        }
        binding?.includedItem?.footer?.text = getString(ResourceIds.res_confirm)
        // The summary is built from the last index, for example index 2 when there are three
        // options.
        val orderSummary = presenter.getOrderSummary2(options.size -1, options)
        binding?.includedItem?.footer?.setOnClickListener {
            // Kotlin captures `position` by reference, so a click uses its value after the shop-id
            // loop below, not its value at this point.
            presenter.submitShippingSelection(options, position, orderSummary?.totalShipping)
        }
        // Null parts count as 0.0, so a price of 1000.0 with no shipping shows
        // `formatRupees(1000.0)`.
        binding?.includedItem?.subheading?.text = AppUtils.formatRupees(((orderSummary?.totalPrice?:0.0 ) + (orderSummary?.totalShipping?:0.0)))
        // Scroll to the summary item, then fade its content in
        binding?.includedItem?.actions?.setOnClickListener {
            // `post` waits for layout before scrolling, and the 300 ms delay lets the scroll play
            // before the summary fades from 0 to 1 over 300 ms.
            binding?.recyclerView?.post {
                binding?.recyclerView?.smoothScrollToPosition(adapter.findSummaryIndex())
                binding?.recyclerView?.postDelayed({
                    adapter.summaryBinding?.contentLayout?.alpha = 0f
                    adapter.summaryBinding?.contentLayout?.animate()?.alpha(1f)?.setDuration(300)
                }, 300)
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // The animator is set up before the adapter is attached to the `RecyclerView`.
        adapter.initAnimator(binding?.recyclerView)
        binding?.recyclerView?.adapter = adapter
        // Overrides any store or locker match: the last option holding a store whose `storeId`
        // equals `shopId` wins, and with no match `position` is left as it was.
        options.forEachIndexed { index, shippingOptions ->
            shippingOptions.fullfillmentOptions?.forEach { fullfillmentOptions ->
                if (fullfillmentOptions.store?.storeId == shopId) {
                    position = index
                }
            }
        }
        // A missing count argument is passed as -1.
        adapter.updateFulfillmentOptions(options, position, arguments?.getInt("EXTRA_OPTIONS_COUNT", -1)?: -1, shopId)
        // Posted, so the list is scrolled to the top after the adapter update has been laid out.
        binding?.recyclerView?.post { binding?.recyclerView?.scrollToPosition(0) }
    }
    override fun onShippingChosen(
        totalShipping: Double?, shippingType: String?, leadTime: String?,
        fulfillmentOptionName: String?, maxLeadHours: Int
    ) {
        val bundle = Bundle().also { it.putString("EXTRA_SHIPPING_TYPE", shippingType) }
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("EVENT_FEEDBACK_ORDER_TYPE",bundle))
        // `toInt` truncates the charge, so 49.9 is tracked as 49.
        sendEvent(TrackingEvent.shippingMode(
            shippingType,
            leadTime,
            fulfillmentOptionName,
            totalShipping?.toInt() ?: 0,
            maxLeadHours ))
        // If `arguments` is null, these puts are skipped and the event below carries null.
        arguments?.putDouble("extra_shipping_charge", totalShipping?.toDouble() ?: 0.0)
        arguments?.putString("EXTRA_SHIPPING_TYPE", shippingType)
        arguments?.putString("source", "ShippingSelectedFragment")
        arguments?.putInt("extra_max_delivery_time", maxLeadHours)
        arguments?.putBoolean("extra_is_from_cart_page", true)
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ACTION_AFTER_SHIPPING_CHECKOUT",arguments))
    }
    override fun onPickupSelected() {
        // Forwards the arguments unchanged, including any values an earlier `onShippingChosen`
        // wrote.
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("SELECT_STORE_LOCKER",arguments))
    }
    override fun onDetailsRequested() {
        // Goes back first, then posts `go_back` only when a store or locker id was supplied.
        activity?.onBackPressed()
        val mStoreId = arguments?.getString("extra_store_id")
        val mLockerId = arguments?.getString("EXTRA_LOCKER_ID")
        if (!mStoreId.isNullOrBlank() || !mLockerId.isNullOrBlank()) {
           PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("go_back",null))
        }
    }
    override fun onShippingMethodChanged() {
        // The total currently shown in the subheading is passed to the sheet along with the policy
        // URL and page type.
        CheckoutInfoSheet.newInstance(
            binding?.includedItem?.subheading?.text.toString(),
            false,
            policyUrl,
            pageType
        ).show(childFragmentManager, "ShippingPolicyDialogFragment")
    }
}
