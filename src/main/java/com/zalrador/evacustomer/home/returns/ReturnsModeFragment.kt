/*
 * Lets the customer choose how to return an order: pick-up at home or drop-off at a store. The
 * presenter is started on attach and asked for settings once the view exists. showSecondaryNote
 * stores the pick-up note and requests general settings. showDescriptionNote stores the store note
 * and submits the return using the fragment's arguments. Each note is recorded in its TextView's
 * tag, and showServiceOptions reads those tags, so a note only appears if its callback ran first.
 * Tapping an option posts a navigation event that carries the fragment's arguments. showSetupView
 * replaces the content with an error and a retry.
 */
package com.zalrador.evacustomer.home.returns

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import analytics.AnalyticsEvent
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhAddressViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.home.HomeAnalytics
import app.ui.binding.ReturnsModeScreenBinding
import app.res.DrawableIds
import res.StringIds
import returns2.ReturnsModePresenter
import returns2.ReturnsModeView
import app.analytics.util.hideViews
import app.analytics.util.showViews

class ReturnsModeFragment : BaseFragment<ReturnsModePresenter>(), ReturnsModeView {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through a null check, so
     * callbacks that arrive without a view change nothing.
     */
    private var binding: ReturnsModeScreenBinding? = null
    /**
     * Read from arguments in onViewCreated and written back into them when home pick-up is chosen.
     */
    private var sellerDetail: SellerDetail? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenterReleasedOnDetach = true
        presenter.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendEvent(AnalyticsEvent.screenEvent("Returns_Mode"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReturnsModeScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadOtherSettings()

        // From API 33 the typed getParcelable overload is used. Older versions fall back to the
        // deprecated untyped call.
        sellerDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("SellerDetails", SellerDetail::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("SellerDetails")
        }

        binding?.layoutPickUpAtHome?.setOnClickListener {
            onReturnSelectedClicked()
        }

        binding?.layoutStoreReturn?.setOnClickListener {
            onSelectStoreClicked()
        }
    }

    /**
     * Retry path: it hides the error and repeats the submission that showDescriptionNote makes. If
     * arguments or orderAddresses are missing, it shows a snackbar instead of submitting.
     */
    private fun onProceedClicked() {
        hideViews(binding?.layoutError)
        val bundle = arguments ?: Bundle()
        val selectedPartnerId = bundle.getString("extra_location_id")
        val orderAddresses = bundle.getParcelable<PhAddressViewModelNew>("orderAddresses")
        if (orderAddresses != null) {
            presenter.submitReturn(
                selectedPartnerId,
                orderAddresses,
                bundle.getString("CART_TYPE"),
                bundle.getParcelableArrayList("extra_billed_item_list")
            )
        } else {
            showSnackbar(getString(StringIds.genericError))
        }
    }

    /**
     * The retry listener is reassigned on every call, so only the latest one is active.
     */
    override fun showSetupView(resId: Int) {
        hideViews(binding?.layoutContent)
        showViews(binding?.layoutError)
        binding?.txvErrorMessage?.text = getString(resId)
        binding?.btnRetry?.setOnClickListener { onProceedClicked() }
    }

    override fun showDescriptionNote(response: GenericAppSettingResponse?) {
        binding?.apply {
            // The tag marks that the note is to be shown
            if (response?.shouldShow == true) {
                txvStoreNote.text = response.description
                txvStoreNote.tag = "ReturnsModeFragment"
            } else txvStoreNote.tag = ""
        }

        // This submission runs even when binding is null, because it sits outside the apply block.
        val bundle = arguments ?: Bundle()
        val selectedPartnerId = bundle.getString("extra_location_id")
        val orderAddresses = bundle.getParcelable<PhAddressViewModelNew>("orderAddresses")
        if (orderAddresses != null) {
            presenter.submitReturn(
                selectedPartnerId,
                orderAddresses,
                bundle.getString("CART_TYPE"),
                bundle.getParcelableArrayList("extra_billed_item_list")
            )
        } else {
            showSnackbar(getString(StringIds.genericError))
        }
    }

    /**
     * The service list is only checked for emptiness; its elements are never read.
     */
    override fun showServiceOptions(
        service: List<*>?,
        orderAddress: PhAddressViewModelNew?,
        showPickUpAtHome: Boolean,
        cartType: String?
    ) {
        val binding = binding ?: return
        hideViews(binding.layoutError)
        showViews(binding.layoutContent, binding.layoutStoreReturn)
        // The store option is always shown. Its note appears only when the tag was set. Otherwise
        // the note is hidden and the option gets the bgReturnOption background instead.
        if ("ReturnsModeFragment" == binding.txvStoreNote.tag) {
            showViews(binding.txvStoreNote)
        } else {
            hideViews(binding.txvStoreNote)
            context?.let { context ->
                if ("ReturnsModeFragment" != binding.txvStoreNote.tag) {
                    binding.layoutStoreReturn.background = ContextCompat.getDrawable(context, DrawableIds.bgReturnOption)
                }
            }
        }

        if (!service.isNullOrEmpty()) {
            // Home pick-up needs both a non-empty service list and showPickUpAtHome.
            if (showPickUpAtHome) {
                showViews(binding.layoutPickUpAtHome)
                if ("ReturnsModeFragment" == binding.txvPickUpNote.tag) {
                    showViews(binding.txvPickUpNote)
                } else {
                    hideViews(binding.txvPickUpNote)
                    context?.let { context ->
                        if ("ReturnsModeFragment" != binding.txvPickUpNote.tag) {
                            binding.layoutPickUpAtHome.background = ContextCompat.getDrawable(context, DrawableIds.bgReturnOption)
                        }
                    }
                }
            } else {
                hideViews(binding.layoutPickUpAtHome, binding.txvPickUpNote)
            }
            // A null or blank address shows the "address not available" text.
            if (!orderAddress?.fullAddress.isNullOrBlank()) {
                binding.txvAddress.text = orderAddress?.fullAddress
            } else {
                binding.txvAddress.text = getString(StringIds.addressNotAvailable)
            }
        } else if ("WH_HOME_DELIVERY".equals(cartType, ignoreCase = true) ||
            "STORE_HOME_DELIVERY".equals(cartType, ignoreCase = true) ||
            "HUB_HOME_DELIVERY".equals(cartType, ignoreCase = true)
        ) {
            showViews(binding.layoutNoService)
        }
    }

    private fun onReturnSelectedClicked() {
        // A carrier id of zero or less blocks navigation with a snackbar. The puts below change
        // the fragment's own arguments bundle in place, and the event then carries that bundle. If
        // arguments is null, the puts are skipped and the event carries null.
        if (presenter.carrierId > 0) {
            arguments?.putInt("extra_carrier_id", presenter.carrierId)
            arguments?.putParcelable("extra_store_selected", null)
            arguments?.putBoolean("extra_is_decathlon", true)
            arguments?.putParcelable("SellerDetails", sellerDetail)
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_RETURN_SELECTED", arguments))
        } else {
            showSnackbar(getString(StringIds.genericError))
        }
    }

    private fun onSelectStoreClicked() {
        // The arguments are forwarded unchanged; no carrier id check applies here.
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SELECT_STORE", arguments))
    }

    override fun showSecondaryNote(response: GenericAppSettingResponse?) {
        // The general settings request sits inside apply, so it is skipped when the view is gone.
        binding?.apply {
            if (response?.shouldShow == true) {
                txvPickUpNote.text = response.description
                txvPickUpNote.tag = "ReturnsModeFragment"
            } else {
                txvPickUpNote.tag = ""
            }
            presenter.loadGeneralSettings()
        }
    }

    companion object
}
