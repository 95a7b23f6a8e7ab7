/*
 * Shows the user's purchase history as a Compose screen and turns taps on orders into navigation
 * requests. Loading, filter selection and UI state live in PurchaseHistoryViewModel, reached here
 * as presenter. Most actions fill a Bundle and post a HomeEvent through
 * HomeAnalytics.getInstance(). Feedback screens are started through an activity-result launcher
 * that reloads the list when they return RESULT_OK. The default filter is chosen in onAttach,
 * before onCreateView starts the first load. Seller information that arrives in the UI state is
 * collected in onViewCreated and shown as a bottom sheet.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.zalrador.evacustomer.BaseFragment2
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhFilter
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.extras.WebActivity
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.HomeAnalytics.HomeEvent
import com.zalrador.evacustomer.home.purchaseHistory.deliveryFeedback.DeliveryFeedbackActivity
import com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails.CallbackBottomSheet

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import resources.R

import app.analytics.util.AnimatedApiLoader

import purchasehistoryui.PurchaseHistoryItem
import app.productcards.FilterErrorLayout
import app.productcards.NoItemsView
import app.productcards.PhFilterView

import app.purchase.history.PurchaseHistoryUiState
import app.purchase.history.PurchaseHistoryViewModel

import app.returnpolicy.SellerInfoSheet

import analytics2.AnalyticsEvent2

import app.wonder.WonderTheme

import colors.RefreshIndicatorBackground
import colors.RefreshIndicatorContent

import java.util.ArrayList

/**
 * presenter and viewModel are one instance, so every load, filter and state call in this class
 * reaches the same view model.
 */
class PurchaseHistoryFragment : BaseFragment2() {
    /**
     * Registered in a property initializer so the launcher exists before the fragment reaches
     * STARTED, as the Activity Result API requires. Any result other than RESULT_OK leaves the
     * list as it is; RESULT_OK reloads it with the refresh flag true.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) presenter.loadPurchaseHistory(
            true,
            getEmptyFilterLabel(), isBrowserSupported()
        )
    }
    /**
     * Created lazily on first access, scoped to this fragment and built with the inherited
     * viewModelFactory.
     */
    private val viewModel: PurchaseHistoryViewModel by viewModels { viewModelFactory }

    /**
     * Exposes the same view model under the base class's presenter property.
     */
    override val presenter: PurchaseHistoryViewModel
        get() = viewModel

    companion object {}

    /**
     * Runs before onCreate and onCreateView, so the default filter is in place before the first
     * loadPurchaseHistory call.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setRetainSession(true)
        // The default filter is registered twice: as a PhFilter object with itemId 0 and order 1,
        // and again by its title. Both use the same label, which is non-null here because the
        // context is already attached.
        presenter.selectFilter(PhFilter(itemId = 0, order = 1, title = getDefaultFilterLabel()))
        presenter.selectFilterByTitle(getDefaultFilterLabel())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than onCreateView, so building the view again does not log
        // another screen view.
        trackAnalytics(
            AnalyticsEvent2.screenView(
                "Purchase_History"
            )
        )
    }

    /**
     * Shown in the child fragment manager under a fixed tag; the sheet gets an
     * ExchangeCancelAction wrapping the tapped order line.
     */
    private fun showExchangeCancelConfirmation(orderLineItem: PhOrderLineViewModelNew) {
        CallbackBottomSheet.newInstance(ExchangeCancelAction(orderLineItem))
            .show(childFragmentManager, "ExchangeCancelConfirmationBottomSheet")
    }

    /**
     * Posts the event with no payload.
     */
    private fun notifyExchangeToolbarIcon() {
        HomeAnalytics.getInstance().post(HomeEvent("UPDATE_EXCHANGE_SCREEN_TOOLBAR_ICON", null))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every time the view is built, a load starts with the refresh flag false. Reloads from
        // pull-to-refresh, retry, filter changes and activity results all pass true.
        presenter.loadPurchaseHistory(false, getEmptyFilterLabel(), isBrowserSupported())
        // The toolbar update is posted only when the extra_src argument equals that exact source
        // string; a missing argument or any other value skips it.
        if (arguments?.getString("extra_src") == "WHATSAPP_TRACKING_DEEPLINK") {
            notifyExchangeToolbarIcon()
        }
        // The whole screen is a single ComposeView, so there is no XML layout to inflate.
        return ComposeView(requireContext()).apply {
            setContent {
                WonderTheme(false) { PurchaseHistoryUI() }
            }
        }
    }

    private fun handleBack() {
        trackAnalytics(AnalyticsEvent2.continueShopping())
        HomeAnalytics.getInstance().post(HomeEvent("ACTION_BACK", null))
    }

    /**
     * Order matters: the loading flag is cleared and the default filter is selected first, so the
     * reload that follows requests the default filter.
     */
    private fun refreshFilters() {
        presenter.setLoading(false)
        presenter.selectFilter(PhFilter(itemId = 0, order = 1, title = getDefaultFilterLabel()))
        presenter.selectFilterByTitle(getDefaultFilterLabel())
        presenter.loadPurchaseHistory(
            true,
            getEmptyFilterLabel(), isBrowserSupported()
        )
    }

    /**
     * Builds the cancel-reason navigation Bundle. Only the two ids are checked; the part, seller
     * detail and product list go in as they are, even when null.
     */
    private fun openCancelReason(
        productDetail: PhOrderPartViewModelNew?,
        orderId: String?,
        orderPartId: String?,
        istDecathlon: Boolean?,
        isPodCancel: Boolean?,
        sellerDetails: SellerDetail?,
        productsList: ArrayList<PhOrderLineViewModelNew>?
    ) {
        // A null, empty or whitespace-only id, for example an orderPartId of "  ", shows a
        // snackbar and posts nothing.
        if (orderId == null || orderId.isBlank() || orderPartId == null || orderPartId.isBlank()) {
            showErrorSnackbarRes(R.string.unable_to_cancel_order)
            return
        }
        val bundle = Bundle()
        bundle.putString("EXTRA_ORDER_PART_ID", orderPartId)
        bundle.putString("extra_order_id", orderId)
        bundle.putString("EXTRA_SELECTED_STORE_ID", productDetail?.pickupLocationId)
        bundle.putString("extra_order_type", productDetail?.orderType)
        // Both boolean flags fall back to true when the caller passes null.
        bundle.putBoolean("extra_is_decathlon", istDecathlon ?: true)
        bundle.putBoolean("extra_is_pod_cancel", isPodCancel ?: true)
        bundle.putParcelable("SellerDetails", sellerDetails)
        bundle.putParcelable("extra_order_line", productDetail)
        bundle.putParcelableArrayList("EXTRA_ORDER_LIST_FOR_CANCEL", productsList)
        HomeAnalytics.getInstance().post(HomeEvent("NAVIGATE_CANCEL_REASON", bundle))
    }

    /**
     * Both labels are null when the fragment has no context, and they are passed to the view model
     * as they are.
     */
    private fun getDefaultFilterLabel() = context?.getString(R.string.purchase_history_default_filter)
    private fun getEmptyFilterLabel() = context?.getString(R.string.purchase_history_empty_filter)

    /**
     * Only the first order line decides the path. A replacement order whose status is neither
     * REPLACEMENT_CONFIRMED nor EXCHANGE_CONFIRMED gets the exchange-cancel sheet. For example, a
     * replacement with status EXCHANGE_CONFIRMED, or any non-replacement line, goes to the
     * cancel-reason flow.
     */
    private fun handleOrderPartClick(orderPart: PhOrderPartViewModelNew?) {
        val firstOrderLine = orderPart?.orderLineList?.firstOrNull()
        if (firstOrderLine?.isReplacementOrder == true &&
            firstOrderLine.replacementStatus != "REPLACEMENT_CONFIRMED" &&
            firstOrderLine.replacementStatus != "EXCHANGE_CONFIRMED"
        ) {
            orderPart?.orderLineList?.firstOrNull()?.let { showExchangeCancelConfirmation(it) }
        } else {
            // A null orderPart reaches this branch with null ids, so openCancelReason shows its
            // error snackbar.
            openCancelReason(
                orderPart,
                orderPart?.orderId,
                orderPart?.orderPartId,
                orderPart?.isDecathlon,
                orderPart?.currentStatus?.isPodCancel,
                orderPart?.sellerDetail,
                orderPart?.orderLineList
            )
        }
    }

    /**
     * Checks run in a fixed order: browser support first, then a blank value, then the URL test.
     * Both launches go through activityLauncher, so a RESULT_OK from either screen reloads the
     * list.
     */
    private fun openFeedback(feedbackParams: String?) {

        if (!isBrowserSupported()) {
            showMessageRes(R.string.feature_unavailable)
            return
        }

        // The comparison with true is also true for null, so a null value and a blank value both
        // show the generic error.
        if (feedbackParams?.isNotBlank() != true) {
            showErrorSnackbarRes(R.string.something_went_wrong)
            return
        }

        // A value URLUtil accepts as a URL opens in WebActivity with the JS flag and a visible
        // toolbar. Anything else is passed as a raw parameter string to DeliveryFeedbackActivity.
        if (URLUtil.isValidUrl(feedbackParams))
            activityLauncher.launch(
                WebActivity.createIntentWithJs(
                    requireContext(),
                    feedbackParams,
                    true
                ).putExtra("toolbarVisibility", true)
            )
        else
            activityLauncher.launch(
                DeliveryFeedbackActivity.newIntent(
                    requireContext(), feedbackParams
                )
            )
    }

    /**
     * Routes a tapped order line by its return data. With a returnItem, the REPLACEMENT_RETURN and
     * EXCHANGE_RETURN types open product details and any other type, including null, opens return
     * details. Without a returnItem, product details open with the extra seller data. A null
     * argument still posts product details, with null values in the bundle.
     */
    private fun openProductDetails(productDetails: PhOrderLineViewModelNew?) {
        val bundle = Bundle()
        bundle.putParcelable("extra_order_line", productDetails)
        bundle.putString("MODEL_ID", productDetails?.modelId)
        if (productDetails?.returnItem != null
        ) {
            if (productDetails.returnItem?.returnType == "REPLACEMENT_RETURN") {
                HomeAnalytics.getInstance().post(HomeEvent("ACTION_ORDER_PRODUCT_DETAILS_CLICK", bundle))
            } else if (productDetails.returnItem?.returnType == "EXCHANGE_RETURN") {
                HomeAnalytics.getInstance().post(HomeEvent("ACTION_ORDER_PRODUCT_DETAILS_CLICK", bundle))
            } else {
                // Only the return-details path adds seller details when a returnItem is present.
                bundle.putParcelable("SellerDetails", productDetails.sellerDetail)
                HomeAnalytics.getInstance().post(HomeEvent("NAVIGATE_RETURN_DETAILS", bundle))
            }
        } else {
            // MODEL_ID is written again with the same modelId, and the line's boolean flag and
            // seller detail are added for the product-details screen.
            productDetails?.let { product ->
                bundle.putBoolean("extra_is_decathlon", product.isDecathlon)
                bundle.putParcelable("SellerDetails", product.sellerDetail)
                bundle.putString("MODEL_ID", product.modelId)
            }
            HomeAnalytics.getInstance().post(HomeEvent("ACTION_ORDER_PRODUCT_DETAILS_CLICK", bundle))
        }
    }

    /**
     * No checks are made here; null parts and lists are forwarded in the Bundle.
     */
    private fun openSubOrderDetails(
        productDetails: PhOrderPartViewModelNew?,
        prodcutOrderList: ArrayList<PhOrderLineViewModelNew>?
    ) {
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_ORDER_PART", productDetails)
        bundle.putParcelableArrayList("EXTRA_ORDER_LIST_FOR_CANCEL", prodcutOrderList)
        HomeAnalytics.getInstance().post(HomeEvent("NAVIGATE_SUB_ORDER_DETAILS", bundle))
    }

    private fun openBillDetails(orderDetails: PhViewModelNew?) {
        val bundle = Bundle()
        bundle.putParcelable("extra_order", orderDetails)
        // The source string tells the bill screen which screen opened it.
        bundle.putString("source", "PurchaseHistoryFragment")
        HomeAnalytics.getInstance().post(HomeEvent("NAVIGATE_BILL_DETAILS", bundle))
    }

    /**
     * Nothing happens when otherUrl is null, even on the true-flag branch, which does not use the
     * URL. With a true flag a navigation event without the bottom bar is posted; otherwise seller
     * information is requested. That result comes back through uiState.sellerInfo, and
     * onViewCreated collects it into showSellerPolicy.
     */
    private fun openSolvovanOrUrl(isDecathlon: Boolean?, otherUrl: String?) {
        otherUrl?.let { url ->
            if (isDecathlon == true) {
                val bundle = Bundle().apply {
                    putBoolean("EXTRA_NO_BOTTOM_NAV_BAR", true)
                }
                HomeAnalytics.getInstance().post(HomeEvent("INITIATE_SOLVOVAN_NAVIGATION", bundle))
            } else {
                presenter.loadSellerInformation(url)
            }
        }
    }

    /**
     * Both ids must be non-blank, but only orderPartId and the flag go into the navigation Bundle;
     * orderId is used only for analytics.
     */
    private fun openTrackOrder(
        orderId: String?,
        orderPartId: String?,
        productList: ArrayList<PhOrderLineViewModelNew>?,
        isDecathlon: Boolean?
    ) {
        if (orderId == null || orderId.isBlank() ||
            orderPartId == null || orderPartId.isBlank()
        ) {
            showErrorSnackbarRes(R.string.something_went_wrong)
            return
        }

        val listofProductOrderedModelIds = ArrayList<String>()
        var listOfModelIds: String

        // A null modelId becomes an empty string and a null list adds nothing. For example, ids A,
        // null and B join into "A |  | B", and a null list gives "".
        productList?.mapTo(listofProductOrderedModelIds) { it.modelId ?: "" }

        listOfModelIds = listofProductOrderedModelIds.joinToString(" | ")

        trackAnalytics(
            AnalyticsEvent2.trackOrderClick(
                orderId, orderPartId,
                "Purchase_History", listOfModelIds
            )
        )

        val bundle = Bundle()
        bundle.putString("EXTRA_ORDER_PART_ID", orderPartId)
        bundle.putBoolean("extra_is_decathlon", isDecathlon ?: true)

        HomeAnalytics.getInstance().post(HomeEvent("NAVIGATE_TRACK_ORDER", bundle))
    }

    /**
     * Choosing the filter that is already selected does nothing, which avoids a duplicate reload.
     * Without browser support the filter stays as it is and a message is shown.
     */
    private fun selectFilter(item: PhFilter) {
        if (presenter.getSelectedFilterTitle() == item.title) return
        if (isBrowserSupported()) {
            presenter.selectFilterByTitle(item.title.toString())
            presenter.loadPurchaseHistory(
                true,
                getEmptyFilterLabel(),
                isBrowserSupported()
            )
        } else
            showMessageRes(R.string.feature_unavailable)
    }

    /**
     * Holds no state of its own: the expanded and selected values come from the caller, and
     * changes are reported back through the two callbacks.
     */
    @Composable
    fun PhFilterUi(
        uiState: State<PurchaseHistoryUiState>,
        isEnabled: Boolean,
        isExpanded: Boolean,
        selectedFilter: PhFilter,
        onPopupExpandedChanged: (Boolean) -> Unit,
        onSelectedFilterChanged: (PhFilter) -> Unit
    ) {

        Column(
            modifier = Modifier.padding(14.dp)
        ) {
            PhFilterView(
                uiState.value.phFilterList,
                isEnabled,
                selectedFilter,
                isExpanded,
                { onPopupExpandedChanged(!isExpanded) },
                { filter ->
                    if (isBrowserSupported()) onSelectedFilterChanged(filter)
                    // The popup always closes. The local selection is updated only when the
                    // browser is supported, and selectFilter checks support again, so an
                    // unsupported pick leaves the shown filter unchanged and shows a message.
                    onPopupExpandedChanged(false)
                    selectFilter(filter)
                }
            )
        }

    }

    /**
     * Renders one of several layouts from the UI state. Despite its name, isErrorState holds
     * presenter.loadingState: it disables the filter while true, drives AnimatedApiLoader and is
     * passed as the pull indicator's refreshing value.
     */
    @Composable
    fun PurchaseHistoryUI() {

        val uiState = presenter.getUiState().collectAsState()
        val isErrorState = presenter.loadingState.collectAsState()

        // remember has no keys, so the initial choice (the filter marked isSelected, else the
        // first one) is computed once and is not recomputed when phFilterList changes later. The
        // value stays null if the list is empty at that moment.
        var selectedFilter by remember {
            mutableStateOf(
                uiState.value.phFilterList.firstOrNull { it.isSelected }
                    ?: uiState.value.phFilterList.firstOrNull()
            )
        }
        var isPopupExpanded by remember { mutableStateOf(false) }
        var isRefreshing by remember { mutableStateOf(false) }

        Box(
            modifier = Modifier.padding(top = 56.dp)
        ) {


            // The empty-result branch applies only after the API has run. With no filters at all
            // it shows NoItemsView. With filters and no error it shows the filter and a no-orders
            // message. With filters and an error it draws nothing in this Box.
            if (uiState.value.purchaseHistoryList.isEmpty() && uiState.value.isApiExecuted) {
                if (uiState.value.phFilterList.isEmpty()) {
                    // In the error case the button retries the same load. Otherwise it resets to
                    // the default filter through refreshFilters.
                    NoItemsView(
                        isDeliveryCompleted = true,
                        btnText = stringResource(
                            if (uiState.value.isError) R.string.something_went_wrong else R.string.no_orders_title
                        ),
                        errorMessage = stringResource(
                            if (uiState.value.isError) R.string.error_description else R.string.no_orders_description
                        ),
                        onContinueShoppingClick = {
                            if (uiState.value.isError)
                                presenter.loadPurchaseHistory(
                                    true,
                                    getEmptyFilterLabel(),
                                    isBrowserSupported()
                                )
                            else
                                refreshFilters()
                        }
                    )
                } else {
                    if (uiState.value.isError.not()) {
                        Column {
                            selectedFilter?.let { filter ->
                                PhFilterUi(
                                    uiState = uiState,
                                    isEnabled = !isErrorState.value,
                                    isExpanded = isPopupExpanded,
                                    selectedFilter = filter,
                                    onPopupExpandedChanged = { expanded ->
                                        isPopupExpanded = expanded
                                    },
                                    onSelectedFilterChanged = { value ->
                                        selectedFilter = value
                                    }

                                )
                            }
                        }
                        Column(
                            modifier = Modifier.padding(16.dp)
                        ) {
                            // The message is built with the presenter's selected title, and the
                            // layout's menu action toggles the filter popup so another filter can
                            // be picked.
                            FilterErrorLayout(
                                message =
                                getString(
                                    R.string.no_orders_for_filter,
                                    presenter.getSelectedFilterTitle()
                                ),
                                showPopUpMenu = {
                                    isPopupExpanded = !isPopupExpanded
                                }
                            )
                        }
                    }
                }
            } else {
                // Before the API has run, neither branch draws content, and only the loader below
                // can appear.
                if (uiState.value.isApiExecuted) {
                    Column {
                        Column {
                            selectedFilter?.let { filter ->
                                PhFilterUi(
                                    uiState = uiState,
                                    isEnabled = !isErrorState.value,
                                    isExpanded = isPopupExpanded,
                                    selectedFilter = filter,
                                    onPopupExpandedChanged = { value ->
                                        isPopupExpanded = value
                                    },
                                    onSelectedFilterChanged = { value ->
                                        selectedFilter = value
                                    }
                                )
                            }
                        }
                        Column {
                            PurchaseHistoryView(
                                purchaseHistoryList = uiState.value.purchaseHistoryList,
                                hasError = isErrorState.value,
                                onOrderLineItemClick = { value ->
                                    openProductDetails(value)
                                },
                                onRefreshStart = {
                                    isRefreshing = true
                                    presenter.loadPurchaseHistory(
                                        true,
                                        getEmptyFilterLabel(),
                                        isBrowserSupported()
                                    )
                                },
                                isRefreshingState = isRefreshing
                            )
                        }
                    }
                }
            }
        }

        // This write happens during composition: once loading is false, the next recomposition
        // clears the pull-refresh flag.
        if (!isErrorState.value)
            isRefreshing = false

        // Only one loading visual is shown at a time. For example, while a pull refresh is active
        // isRefreshing is true and AnimatedApiLoader is skipped.
        if (!isRefreshing) {
            AnimatedApiLoader(isErrorState.value)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PurchaseHistoryView(
        purchaseHistoryList: ArrayList<PhViewModelNew>,
        hasError: Boolean,
        onOrderLineItemClick: (PhOrderLineViewModelNew) -> Unit,
        onRefreshStart: () -> Unit,
        isRefreshingState: Boolean
    ) {
        // The refresh state follows the caller's isRefreshingState, and a completed pull calls
        // onRefreshStart.
        val pullRefreshState = rememberPullRefreshState(isRefreshingState, { onRefreshStart() })

        Box(
            modifier = Modifier.pullRefresh(pullRefreshState)
        ) {
            LazyColumn {
                // Items have no key, so rows are identified by position. Each row's callbacks
                // route to this fragment's navigation methods.
                items(purchaseHistoryList) { order ->
                    PurchaseHistoryItem(
                        order,
                        onOrderCancelClick = { orderPart ->
                            handleOrderPartClick(orderPart)
                        },
                        onOrderPartClick = { orderPart, orderLines ->
                            openSubOrderDetails(
                                orderPart,
                                orderLines
                            )
                        },
                        onOrderLineItemClick = onOrderLineItemClick,
                        onOrderLineDtClick = { orderId, orderPartId, productList, isDecathlon ->
                            openTrackOrder(
                                orderId,
                                orderPartId,
                                productList,
                                isDecathlon
                            )
                        },
                        onOrderFeedbackClick = { feedbackUrl ->
                            openFeedback(feedbackUrl)
                        },
                        onOrderBillClick = { phOrder ->
                            openBillDetails(phOrder)
                        },
                        onOecoClick = { isDecathlon, otherUrl ->
                            openSolvovanOrUrl(
                                isDecathlon,
                                otherUrl
                            )
                        }
                    )
                }
            }
            // The indicator is drawn only during a pull refresh, and its refreshing value comes
            // from the loading flag passed as hasError.
            if (isRefreshingState)
                PullRefreshIndicator(
                    hasError,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter),
                    backgroundColor = RefreshIndicatorBackground,
                    contentColor = RefreshIndicatorContent
                )
        }
    }

    /**
     * Called from the collector in onViewCreated for each non-null sellerInfo value. Filters are
     * cleared before the sheet is shown under a fixed tag.
     */
    fun showSellerPolicy(sellerInformation: SellerInformation) {
        presenter.clearFilters()
        SellerInfoSheet.newInstance(
            sellerInformation
        ).show(childFragmentManager, "SellerPolicyBottomSheetFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs while this fragment's lifecycle is at least STARTED. It restarts on each
        // return to STARTED and stops when the view lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                // Only the sellerInfo part of the state is observed, and null values are ignored.
                presenter.getUiState().map { it.sellerInfo }.collect { sellerInformation ->
                    if (sellerInformation != null) {
                        showSellerPolicy(sellerInformation)
                    }
                }
            }
        }
    }
}
