/*
 * Shows an order's billed items so the user can pick items to return or exchange, then hands the
 * choice on to the next screen. The arguments bundle feeds the fields and the presenter in
 * onViewCreated, and the presenter holds the selection state (selected position, items,
 * quantities). Adapter callbacks update the presenter and then call refreshUi, which redraws the
 * list, the summary card and the button label from that state. Navigation and toolbar changes are
 * not done here directly: each one is a bundle posted as a HomeAnalytics.HomeEvent.
 */
package com.zalrador.evacustomer.purchaseflow.viewBilledItems

import analytics.AnalyticsEvent
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.BilledItem
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnBean
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.home.HomeAnalytics
import databinding.BilledItemsBinding
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds
import res.StringIds
import app.returnpolicy.SellerInfoSheet
import app.returns2.BilledItemsPresenter
import app.returns2.BilledItemsView

class ViewBilledItemsFragment : BaseFragment<BilledItemsPresenter>(), BilledItemsView,
    BilledItemsAdapter.BilledItemsListener {

    /**
     * Nullable because it only exists between onCreateView and onDestroyView, so every view access
     * goes through a safe call.
     */
    private var binding: BilledItemsBinding? = null
    /**
     * Created in onAttach so it already exists when onViewCreated attaches it and when refreshUi
     * runs.
     */
    private lateinit var adapter: BilledItemsAdapter
    private var returnBean: ReturnBean? = null
    /**
     * Starts empty and is never left null, because onViewCreated turns a missing value into "".
     */
    private var orderPartId = ""
    private var sellerDetail: SellerDetail? = null
    private var isDecathlon = false
    private var sellerInformation: SellerInformation? = null

    private fun updateToolbar(title: String) {
        // This is null only when the fragment has no arguments, since getBoolean returns false for
        // a missing key; in that case the flag is left out of the toolbar bundle.
        val noBottomNav = arguments?.getBoolean("EXTRA_NO_BOTTOM_NAV_BAR")
        val toolbarDataBundle = Bundle().apply {
            putString("title", title)
            putString("toolbarTitle", getString(StringIds.billedItemsTitle))
            putInt("setBackIcon", DrawableIds.backIcon)
            putString("TOOLBAR_TAG", "ViewBilledItemsFragment")
            if (noBottomNav != null) {
                putBoolean("EXTRA_NO_BOTTOM_NAV_BAR", noBottomNav)
            }
            putInt("extra_tag", ResourceIds.toolbarTag)
        }
        HomeAnalytics.instance
            .post(HomeAnalytics.HomeEvent("UPDATE_TOOLBAR", toolbarDataBundle))
    }

    private fun bindReplaceEligibility(returnBean: ReturnBean?) {
        // A null bean or a null or false status falls through to the "return not allowed" title,
        // and the adapter is then never switched into return mode.
        if (returnBean?.replaceEligibility?.status == true) {
            val title = getString(StringIds.billedItemsTitle)
            updateToolbar(title)
            binding?.cardInfo?.titleText?.text = title
            adapter.setReturnMode(true)
        } else {
            val title = getString(StringIds.returnNotAllowedText)
            updateToolbar(title)
            binding?.cardInfo?.titleText?.text = title
        }
    }

    override fun onReturnCleared(position: Int) {
        // The presenter's selection must be updated before refreshUi, which reads it to redraw the
        // list and the card.
        presenter.selectedPosition = position
        refreshUi()
    }

    override fun showSellerPolicy(sellerInformation: SellerInformation) {
        val instance = SellerInfoSheet.newInstance(
            sellerInformation, true
        )
        instance.show(childFragmentManager, "SellerPolicyBottomSheetFragment")
    }

    override fun onItemClicked(position: Int, item: BilledItem) {
        // Items without a seller id do nothing when tapped.
        item.sellerDetail?.sellerId?.let { presenter.loadSellerInfo(it) }
    }

    override fun onEditReturnRequested(position: Int, item: BilledItem) {
        presenter.selectedPosition = position
        val emitBundle = Bundle().apply {
            // If the caller gave no category, "return_reason_SetA" is sent instead.
            putString(
                "nopCategory",
                arguments?.getString(
                    "nopCategory",
                    "return_reason_SetA"
                )
            )
            putParcelable("extra_billed_item", item)
            putParcelable("returnBean", returnBean)
            putString("EXTRA_ORDER_PART_ID", orderPartId)
            putBoolean("extra_is_decathlon", isDecathlon)
            putParcelable("SellerDetails", sellerDetail)
        }
        HomeAnalytics.instance
            .post(HomeAnalytics.HomeEvent("NAVIGATE_RETURN_REASON", emitBundle))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val sellerInfo = arguments?.getParcelable<SellerInformation>("EXTRA_RETURN_SELLER_INFO")
        adapter = BilledItemsAdapter(context, this, sellerInfo)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendEvent(AnalyticsEvent.factory.returnSelection("Return_Selection"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BilledItemsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The selection is kept in the presenter, so it lasts while the view is recreated and is
        // cleared only when the fragment itself is destroyed.
        presenter.resetReturnSelections()
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached first; otherwise it could
        // keep the old RecyclerView alive after the view is destroyed.
        binding?.buttonBar?.recyclerView?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.start()
        binding?.buttonBar?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
        }
        binding?.buttonBar?.recyclerView?.adapter = adapter

        // With no arguments a fresh Bundle is used, so the click handlers below write into a
        // bundle the fragment does not keep.
        val args = arguments ?: Bundle()
        val billedItems =
            args.getParcelableArrayList<BilledItem>("extra_billed_item_list")
        sellerDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("SellerDetails", SellerDetail::class.java)
        } else {
            args.getParcelable("SellerDetails")
        }
        sellerInformation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("EXTRA_RETURN_SELLER_INFO", SellerInformation::class.java)
        } else
            args.getParcelable("EXTRA_RETURN_SELLER_INFO")
        orderPartId = args.getString("EXTRA_ORDER_PART_ID", "") ?: ""
        isDecathlon = args.getBoolean("extra_is_decathlon")
        returnBean = args.getParcelable("returnBean")

        // This runs before the empty-list check, so the title and toolbar are set even when there
        // is nothing to show.
        bindReplaceEligibility(returnBean)

        // A missing or empty list returns here, which leaves both buttons without listeners and
        // skips refreshUi.
        if (billedItems.isNullOrEmpty()) {
            return
        }
        presenter.updateBilledItems(billedItems, isDecathlon)

        val cartType = args.getString("CART_TYPE")

        // Only the three collect-type cart types get the highlight colour; any other value gets
        // the default colour, and a null cart type or detached context keeps the layout's own
        // background.
        if (cartType != null && context != null) {
            when (cartType) {
                "CLICK_COLLECT", "CLICK_CONNECT", "RESERVE_COLLECT" -> {
                    binding?.cardInfo?.card?.setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(), ColorIds.cardBackgroundHighlight)
                    )

                }

                else -> {
                    binding?.cardInfo?.card?.setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(), ColorIds.cardBackgroundDefault)
                    )
                }
            }
        }

        // The navigation extras are written into the fragment's own arguments bundle
        binding?.button?.setOnClickListener {
            sendEvent(
                AnalyticsEvent.factory.returnProceedClicked(
                    args.getString("extra_order_id", "")
                )
            )
            // This decides the route. If returns are allowed, only presenter.itemsToReturn goes to
            // refund mode. If not, the full billed list goes to the return-selected route, with
            // carrier id 0 and no store selected.
            if (presenter.isReturnAllowed) {

                args.putParcelable("SellerDetails", sellerDetail)
                args.putParcelableArrayList(
                    "extra_billed_item_list",
                    presenter.itemsToReturn
                )
                args.putBoolean("extra_is_decathlon", true)
                args.putString("EXTRA_ORDER_PART_ID", orderPartId)
                args.putParcelable(
                    "EXTRA_RETURN_SELLER_INFO", sellerInformation
                )
                HomeAnalytics.instance
                    .post(HomeAnalytics.HomeEvent("NAVIGATE_REFUND_MODE", args))
            } else {
                args.putInt("extra_carrier_id", 0)
                args.putBoolean("extra_is_decathlon", false)
                args.putParcelable("extra_store_selected", null)
                args.putParcelable("returnBean", returnBean)
                args.putParcelable("SellerDetails", sellerDetail)
                args.putParcelable(
                    "EXTRA_RETURN_SELLER_INFO", sellerInformation
                )
                args.putString("EXTRA_ORDER_PART_ID", orderPartId)
                // The exchange flag is only put in when the bean has an eligibility status, so a
                // null status leaves any earlier value in the bundle.
                val exchangeStatus = returnBean?.replaceEligibility?.status
                if (exchangeStatus != null) {
                    args.putBoolean(
                        "EXTRA_IS_AMI_EXCHANGE",
                        exchangeStatus
                    )
                }
                args.putParcelableArray(
                    "EXTRA_BILLED_ITEMS",
                    presenter.billedItems.toTypedArray()
                )
                HomeAnalytics.instance
                    .post(HomeAnalytics.HomeEvent("NAVIGATE_RETURN_SELECTED", args))
            }
        }

        binding?.cardInfo?.actionButton?.setOnClickListener {
            sendEvent(
                AnalyticsEvent.factory.returnCancelClicked(
                    args.getString(
                        "extra_order_id",
                        ""
                    )
                )
            )
            // Selections are cleared before going back, so a later visit starts with nothing
            // selected.
            presenter.resetReturnSelections()
            HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("ACTION_BACK", null))
        }


        refreshUi()
    }

    private fun scrollToSelected() {
        // Uses the presenter's current position, which refreshUi only posts here when it is above
        // -1.
        binding?.buttonBar?.recyclerView?.smoothScrollToPosition(
            presenter.selectedPosition
        )
    }

    /**
     * This rebuilds the screen from presenter state alone, so it can be called again after any
     * change to the selection.
     */
    fun refreshUi() {
        adapter.updateItems(presenter.selectedPosition, presenter.billedItems)

        val totalQuantity = presenter.totalQuantityToReturn
        // The summary card shows only when an item is selected and something is marked for return.
        // For example, position 2 with a quantity of 0 hides it, and position 2 with a quantity of
        // 3 shows it. The scroll is posted so it runs after the adapter update has been laid out.
        if (presenter.selectedPosition > -1 && totalQuantity > 0) {
            binding?.buttonBar?.recyclerView?.post { scrollToSelected() }
            binding?.cardView?.visibility = View.VISIBLE
        } else {
            binding?.cardView?.visibility = View.GONE
        }

        binding?.button?.apply {
            val text =
                if (returnBean?.replaceEligibility?.status == true) {
                    getString(StringIds.exchangeItemsCount, totalQuantity)
                } else {
                    getString(StringIds.returnItemsCount, totalQuantity)
                }
            setText(text)
        }

        binding?.buttonBar?.header?.visibility = View.GONE
        if (binding?.cardInfo?.root?.visibility != View.VISIBLE) {
            binding?.cardInfo?.root?.visibility = View.VISIBLE
        }
    }

    companion object
}
