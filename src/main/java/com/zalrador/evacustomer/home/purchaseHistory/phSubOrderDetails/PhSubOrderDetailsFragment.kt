/*
 * Shows the details of one order part in a recycler list and turns the adapter's callbacks into
 * dialogs, presenter calls, feedback screens or navigation events posted on HomeEventBus. The
 * lifecycle sets the order: onAttach builds the adapter, and onViewCreated starts the presenter,
 * reads EXTRA_ORDER_PART from the arguments and asks the presenter to load its return policy. The
 * presenter answers through showStoreDetails, which attaches the adapter to the list and fills it.
 * The order part read from the arguments is kept in a field and reused later when a cancel
 * navigation bundle is built.
 */
package com.zalrador.evacustomer.home.purchaseHistory.phSubOrderDetails

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import purchasehistory.ContentView
import purchasehistory.PurchaseHistoryPresenter

import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhAddressViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhSubOrderViewModel
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.extras.WebActivity
import com.zalrador.evacustomer.home.HomeAnalytics as HomeEventBus
import com.zalrador.evacustomer.home.purchaseHistory.deliveryFeedback.DeliveryFeedbackActivity
import com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails.CallbackBottomSheet

import tracking.AnalyticsEvent
import app.analytics.util.AppUtils
import app.checkout.CustomerRepository
import app.imaging.ImageLoader
import resources.Strings
import app.returnpolicy.SellerInfoSheet
import app.ui.binding.RecyclerBinding

class PhSubOrderDetailsFragment : BaseFragment<PurchaseHistoryPresenter>(), ContentView, PhSubOrderDetailsAdapter.Listener {

    /**
     * Built in onAttach, before any view exists, so it is ready when showStoreDetails runs;
     * reading it before onAttach throws because it is lateinit.
     */
    private lateinit var adapter: PhSubOrderDetailsAdapter
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: RecyclerBinding? = null

    /**
     * Null when the arguments lack EXTRA_ORDER_PART; onOrderClick then puts null store id, order
     * type and order line into its bundle.
     */
    private var orderPart: PhOrderPartViewModelNew? = null

    /**
     * The dialog is shown only while the fragment has a context, but the page view event is sent
     * in every case.
     */
    private fun showTakeawayReturnInfo() {
        context?.let {
            AlertDialog.Builder(it).setPositiveButton(getString(Strings.positiveButton), ::onScanAndPayClicked)
                .setMessage(getString(Strings.takeawayReturnMessage)).setTitle(Strings.alertTitle).create().show()
        }
        sendEvent(AnalyticsEvent.pageView("Takeaway_Return_Info"))
    }

    /**
     * Its parameters match DialogInterface.OnClickListener, so it can be passed as a function
     * reference to setPositiveButton.
     */
    private fun onScanAndPayClicked(dialog: DialogInterface, id: Int) {
        sendEvent(AnalyticsEvent.paymentOption(paymentMode = "Scan & Pay"))
        dialog.dismiss()
    }

    override fun onDaysSinceOrder(returnPolicyDays: Int) {
        showAlertDialogWithTitle(Strings.alertTitle, getString(Strings.returnPolicyDaysMessage, returnPolicyDays), Strings.positiveButton)
    }

    /**
     * Null or blank params show a generic error. Text that URLUtil accepts as a URL opens in
     * WebActivity, and any other text goes to DeliveryFeedbackActivity. Both screens use the same
     * request code, so onActivityResult handles either one.
     */
    override fun onFeedbackRequested(feedbackParams: String?) {
        if (!feedbackParams.isNullOrBlank()) {
            if (URLUtil.isValidUrl(feedbackParams)) {
                startActivityForResult(
                    WebActivity.createIntentWithJs(requireContext(), feedbackParams, true)
                        .putExtra("toolbarVisibility", true),
                    requestCodeFeedback
                )
            } else {
                startActivityForResult(DeliveryFeedbackActivity.newIntent(requireContext(), feedbackParams), requestCodeFeedback)

            }
        } else {
            showSnackbarRes(Strings.genericError)
        }
    }

    override fun onReplacementRequested(orderLineItem: PhOrderLineViewModelNew?) {
        // The bundle is built and the event posted only when the bottom sheet invokes this lambda;
        // a null orderLineItem puts null for both extras.
        CallbackBottomSheet.newInstance {
            val bundle = Bundle().apply {
                putParcelable("extra_order_line", orderLineItem)
                putString("extra_order_id", orderLineItem?.orderPartId)
            }
            HomeEventBus.getInstance().postEvent(HomeEventBus.HomeEvent("NAVIGATE_EXCHANGE_CANCEL", bundle))
        }.show(childFragmentManager, "ExchangeCancelConfirmationBottomSheet")
    }

    override fun onTextAction(modelId: String?) {
        // modelId is used twice, once as the model code and once as the analytics shopping tool
        // value.
        val bundle = Bundle().apply {
            putString("extra_model_code", modelId)
            putString("EXTRA_SCREEN_NAME", "Sub_order_Details")
            putString("EXTRA_SHOPPING_TOOL_TYPE", "Purchase History")
            putParcelable("EXTRA_ST_ANALYTICS",
                Analytics(shoppingToolType = "Purchase History", shoppingToolValue = modelId))
        }
        HomeEventBus.getInstance().postEvent(HomeEventBus.HomeEvent("NAVIGATE_PRODUCT_DETAIL", bundle))
    }

    /**
     * Only an explicit true posts the navigation event; null and false both take the seller path.
     * A null sellerId does nothing, otherwise the presenter's reply arrives in
     * showSellerInformation.
     */
    override fun onSellerDetailClick(isDecathlon: Boolean?, sellerDetail: SellerDetail?) {
        if (isDecathlon == true) {
            val bundle = Bundle().apply {
                putBoolean("EXTRA_NO_BOTTOM_NAV_BAR", true)
            }
            HomeEventBus.getInstance().postEvent(HomeEventBus.HomeEvent("INITIATE_SOLVOVAN_NAVIGATION", bundle))
        } else {
            sellerDetail?.sellerId?.let {
                presenter.loadSellerInformation(it)
            }
        }
    }

    override fun onBackClick() {
        // Opens a fixed support page in a custom tab instead of navigating back.
        AppUtils.openInCustomTab(context, "https://www.shop.example/support")
    }

    override fun showSellerInformation(sellerInfo: SellerInformation) {
        // When newInstance returns null, nothing is shown.
        SellerInfoSheet.newInstance(sellerInfo)?.show(childFragmentManager, "SellerPolicyBottomSheetFragment")
    }

    override fun onShippingClick(shippingId: String?, isDecathlon: Boolean?, orderId: String?, orderPartId: String?, orderType: String?,
                                       locationId: String?, productList: ArrayList<PhOrderLineViewModelNew>?,shippingAddress: PhAddressViewModelNew?, sellerDetail: SellerDetail?) {

        // The checks run in order: missing ids, order type or products give an error; TAKEAWAY
        // orders only get the info dialog, without converting products; all other orders are
        // converted to billed items. For example, a TAKEAWAY order with two lines shows the dialog
        // and posts nothing.
        if (orderId.isNullOrBlank() || orderPartId.isNullOrBlank() || orderType.isNullOrBlank() || productList.isNullOrEmpty()) {
            showSnackbarRes(Strings.genericError)
        } else if ("TAKEAWAY" == orderType) {
            showTakeawayReturnInfo()
        } else {
            val billedItemList = presenter.toBilledItems(productList)
            // The conversion can drop every line, so an empty result is reported as an error and
            // no return event is sent.
            if (billedItemList.isEmpty().not()) {
                sendEvent(AnalyticsEvent.orderReturn(orderId, orderPartId))
                val bundle = Bundle().apply {
                    putString("extra_location_id", locationId)
                    putParcelable("orderAddresses", shippingAddress)
                    putString("EXTRA_ORDER_PART_ID", orderPartId)
                    putString("extra_order_id", orderId)
                    putParcelableArrayList("extra_billed_item_list", billedItemList)
                    // A null flag defaults to true.
                    putBoolean("extra_is_decathlon", isDecathlon ?: true)
                    putString("extra_shipping_id", shippingId)
                    putParcelable("SellerDetails", sellerDetail)
                    putString("CART_TYPE", orderType)
                }
                HomeEventBus.getInstance().postEvent(HomeEventBus.HomeEvent("NAVIGATE_BILLED_ITEMS", bundle))
            } else {
                showSnackbarRes(Strings.genericError)
            }
        }
    }

    override fun onDeliveryDateMissing() {
        showAlertDialog(Strings.alertTitle, Strings.defaultErrorMessage, Strings.positiveButton)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Canceled results and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == requestCodeFeedback) {
            HomeEventBus.getInstance().postEvent(HomeEventBus.HomeEvent("DELIVERY_FEEDBACK_DONE"))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        adapter = PhSubOrderDetailsAdapter(
            context,
            ImageLoader.with(context),
            this,
            (presenter.repository as CustomerRepository).getSurName()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent once per fragment creation, not again when only the view is recreated.
        sendEvent(AnalyticsEvent.pageView("Sub_order_Details"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Do not use binding after this method.
     * */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOrderClick(orderId: String?, orderPartId: String?, isDecathlon: Boolean?, sellerDetail: SellerDetail?) {
        // Blank ids show the cancel-specific error rather than the generic one.
        if (orderId.isNullOrBlank() || orderPartId.isNullOrBlank()) {
            showSnackbarRes(Strings.cancelOrderError)
        } else {
            val bundle = Bundle().apply {
                putString("EXTRA_ORDER_PART_ID", orderPartId)
                putString("extra_order_id", orderId)
                putBoolean("extra_is_decathlon", isDecathlon ?: true)
                putParcelable("SellerDetails", sellerDetail)
                putString("EXTRA_ORDER_PART_ID", orderPartId)
                putString("extra_order_id", orderId)
                // These values come from the order part stored in onViewCreated, not from the
                // callback's arguments.
                putString("EXTRA_SELECTED_STORE_ID", orderPart?.pickupLocationId)
                putString("extra_order_type", orderPart?.orderType)
                putBoolean("extra_is_decathlon", isDecathlon ?: true)
                putParcelable("SellerDetails", sellerDetail)
                putParcelable("extra_order_line", orderPart)
                // An empty list is used when the arguments carry no cancel list.
                putParcelableArrayList("EXTRA_ORDER_LIST_FOR_CANCEL", arguments?.getParcelableArrayList<Parcelable>("EXTRA_ORDER_LIST_FOR_CANCEL")
                        ?: arrayListOf())
            }
            HomeEventBus.getInstance().postEvent(HomeEventBus.HomeEvent("NAVIGATE_CANCEL_REASON", bundle))
        }
    }

    override fun showStoreDetails(returnDays: Long, newPolicyDays: Int, dayWithIn: String, store: Store?, viewModelList: ArrayList<*>?) {
        // A null list means nothing could be shown. Otherwise the layout manager, animator and
        // adapter are set on every call, and that setup is skipped when the view is already
        // destroyed.
        if (viewModelList == null) {
            showSnackbarRes(Strings.genericError)
        } else {
            binding?.run {
                recyclerList.layoutManager = LinearLayoutManager(context)
                adapter.attachAnimator(recyclerList)
                recyclerList.adapter = adapter
            }
            // The cast is unchecked, so elements that are not PhSubOrderViewModel fail only when
            // the adapter reads them; the return-day values are passed on unchanged.
            adapter.updateOrders(dayWithIn, newPolicyDays, store, viewModelList as ArrayList<PhSubOrderViewModel>, returnDays)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is started before loadReturnPolicy; if the order part is missing, the list
        // is never filled and only an error is shown.
        presenter.start()
        orderPart = arguments?.getParcelable("EXTRA_ORDER_PART")
        orderPart?.let {
            presenter.loadReturnPolicy(it)
        } ?: showSnackbarRes(Strings.genericError)
    }

    override fun onReturnClick(orderId: String?, orderPartId: String?, productList: ArrayList<PhOrderLineViewModelNew>?,isDecathlon: Boolean) {
        if (orderId.isNullOrBlank() || orderPartId.isNullOrBlank()) {
            showSnackbarRes(Strings.genericError)
        } else {
            // A null modelId adds an empty string, so ids A, null and B give "A |  | B"; a null
            // productList gives an empty string.
            val itemIdList = arrayListOf<String>()
            productList?.forEach { itemList ->
                itemIdList.add(itemList.modelId.orEmpty())
            }
            sendEvent(AnalyticsEvent.trackOrderClick(orderId, orderPartId, "Sub_order_Details", itemIdList.joinToString(" | ")))
            val bundle = Bundle().apply {
                putString("EXTRA_ORDER_PART_ID", orderPartId)
                putBoolean("extra_is_decathlon", isDecathlon)
            }
            HomeEventBus.getInstance().postEvent(HomeEventBus.HomeEvent("NAVIGATE_TRACK_ORDER", bundle))
        }
    }

    companion object {
        // Request code for the delivery feedback screens
        private const val requestCodeFeedback = 21
    }
}
