/*
 * Shows the cancellation reasons for one order part, lets the user pick one or write their own,
 * and then either sends a cancel request or hands the collected data to a follow-up screen. The
 * arguments Bundle supplies the order ids, seller detail and order lines. The presenter's
 * loadReasons answers through showList or showPage, and the adapter reports a pick through
 * onReasonSelected, which records the reason text, id and custom screen. handleSubmit checks that
 * state. For pay-on-delivery orders it calls the presenter directly; otherwise it adds more values
 * to the same arguments and posts a HomeAnalytics navigation event. View access goes through the
 * nullable binding, which exists only between onCreateView and onDestroyView.
 */
package com.zalrador.evacustomer.home.orderCancel

import analytics2.AnalyticsEvent2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.orderCancel.CancelReason
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.home.HomeAnalytics
import app.ui.binding.HomeContentBinding
import app.presenter.CancelReasonPresenter
import app.presenter.PresenterView
import app.res.ColorIds
import app.res.DrawableIds
import res.ResourceIds
import app.analytics.util.ViewUtils.hide
import app.analytics.util.ViewUtils.show

/**
 * Serves both as the presenter's view, receiving showList, showPage and showDetails, and as the
 * adapter's selection listener.
 */
class CancelReasonFragment : BaseFragment<CancelReasonPresenter>(), PresenterView,
    CancelReasonAdapter.OnReasonSelectedListener {
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so callbacks that arrive while there
     * is no view do nothing.
     */
    private var binding: HomeContentBinding? = null
    /**
     * Created in onAttach, before onViewCreated attaches it to the list and before any presenter
     * callback can fill it.
     */
    private lateinit var adapter: CancelReasonAdapter
    private var sellerDetail: SellerDetail? = null

    private var userComment: String? = null
    /**
     * Turns true when clearComment opens the free-text panel. While it is true, typed text becomes
     * reasonText and handleSubmit shows the "enter reason" prompt instead of the "select reason"
     * one.
     */
    private var isOtherReason = false
    /**
     * Copied from the chosen reason on the non pay-on-delivery path only. handleSubmit uses it to
     * pick the screen it navigates to.
     */
    private var customScreen: String? = null
    /**
     * Id of the reason picked on the non pay-on-delivery path, forwarded as EXTRA_REASON_ID. It
     * stays 0 if no pick was made there.
     */
    private var reasonId = 0

    /**
     * Filled from EXTRA_ORDER_LIST_FOR_CANCEL in onViewCreated, or an empty list when that key is
     * absent. handleSubmit reads its first element for the postal code.
     */
    private var orderLines: ArrayList<PhOrderLineViewModelNew> = ArrayList()
    /**
     * Builds a new Bundle for the thank-you screen instead of reusing arguments. Only
     * extra_order_id is carried over, and selectedQty is stored under both extra_selected_qty and
     * pod_cancel_msg.
     */
    override fun showDetails(
        newOrderId: String?,
        mode: String?,
        selectedQty: String,
        refundMode: String
    ) {
        val args = Bundle()
        args.putString("extra_order_number", newOrderId)
        args.putString("extra_selected_qty", selectedQty)
        args.putString("extra_refund_replacement_mode", mode)
        args.putString("extra_order_id", arguments?.getString("extra_order_id"))
        args.putString("extra_screen_mode", "Cancel_Reason")
        args.putString("pod_cancel_msg", selectedQty)
        args.putString("EXTRA_REFUND_MODE", refundMode)
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_THANK_YOU", args))
    }

    /**
     * Typed text replaces reasonText only in free-text mode, so typing a comment after picking a
     * listed reason keeps that reason. The character counter is updated in both cases.
     */
    private fun onCommentEdited(editable: Editable?) {
        if (isOtherReason) reasonText = editable?.toString()
        updateCharCounter(editable)
    }

    /**
     * The presenter is started and the adapter built here, so both are ready when onViewCreated
     * requests reasons and sets the adapter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenterReleasedOnDetach = true
        presenter.start()
        adapter = CancelReasonAdapter(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so recreating only the view does not send a second screen view.
        sendEvent(AnalyticsEvent2.screenView("Cancel_Reason"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeContentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and later use the typed getParcelable overload; older versions fall back to the
        // untyped one.
        sellerDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "SellerDetails", SellerDetail::class.java
            )
        } else {
            arguments?.getParcelable<SellerDetail?>("SellerDetails")
        }
        orderLines = arguments?.getParcelableArrayList("EXTRA_ORDER_LIST_FOR_CANCEL")
            ?: ArrayList()
        // Only afterTextChanged does work, passing each edit to onCommentEdited.
        binding?.footerBinding?.input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                onCommentEdited(editable)
            }
        })


        binding?.headerBinding?.text5?.text = context?.getString(ResourceIds.headerTitle)
        binding?.headerBinding?.text1?.text = context?.getString(ResourceIds.headerSubtitle)
        // Starts the counter at the full 200-character allowance that updateCharCounter counts
        // down from.
        binding?.footerBinding?.titleView?.text =
            getString(ResourceIds.charactersLeft, 200) + getString(ResourceIds.charactersLeftSuffix)
        // Copying to a local val lets the block use the non-null binding without repeated safe
        // calls.
        val binding = binding
        if (binding != null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
            // Asks for reasons with the part id from arguments, which may be null; the result
            // returns through showList or showPage.
            presenter.loadReasons(arguments?.getString("EXTRA_ORDER_PART_ID"))

            binding.actionButton.setOnClickListener { v -> onSubmitClick(v) }
        }
        // Restores a reason the presenter already holds, for example after the view is rebuilt.
        binding?.footerBinding?.actionView?.text = presenter.selectedReason
        binding?.footerBinding?.label?.setOnClickListener { v -> onClearCommentClick(v) }
        hide(binding?.contentLayout)
        // Starts the button state from presenter.isLoading(). setSubmitEnabled writes that same
        // value back through setLoading, so the presenter's flag also serves as the enabled state.
        setSubmitEnabled(presenter.isLoading())
        if (arguments?.getBoolean("extra_is_pod_cancel") == true) {
            show(binding?.bodyLayout)
        }

    }

    /**
     * Sends the cancel only when the arguments contain the EXTRA_ORDER_PART_ID key; otherwise it
     * shows a snackbar. A present key can still hold a null value, which is passed on as is.
     */
    private fun submitCancelRequest(reasonSelected: String, refundMode: String) {
        val arguments = arguments ?: Bundle()
        val has = arguments.containsKey("EXTRA_ORDER_PART_ID")
        if (has) {
            val orderPartId = arguments.getString("EXTRA_ORDER_PART_ID")
            val orderId = arguments.getString("extra_order_id")
            presenter.cancelOrder(orderPartId, reasonSelected, orderId, refundMode)
        } else {
            showSnackbar(getString(ResourceIds.orderPartMissing))
        }
    }

    /**
     * Changes the button's opacity only while the comment panel is not visible, for example 0.5
     * when enable is false. Both branches pass enable to presenter.setLoading; the pay-on-delivery
     * branch also relabels the button.
     */
    private fun setSubmitEnabled(enable: Boolean) {
        if (arguments?.getBoolean("extra_is_pod_cancel") == true) {
            binding?.actionButton?.text = "SUBMIT"
            if (binding?.footerBinding?.contentRoot?.visibility != View.VISIBLE)
                binding?.actionButton?.alpha = if (enable) 1f else .5f
            presenter.setLoading(enable)
        } else {
            if (binding?.footerBinding?.contentRoot?.visibility != View.VISIBLE)
                binding?.actionButton?.alpha = if (enable) 1f else .5f
            presenter.setLoading(enable)
        }
    }

    /**
     * An empty or whitespace-only comment shows 200 left. Otherwise the count uses the untrimmed
     * length, so "hello" gives 195 and "  ab" gives 196. At 200 characters or more, only the
     * suffix text is shown.
     */
    private fun updateCharCounter(editable: Editable?) {
        binding?.let {
            if (editable.toString().trim().length <= 0) {
                it.footerBinding.titleView.text =
                    getString(ResourceIds.charactersLeft, 200) + getString(ResourceIds.charactersLeftSuffix)
            } else {
                val count = 200 - editable.toString().length
                if (count > 0) it.footerBinding.titleView.text = getString(
                    ResourceIds.charactersLeft, count
                ) + getString(ResourceIds.charactersLeftSuffix)
                else it.footerBinding.titleView.text = getString(ResourceIds.charactersLeftSuffix)
            }
        }
    }

    /**
     * Keeps the list so onReasonSelected can index it by adapter position. The presenter's current
     * selection is passed along so the adapter can mark it.
     */
    override fun showList(cancelReasonArray: ArrayList<CancelReason>) {
        cancelReason = cancelReasonArray
        show(binding?.emptyLayout)
        hide(binding?.bottomLayout)
        adapter.updateReasons(cancelReasonArray, presenter.selectedReason.orEmpty())
    }

    /**
     * Both branches store the name in reasonText and presenter.selectedReason and enable submit.
     * Only the non pay-on-delivery branch reads cancelReason[pos], so pos must fall inside the
     * list last given to showList.
     */
    override fun onReasonSelected(pos: Int, reasoName: String) {
        this.reasonText = reasoName

        hide(binding?.contentLayout)
        setSubmitEnabled(true)
        hide(binding?.headerBinding?.divider1)
        if (arguments?.getBoolean("extra_is_pod_cancel") == true) {
            show(binding?.bodyLayout)
            presenter.selectedReason = reasoName
            // post queues the view update on the main thread, so scrolling and swapping panels
            // happen after the adapter's selection callback has returned.
            binding?.recyclerView?.post { showSelectedReason(pos, reasoName) }
            binding?.footerBinding?.subtitleView?.text = getString(
                ResourceIds.subtitleFormat, getString(ResourceIds.subtitleArgument)
            )
        } else {
            reasonId = cancelReason[pos].id
            customScreen = cancelReason[pos].customScreen
            hide(binding?.headerBinding?.divider1)
            // The three custom-screen reasons all show divider2 and highlight divider3. Any other
            // reason restores the default header title, icon and divider colour.
            if (customScreen == "address_change") {
                show(binding?.headerBinding?.divider2)
                binding?.headerBinding?.divider3?.setBackgroundResource(ColorIds.dividerHighlighted)
            } else if (customScreen == "size_color_change") {
                show(binding?.headerBinding?.divider2)
                binding?.headerBinding?.divider3?.setBackgroundResource(ColorIds.dividerHighlighted)
            } else if (customScreen == "store_change") {
                show(binding?.headerBinding?.divider2)
                binding?.headerBinding?.divider3?.setBackgroundResource(ColorIds.dividerHighlighted)
            } else {
                hide(binding?.headerBinding?.divider2)
                binding?.headerBinding?.text5?.text =
                    context?.getString(ResourceIds.headerTitle)
                binding?.headerBinding?.icon2?.setBackgroundResource(DrawableIds.reasonIcon)
                binding?.headerBinding?.divider3?.setBackgroundResource(ColorIds.dividerDefault)
                hide(binding?.headerBinding?.divider2)
            }
            presenter.selectedReason = reasoName
            binding?.recyclerView?.post { showSelectedReasonDeferred(pos, reasoName) }
            binding?.footerBinding?.subtitleView?.text = getString(
                ResourceIds.subtitleFormat, getString(ResourceIds.subtitleArgument)
            )
        }
    }

    /**
     * Shows bottomLayout and contentLayout with the message from resId, and hides emptyLayout.
     * Tapping titleView loads the reasons again.
     */
    override fun showPage(resId: Int) {
        binding?.let { b ->
            show(b.bottomLayout, b.contentLayout)
            hide(b.emptyLayout)
            b.labelView.text = getString(resId)
            b.titleView.setOnClickListener { v ->
                onReasonSelectClick(b,v)
            }
        }
    }

    private var cancelReason = ArrayList<CancelReason>()
    private var reasonText: String? = ""
    /**
     * Shows emptyLayout again, as showList does, and requests a fresh reason list for the same
     * order part.
     */
    private fun onReasonSelectClick(binding: HomeContentBinding, view: View?) {
        show(binding.emptyLayout)
        presenter.loadReasons(arguments?.getString("EXTRA_ORDER_PART_ID"))
    }

    /**
     * Switches to free-text mode: clears the input and reasonText, shows the comment panel and
     * hides the list. The panel is shown before setSubmitEnabled(false), so only the presenter's
     * flag changes and the button's opacity stays as it was.
     */
    private fun clearComment(view: View?) {
        binding?.footerBinding?.input?.text?.clear()
        reasonText = ""
        isOtherReason = true
        show(binding?.footerBinding?.contentRoot)
        hide(binding?.recyclerView)
        hide(binding?.priceView)
        setSubmitEnabled(false)
        binding?.countView?.text = context?.getString(ResourceIds.otherReasonLabel)
    }
private fun onClearCommentClick(view: View) {
        clearComment(view)
    }

    /**
     * Leaves the free-text panel: hides it, shows the list and price view again, shows the reason
     * name in actionView and clears countView. isOtherReason is not reset here.
     */
    private fun showSelectedReason(pos: Int, reasonName: String?) {

        binding?.recyclerView?.scrollToPosition(pos)
        hide(binding?.footerBinding?.contentRoot)

        binding?.footerBinding?.actionView?.text = reasonName
        show(binding?.recyclerView)
        show(binding?.priceView)

        binding?.countView?.text=""
    }

    /**
     * Carries out the same view steps as showSelectedReason for the non pay-on-delivery branch.
     */
    private fun showSelectedReasonDeferred(pos: Int, reasonName: String?) {
        binding?.recyclerView?.scrollToPosition(pos)
        hide(binding?.footerBinding?.contentRoot)
        binding?.footerBinding?.actionView?.text = reasonName
        show(binding?.recyclerView)
        show(binding?.priceView)
        binding?.countView?.text=""
    }

    /**
     * The pay-on-delivery path needs only the adapter's selection and calls the presenter with
     * PAY_ON_DELIVERY_CANCEL. The other path checks reasonText, then adds its values to arguments
     * and navigates.
     */
    private fun handleSubmit(view: View?) {
        if (arguments != null && arguments?.getBoolean("extra_is_pod_cancel") == true) {
            val reasonSelected = adapter.getSelectedCancelReason()
            if (reasonSelected != null) {
                userComment = binding?.footerBinding?.input?.text.toString()
                submitCancelRequest(reasonSelected, "PAY_ON_DELIVERY_CANCEL")
            } else {
                showSnackbar(getString(ResourceIds.selectReasonPrompt))
            }
        } else {
            userComment = binding?.footerBinding?.input?.text.toString()

            // Example: in free-text mode with input "   ", reasonText is "   ", which is blank, so
            // the "enter reason" prompt is shown.
            if (isOtherReason && reasonText.isNullOrBlank()) {
                showSnackbar(getString(ResourceIds.enterReasonPrompt))
                return
            }
            if (!isOtherReason && reasonText.isNullOrBlank()) {
                showSnackbar(getString(ResourceIds.selectReasonPrompt))
                return
            }
            // The adapter's selection may be null here, and it is still logged and forwarded as
            // EXTRA_REASON.
            val reasonSelected = adapter.getSelectedCancelReason()

            //-----analytics---------
            sendEvent(
                AnalyticsEvent2.orderCancel(
                    arguments?.getString("extra_order_id"),
                    arguments?.getString("EXTRA_ORDER_PART_ID"),
                    reasonSelected,
                    "Cancel_Reason"
                )
            )

            // These puts change the fragment's own arguments Bundle, which is then posted with the
            // event, so the next screen gets every original key plus these. getString with a
            // default of "" makes a missing EXTRA_ORDER_PART_ID become "".
            arguments?.putString(
                "EXTRA_ORDER_PART_ID",
                arguments?.getString("EXTRA_ORDER_PART_ID", "")
            )
            arguments?.putParcelable("SellerDetails", sellerDetail)
            arguments?.putString("EXTRA_REASON", reasonSelected)
            arguments?.putString(
                "EXTRA_SELECTED_STORE_ID", arguments?.getString(
                    "EXTRA_SELECTED_STORE_ID", ""
                )
            )
            arguments?.putString("source", "CancelReasonFragment")
            arguments?.putString(
                "extra_order_type",
                arguments?.getString("extra_order_type", "")
            )
            arguments?.putString("extra_order_id", arguments?.getString("extra_order_id"))
            arguments?.putInt("EXTRA_REASON_ID", reasonId)
            arguments?.putBoolean(
                "extra_is_pod_cancel",
                arguments?.getBoolean("extra_is_pod_cancel") ?: false
            )
            // Uses the typed lookup on API 33 and later, as onViewCreated does for SellerDetails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.putParcelable(
                    "extra_order_line", arguments?.getParcelable(
                        "extra_order_line", PhOrderPartViewModelNew::class.java
                    )
                )
            } else {
                arguments?.putParcelable(
                    "extra_order_line", arguments?.getParcelable(
                        "extra_order_line"
                    )
                )
            }
            arguments?.putString(
                "EXTRA_USER_COMMENT", binding?.footerBinding?.input?.text.toString()
            )
            // Postal code and order lines come from the list loaded in onViewCreated, and only the
            // first line's shipping address is used.
            val item = orderLines[0]
            val address = item.shippingAddress
            arguments?.putString("EXTRA_POSTAL_CODE", "" + address?.postalCode)
            arguments?.putParcelableArrayList("EXTRA_ORDER_LIST_FOR_CANCEL", orderLines)

            arguments?.putParcelable(
                "extra_order_line",
                arguments?.getParcelable("extra_order_line")
            )
            // Reasons with a custom screen continue there; all others go to refund mode selection
            when (customScreen) {
                "store_change" -> HomeAnalytics.getInstance()
                    .post(HomeAnalytics.HomeEvent("NAVIGATE_STORE_CHOICE", arguments))
                "address_change" -> HomeAnalytics.getInstance()
                    .post(HomeAnalytics.HomeEvent("NAVIGATE_ADDRESS_CHOICE", arguments))
                "size_color_change" -> HomeAnalytics.getInstance().post(
                    HomeAnalytics.HomeEvent(
                        "NAVIGATE_TO_CANCEL_WRONG_SIZE_REASON", arguments
                    )
                )
                else -> HomeAnalytics.getInstance()
                    .post(HomeAnalytics.HomeEvent("NAVIGATE_REFUND_MODE", arguments))
            }
        }
    }

    /**
     * Click entry point for the action button, set in onViewCreated.
     */
    private fun onSubmitClick(view: View) {
        handleSubmit(view)
    }

    companion object
}
