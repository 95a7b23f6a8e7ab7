/*
 * Shows the pickup store for an order line and lets the user confirm it or ask to change it. The
 * presenter is started on attach and watches store updates from creation. Once the view exists,
 * the fragment reads the order line from its arguments and has the presenter load a store. When
 * showStoreDetails is called, it fills the address block, records the postal code and requests
 * fulfillment options for the order lines. The screen runs in one of two modes. When opened from
 * the cancel-reason flow, it shows a step indicator and the reason; otherwise it reads purchase
 * flags. Both buttons post a navigation event with a Bundle on the HomeAnalytics bus.
 */
package com.zalrador.evacustomer.purchaseflow.shippingAndBilling

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsEvent
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import databinding.DetailScreenBinding
import app.analytics.util.hideViews as hide
import app.analytics.util.show
import presentation.StoreChoicePresenter
import presentation.StoreChoiceView
import app.res.ColorIds
import app.res.DrawableIds
import res.StringIds

class StoreChoiceFragment : BaseFragment<StoreChoicePresenter>(), StoreChoiceView {
    private var proceedToPayment = false
    private var homeProceed = false
    private var binding: DetailScreenBinding? = null
    private var orderLine: PhOrderPartViewModelNew? = null
    /**
     * Set only by showStoreDetails, and read by the confirm handler, so a store must have been
     * shown before confirm is clicked.
     */
    private lateinit var fAddress: String
    private lateinit var pincode: String
    /**
     * Starts as "0" and is replaced by the store's postal code, or by "" if the store has none.
     * Until a store is shown, the change-store button sends "0".
     */
    private  var postalCode:String = "0"
    private var navController: NavController? = null
    /**
     * Stays 0 unless the screen was opened from CancelReasonFragment.
     */
    private var reasonId : Int = 0
    private var source : String = ""
    private var selectionEnabled: Boolean = false
    private var billingSource : String = ""
    private var defaultAddressType : String = ""
    private var orderPartId : String = ""

    /**
     * Builds one line per part, for example name "A", line1 "B", a blank line2 and
     * city/state/postal "C", "D", "1". That gives "A\nB\nC,D,1", because a blank second line is
     * skipped.
     */
    override fun showStoreDetails(storeDetails: Store?) {
        binding?.storeInfo?.title?.setText(getString(StringIds.store_details_title))
        binding?.storeInfo?.address?.setText(
            StringBuilder().apply {
                append(storeDetails?.name + "\n")
                append(storeDetails?.addressLine1 + "\n")
                storeDetails?.addressLine2?.takeIf { it.isNotBlank() }?.let { append(it + "\n") }
                append("${storeDetails?.city},${storeDetails?.state},${storeDetails?.postalCode}")
                if (storeDetails != null) this@StoreChoiceFragment.postalCode = storeDetails.postalCode ?: ""
            }.toString().also {
                // A store without a postal code gives an empty pin code.
                pincode = storeDetails?.postalCode ?: ""
                fAddress = it }
        )

        // Runs after the builder has updated postalCode, so the request uses the new store's code.
        // For a null store it reuses the previous value.
        presenter.requestFulfillmentOptions(
            orderLine?.orderLineList, postalCode
        )
    }

    /**
     * Only the button's alpha changes here. Whether confirming proceeds is decided by
     * presenter.optionsAvailable in the click handler.
     */
    override fun setConfirmEnabled(enabled: Boolean) {
        selectionEnabled = enabled
        binding?.confirmButton?.let {
            if (enabled) it.alpha = 1f else it.alpha = 0.5f
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenterReleasedOnDetach = true
        presenter.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendEvent(AnalyticsEvent.screenView("Store_choice"))
        presenter.observeStoreUpdates()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val bundle = Bundle()
        navController = findNavController()
        bundle.putString("TOOLBAR_TAG", "StoreChoice")
        bundle.putString("toolbarTitle",getString(StringIds.store_choice_title))
        // The toolbar tag and title are posted before inflation so the host can retitle its
        // toolbar for this screen.
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("update_toolbar", bundle))
        binding = DetailScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is gone, so every later view access goes through ?. and does
        // nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped call.
        orderLine = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("extra_order_line", PhOrderPartViewModelNew::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("extra_order_line")
        }

        // An existing presenter store id takes precedence. Otherwise the pickup store is derived
        // from the order line, and nothing is loaded when the order line is absent.
        if (presenter.storeId.isNullOrEmpty()) {
            orderLine?.let { presenter.loadPickupStore(it) }
        } else {
            presenter.loadStore(presenter.storeId)
        }
        val userCommentText = arguments?.getString("EXTRA_USER_COMMENT", "").toString()
        // The comment view is shown only for non-blank text and hidden otherwise.
        if (userCommentText.isNotBlank()) {
            show(binding?.userComment)
            binding?.userComment?.text = userCommentText
        } else {
            hide(binding?.userComment)
        }
        // The cancel flow shows the reason and marks step one done and step two active. Any other
        // source hides both and reads the purchase flags instead.
        if (arguments?.getString("source", "") == "CancelReasonFragment") {
            show(binding?.stepIndicator?.stepContainer)
            show(binding?.reasonContainer)
            reasonId = arguments?.getInt("EXTRA_REASON_ID",0) ?: 0
            orderPartId = arguments?.getString("EXTRA_ORDER_PART_ID","") ?: ""
            binding?.cancelReason?.text = arguments?.getString("EXTRA_REASON")
            binding?.confirmButton?.text = "Continue"
            binding?.stepIndicator?.firstStepLabel?.text = context?.getString(StringIds.cancel_step_one)
            binding?.stepIndicator?.secondStepLabel?.text = context?.getString(StringIds.cancel_step_two)
            binding?.stepIndicator?.stepDivider?.setBackgroundResource(ColorIds.step_divider_active)
            binding?.stepIndicator?.firstStepIcon?.setBackgroundResource(DrawableIds.step_completed)

            binding?.stepIndicator?.secondStepIcon?.setBackgroundResource(DrawableIds.step_active)

        } else {
            hide(binding?.stepIndicator?.stepContainer)
            hide(binding?.reasonContainer)
            binding?.confirmButton?.text = "Confirm Selection"
            // Missing keys fall back to "" or false.
            arguments?.apply {
                source = getString("source","")
                proceedToPayment = getBoolean("proceed_to_payment", false)
                homeProceed = getBoolean("EXTRA_HOME_PROCEED", false)
                defaultAddressType = getString("deafult_address_type", "")
                billingSource = getString("EXTRA_BILLING_SOURCE", "")
            }
        }
        binding?.confirmButton?.setOnClickListener {
            if (presenter.optionsAvailable) {
                // falls back to the collect option id when no store id is set
                val collectedId = presenter.storeId.takeIf { !it.isNullOrEmpty() }
                    ?: presenter.collectOptionId

                // An empty store start time falls back to the presenter's fulfillment label.
                val collectedStartTime = presenter.storeStartTime
                    .takeIf { !it.isNullOrEmpty() }
                    ?: presenter.fulfillmentLabel
                val data = Bundle().apply {
                    putString("source", "StoreChoice")
                    putBoolean("EXTRA_STORE_PICK_UP", true)

                    putString("EXTRA_STORE_START_TIME", collectedStartTime)

                    // The order part id is read again from the arguments rather than from the
                    // orderPartId field.
                    putString("EXTRA_ORDER_PART_ID", arguments?.getString("EXTRA_ORDER_PART_ID"))
                    putString("extra_order_id", arguments?.getString("extra_order_id"))
                    putString("EXTRA_REASON", arguments?.getString("EXTRA_REASON"))
                    putString("FirstName", orderLine?.shippingAddress?.name)
                    putString("SurName", presenter.surName)
                    putString("EXTRA_USER_COMMENT", userCommentText)
                    putString("Address", fAddress)
                    putString("UserMobile", orderLine?.shippingAddress?.phone)
                    // The presenter's pin code wins when it is non-empty. Otherwise the pin code
                    // taken from the shown store is sent.
                    if (presenter.pinCode.isNotEmpty()) putString("userPincode", presenter.pinCode) else putString("userPincode", pincode)
                    putInt("EXTRA_REASON_ID", reasonId)
                    putString("EXTRA_NEW_STORE_ID", collectedId)
                }

                // Navigation is requested through the event bus, not the stored NavController.
                HomeAnalytics.getInstance().post(
                    HomeAnalytics.HomeEvent(
                        "NAVIGATE_ADDRESS_CHOICE_TO_CANCEL_COMMON_ADDRESS", data
                    )
                )

            } else {
                showSnackbarRes(StringIds.no_pickup_option)
            }
        }
        binding?.storeInfo?.changeStore?.setOnClickListener {
            val arg = Bundle()
            // The fulfillment options travel under the "source" key as a Parcelable, together with
            // the current postal code and the order line for the store list.
            arg.putParcelable("source", presenter.fulfillmentOptions)
            arg.putString("extra_pincode", postalCode)
            arg.putParcelable("extra_order_line", orderLine)
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_STORE_LIST", arg))
        }
    }

    companion object
}
