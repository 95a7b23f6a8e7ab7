/*
 * Shows the refund options for an order part and passes the user's pick on, either as a cancel
 * request or as a navigation event. onAttach starts the presenter and builds the adapter.
 * onViewCreated then lays the screen out from the argument bundle, posts the toolbar title and
 * asks the presenter for the modes through submitRefund. The modes come back through
 * showRefundModes, or through showTitle, whose link retries the load. A pick arrives in
 * onRefundModeSelected, which records refundTitle and undims the submit button; submit then calls
 * presenter.cancelOrder in cancel flows or posts a RETURNS_MODE event, and navigateToThankYou
 * posts the final event.
 */
package com.zalrador.evacustomer.home.refundMode

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.EventFactory
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.BilledItem
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundMode
import com.zalrador.evacustomer.home.HomeAnalytics as HomeEventBus
import app.ui.binding.DetailScreenBinding
import app.analytics.util.hideViews as hide
import app.analytics.util.show
import app.imaging.ImageLoader
import ui.orderline.OrderLineAdapter
import app.bankaccount.FilterView
import app.bankaccount.RefundModePresenter
import res.R
import tracing.ClickTracer

/**
 * Acts as the presenter's view and as the adapter's selection listener. Data flows from the
 * presenter into the show methods, and user picks flow from the adapter into onRefundModeSelected.
 */
class RefundModeFragment : BaseFragment<RefundModePresenter>(), FilterView,
    RefundModeAdapter.OnRefundModeSelectedListener {
    /**
     * Built in onAttach, so it already exists when onViewCreated attaches it to the list and when
     * presenter callbacks arrive.
     */
    private lateinit var adapter: RefundModeAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; every view access goes through a safe
     * call or let, so callbacks that arrive after the view is gone do nothing.
     */
    private var binding: DetailScreenBinding? = null

    private var sellerDetail: SellerDetail? = null

    private var isDecathlon = false

    private lateinit var cancelWrongSizeAdapter: OrderLineAdapter
    /**
     * Stays empty until onRefundModeSelected receives a non-null title; proceedToReturnMode treats
     * a blank value as "no mode chosen" and shows a toast instead of submitting.
     */
    private var refundTitle: String = ""
    private var orderId: String = ""
    /**
     * Filled only in the wrong-size cancel layout, and left empty when the bundle lacks the list.
     */
    private var cancelOrderList: ArrayList<PhOrderLineViewModelNew> = arrayListOf()

    /**
     * Whether ARG_ORDER_PART_ID is present decides the path. A missing arguments bundle is treated
     * as empty, so it also ends in the snackbar. The two ids may still be null and are passed on
     * as they are.
     */
    private fun requestRefund(reasonSelected: String, selectedModeTitle: String) {
        val args = arguments ?: Bundle()
        val hasPartId = args.containsKey(ARG_ORDER_PART_ID)
        if (hasPartId) {
            val safeOrderPartId = args.getString(ARG_ORDER_PART_ID)
            val safeOrderId = args.getString(ARG_ORDER_ID)
            presenter.cancelOrder(
                safeOrderPartId,
                reasonSelected,
                safeOrderId,
                selectedModeTitle
            )
        } else {
            showSnackbar(getString(R.string.action_failed_try_again))
        }
    }

    /**
     * Swaps the status panel for the list. The header is hidden only for exactly one mode: 1 mode
     * gives GONE, while 0 or 3 modes give VISIBLE.
     */
    override fun showRefundModes(refundModeArray: ArrayList<RefundMode>) {
        binding?.let { binding ->

            hide(binding.statusLayout)

            show(binding.itemsLayout)
            binding.headerText.visibility = if (refundModeArray.size == 1) View.GONE else View.VISIBLE
            adapter.submitRefundModes(refundModeArray)
        }
    }

    /**
     * Keys of the bundles this screen reads and posts, plus the event names it sends on
     * HomeEventBus.
     */
    companion object {
        private const val ARG_ORDER_PART_ID = "EXTRA_ORDER_PART_ID"
        private const val ARG_ORDER_ID = "extra_order_id"
        private const val EXTRA_SELLER_DETAILS = "SellerDetails"
        private const val EXTRA_FIRST_NAME = "FirstName"
        private const val EXTRA_SURNAME = "SurName"
        private const val EXTRA_USER_MOBILE = "UserMobile"
        private const val EXTRA_ADDRESS = "Address"
        private const val EXTRA_BILLED_ITEM_LIST = "extra_billed_item_list"
        private const val EXTRA_ORDER_NUMBER = "extra_order_number"
        private const val RETURNS_MODE = "NAVIGATE_RETURNS_MODE"
        private const val NAVIGATE_THANK_YOU = "NAVIGATE_THANK_YOU"
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before start() runs; the adapter is then created with this fragment as its listener.
        presenterReleasedOnDetach = true
        presenter.start()
        adapter = RefundModeAdapter(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not on each view recreation.
        sendEvent(EventFactory.createEvent("Refund_Mode"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DetailScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        presenter.observeEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Wrong-size cancel layout: the summary block lists the passed order lines in the second
        // list, and the step panel marks the first two steps completed and the third done.
        if (arguments?.getString("EXTRA_SOURCE_CLASS", "") == "CancelWrongSizeFragment") {
            show(binding?.summaryLayout)
            binding?.footerText?.text = "Order summary"
            hide(binding?.labelText)
            hide(binding?.contentContainer)
            cancelOrderList =
                arguments?.getParcelableArrayList("EXTRA_ORDER_LIST_FOR_CANCEL") ?: arrayListOf()

            binding?.secondaryList?.visibility = View.VISIBLE

            cancelWrongSizeAdapter =
                OrderLineAdapter(requireContext(), ImageLoader.with(this), cancelOrderList)
            binding?.secondaryList?.layoutManager = LinearLayoutManager(binding?.secondaryList?.context)
            binding?.secondaryList?.adapter = cancelWrongSizeAdapter
            val currentBinding = binding
            val initMeta = currentBinding?.includedPanel
            initMeta?.divider4?.setBackgroundResource(R.color.divider)
            initMeta?.divider3?.setBackgroundResource(R.color.divider)

            initMeta?.icon1?.setBackgroundResource(R.drawable.ic_step_completed)
            initMeta?.icon2?.setBackgroundResource(R.drawable.ic_step_completed)
            initMeta?.icon3?.setBackgroundResource(R.drawable.ic_step_done)

            binding?.includedPanel?.text1?.text = context?.getString(R.string.order_replacment_title)
            binding?.includedPanel?.text5?.text = context?.getString(R.string.select_qunatity_title_new)
        } else {
            // On a non-null bundle getBoolean always returns a value, so the null check only
            // covers a missing bundle; the branch runs when the flag is true and shows the
            // customer's name, mobile and address.
            if (arguments?.getBoolean("ENABLE_ADDRESS_ERROR") != null && arguments!!.getBoolean("ENABLE_ADDRESS_ERROR")) {

                show(binding?.detailLayout)
                show(binding?.itemsContainer)
                show(binding?.labelText)
                hide(binding?.summaryLayout)

                binding?.primaryText?.text = getString(R.string.address_user_full_name, arguments?.getString(
                    EXTRA_FIRST_NAME, ""), arguments?.getString(EXTRA_SURNAME, ""))
                binding?.secondaryText?.text = arguments?.getString(EXTRA_USER_MOBILE)
                binding?.tertiaryText?.text = arguments?.getString(EXTRA_ADDRESS)
                binding?.includedPanel?.text1?.text = context?.getString(R.string.manage_address)
                binding?.includedPanel?.divider4?.setBackgroundResource(R.color.divider)
                binding?.includedPanel?.divider3?.setBackgroundResource(R.color.divider)
                binding?.includedPanel?.icon1?.setBackgroundResource(R.drawable.ic_step_completed)
                binding?.includedPanel?.icon2?.setBackgroundResource(R.drawable.ic_step_completed)
                binding?.includedPanel?.icon3?.setBackgroundResource(R.drawable.ic_step_done)

            } else {
                hide(binding?.detailLayout)
            }
        }

        // True only when "source" equals CancelReasonFragment; it picks the toolbar title below
        // and decides whether submit cancels or navigates.
        val isCancel = arguments?.getString("source") == "CancelReasonFragment"
        // API 33 and later use the typed overload, older versions the untyped one.
        sellerDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                EXTRA_SELLER_DETAILS,
                SellerDetail::class.java
            )
        } else {
            arguments?.getParcelable(EXTRA_SELLER_DETAILS)
        }
        // When arguments is null the safe call gives null, and toString turns that into the text
        // "null", which later goes into the thank-you bundle.
        orderId = arguments?.getString(ARG_ORDER_ID, "").toString()
        val userComment = arguments?.getString("EXTRA_USER_COMMENT", "").toString()

        // The note row is shown only for a non-blank comment.
        if (userComment.isNotBlank()) {
            show(binding?.noteText)
            binding?.noteText?.text = userComment
        } else {
            hide(binding?.noteText)
        }
        // These step-panel calls run after the layout branch and overwrite its settings; divider4
        // is set again to the divider colour at the end of this method, and that last call wins.
        binding?.includedPanel?.icon2?.setBackgroundResource(R.drawable.ic_step_completed)
        binding?.includedPanel?.divider4?.setBackgroundResource(R.drawable.ic_step_completed)
        binding?.includedPanel?.divider3?.setBackgroundResource(R.color.divider)
        binding?.valueText?.text = arguments?.getString("EXTRA_REASON")
        // Defaults to true only when the whole bundle is missing; a bundle without the key gives
        // false.
        isDecathlon = arguments?.getBoolean("extra_is_decathlon") ?: true
        val args = Bundle()
        val fromCancelWrongItem = arguments?.getString("EXTRA_SOURCE_CLASS", "")
        // Example: with source CancelReasonFragment and class "CancelWrongSizeFragment" the title
        // is add_new_address, and with any other class, including "", it is return_heading. A
        // non-cancel source gets the refund-or-replacement title. Every branch sets the button
        // text to submit.
        if (isCancel && fromCancelWrongItem == "AddressChoiceFragment") {
            binding?.detailButton?.text = getString(R.string.submit)
            args.putString(
                "title",
                getString(R.string.label_leave_it_to_us_usage)
            )
        } else if (isCancel && fromCancelWrongItem == "CancelWrongSizeFragment") {
            binding?.detailButton?.text = getString(R.string.submit)
            args.putString(
                "title",
                getString(R.string.add_new_address)
            )
        } else if (isCancel && fromCancelWrongItem != "AddressChoiceFragment") {
            binding?.detailButton?.text = getString(R.string.submit)
            args.putString(
                "title",
                getString(R.string.return_heading)
            )
        } else {
            binding?.detailButton?.text = getString(R.string.submit)
            args.putString(
                "title",
                getString(R.string.title_how_would_you_like_your_refund_or_replacement)
            )
        }
        HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("UPDATE_TOOLBAR", args))
        show(binding?.infoLayout)

        // Dims the button until a selection is made. Only the alpha changes and the button stays
        // clickable, so the refundTitle check in proceedToReturnMode is what stops an early
        // submit.
        setContinueEnabled(false)

        binding?.primaryList?.layoutManager = LinearLayoutManager(context)
        binding?.primaryList?.adapter = adapter
        val orderPartId = arguments?.getString(ARG_ORDER_PART_ID)
        // Starts the load; the answer arrives in showRefundModes or showTitle. The retry link
        // repeats the same call.
        presenter.submitRefund(
            orderPartId,
            isCancel,
            arguments?.getParcelableArrayList(EXTRA_BILLED_ITEM_LIST)
        )


        // isCancel is captured here, when the view is created.
        binding?.detailButton?.setOnClickListener { v ->
            handleSubmitClick(this, isCancel, v)
        }
        binding?.includedPanel?.icon1?.setBackgroundResource(R.drawable.ic_step_completed)
        binding?.includedPanel?.divider4?.setBackgroundResource(R.color.divider)

    }

    /**
     * A null title is ignored. The bank and UPI titles are matched as exact text and open a bottom
     * sheet with the title, position and part id; any other title only selects the row. Each
     * branch defers enabling through primaryList.post, and setContinueEnabled reads the binding
     * field, so if the view is gone by then it does nothing.
     */
    override fun onRefundModeSelected(pos: Int, refundTitle: String?) {
        refundTitle?.let {

            this.refundTitle = refundTitle
            if (refundTitle == "Refund to your Bank account") {
                AddBankAccountDetailsBottomSheet.newInstance(
                    refundTitle,
                    pos, arguments?.getString(ARG_ORDER_PART_ID)
                ).show(childFragmentManager, AddUpiDetailsBottomSheet.tag)

                binding?.let { b ->
                    adapter.selectPosition(pos)
                    show(b.infoLayout)
                    b.primaryList.post {
                        enableButtonAfterBankPick(b)
                    }
                }
            } else if (refundTitle == "Refund to your UPI") {
                AddUpiDetailsBottomSheet.newInstance(
                    refundTitle,
                    pos, arguments?.getString(ARG_ORDER_PART_ID)
                ).show(childFragmentManager, AddUpiDetailsBottomSheet.tag)
                binding?.let { b ->
                    adapter.selectPosition(pos)
                    show(b.infoLayout)
                    b.primaryList.post {
                        enableButtonAfterUpiPick(b)
                    }
                }
            } else {
                binding?.let { b ->
                    adapter.selectPosition(pos)
                    show(b.infoLayout)
                    b.primaryList.post {
                        enableButtonAfterRefundPick(b)
                    }
                }
            }

        }
    }

    override fun showError(res: Int) {
        showErrorRes(res)
    }

    // FilterView's return-address, item-error and refund-option members have no caller on this
    // screen.
    override fun showItemError(index: Int, error: String?) {}

    override fun showReturnAddress(address: String?, state: String?, city: String?, pincode: String?) {}

    override fun showRefundOptions(options: ArrayList<*>?) {}

    /**
     * Error or status state: it hides the list and info panels and shows the message. Each call
     * sets a new click listener on infoNoteText, which replaces the old one and reloads the modes
     * through handleContinueClick.
     */
    override fun showTitle(resId: Int) {

        binding?.let { b ->

            hide(b.itemsLayout, b.infoLayout)
            show(b.statusLayout)
            b.infoTitleText.text = getString(resId)
            b.infoNoteText.setOnClickListener {
                handleContinueClick(this,b,it)
            }
        }


    }

    /**
     * Selects the row at index with the given subtext and enables submit the same deferred way as
     * a mode pick; refundTitle is left unchanged.
     */
    override fun onRefundTextUpdated(index: Int, updatedText: String) {
        adapter.selectWithSubText(index, updatedText)
        binding?.let { b ->
            show(b.infoLayout)
            b.primaryList.post {
                enableButtonAfterReasonUpdate(b)
            }
        }
    }

    // The click is wrapped in tracer start/end calls, end also runs when the handler throws
    private fun handleContinueClick(
        fragment: RefundModeFragment,
        binding: DetailScreenBinding,
        it: View
    ) {
        ClickTracer.start(it)
        try {
            fragment.requestWithBilledItems(fragment, binding, it)
        } finally {
            ClickTracer.end()
        }
    }

    /**
     * Uses the same tracer bracketing as the continue click and routes the submit button to
     * proceedToReturnMode.
     */
    private fun handleSubmitClick(
        fragment: RefundModeFragment,
        isCancel: Boolean,
        it: View
    ) {
        ClickTracer.start(it)
        try {
            fragment.proceedToReturnMode(fragment, isCancel, it)
        } finally {
            ClickTracer.end()
        }
    }
    /**
     * Hides the status panel and repeats onViewCreated's submitRefund call from the same three
     * arguments, so the retry reloads the modes. Its only caller passes this fragment both as
     * receiver and as fragment.
     */
    private fun RefundModeFragment.requestWithBilledItems(
        fragment: RefundModeFragment,
        binding: DetailScreenBinding,
        it: View
    ) {
        hide(binding.statusLayout)


        val orderPartId = fragment.arguments?.getString(ARG_ORDER_PART_ID)
        val isCancel= fragment.arguments?.getString("source") == "CancelReasonFragment"
        val billedParcelable = fragment.arguments?.getParcelableArrayList<BilledItem>(EXTRA_BILLED_ITEM_LIST)
        fragment.presenter.submitRefund(
            orderPartId,
            isCancel,

            billedParcelable
        )
    }

    /**
     * Each of the enable helpers ignores b and only calls setContinueEnabled(true).
     */
    private fun RefundModeFragment.enableButtonAfterRefundPick(b: DetailScreenBinding) {
        setContinueEnabled(true)
    }

    private fun RefundModeFragment.enableButtonAfterBankPick(b: DetailScreenBinding) {
        setContinueEnabled(true)
    }

    private fun RefundModeFragment.enableButtonAfterUpiPick(b: DetailScreenBinding) {
        setContinueEnabled(true)
    }

    /**
     * In a cancel flow, a non-empty EXTRA_REASON and a selected mode with a non-empty mode field
     * lead to requestRefund; if either is empty, a snackbar appears. In other flows the selection
     * and seller detail go into the bundle for RETURNS_MODE. With a null arguments bundle nothing
     * is sent.
     */
    private fun RefundModeFragment.proceedToReturnMode(
        fragment: RefundModeFragment,
        isCancel: Boolean,
        it: View
    ) {
        if (refundTitle.isNotBlank()) {
            val selectedMode = adapter.getSelectedRefundMode()
            val selectedModeTitle: String? = selectedMode?.mode
            val cancelReason = fragment.arguments?.getString("EXTRA_REASON")
            fragment.binding?.valueText?.text = cancelReason
            val headerArgs = fragment.arguments
            if (headerArgs != null) {
                if (isCancel) {
                    if (!cancelReason.isNullOrEmpty() && !selectedModeTitle.isNullOrEmpty()) {
                        requestRefund(cancelReason, selectedModeTitle)
                    } else {
                        showSnackbar(getString(R.string.action_failed_try_again))
                    }
                } else {
                    // Writes into the fragment's own arguments bundle, so later reads of arguments
                    // see these entries too.
                    headerArgs.putParcelable(
                        "EXTRA_REFUND_MODE",
                        adapter.getSelectedRefundMode()
                    )
                    headerArgs.putParcelable(EXTRA_SELLER_DETAILS, sellerDetail)
                    HomeEventBus.getInstance().post(HomeEventBus.HomeEvent(RETURNS_MODE, headerArgs))
                }
            }
        } else {
            val message = getString(R.string.message_add_refund_mode)
            showToastMessage(message)
        }
    }

    private fun RefundModeFragment.enableButtonAfterReasonUpdate(b: DetailScreenBinding) {
        setContinueEnabled(true)
    }
    /**
     * Changes only the alpha, 1 or 0.5; it doesn't block clicks.
     */
    private fun RefundModeFragment.setContinueEnabled(enabled: Boolean) {
        binding?.detailButton?.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Builds the thank-you bundle: the new order number, quantity and modes come from the
     * presenter, orderId from this screen's arguments, and the screen mode is fixed as
     * "Refund_Mode".
     */
    override fun navigateToThankYou(
        newOrderId: String?,
        mode: String?,
        selectedQty: String,
        refundMode: String
    ) {
        val args= Bundle().apply{
            putString(EXTRA_ORDER_NUMBER,newOrderId)
            putString("extra_selected_qty",selectedQty)
            putString("extra_refund_replacement_mode",mode)
            putString(ARG_ORDER_ID, orderId)
            putString("extra_screen_mode","Refund_Mode")
            putString("EXTRA_REFUND_MODE",refundMode)
        }
        HomeEventBus.getInstance().post(HomeEventBus.HomeEvent(NAVIGATE_THANK_YOU, args))
    }
}
