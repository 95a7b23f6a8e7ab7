/*
 * Runs the wrong-size replacement step for an order part. It reads the order lines, reason and
 * order type from the fragment arguments and hands cloned copies of the lines to the presenter. It
 * then draws a Compose list driven by the presenter's state flows, where tapping a row asks the
 * presenter for size options and picking a size calls loadLines. The confirm button opens a bottom
 * sheet whose callback settles the postal code and calls submitReplacement. onServiceResponse then
 * writes the outcome into the same arguments bundle and posts a navigation event, either to the
 * address step or to the refund step. postalCode and orderTypeLabel are shared between view setup,
 * store selection, the composable and the submit path, and orderTypeLabel stays empty until
 * onViewCreated sets it.
 */
package com.zalrador.evacustomer.home.homePage.cancelWrongSize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import app.productdetail2.ProductDetailAdapter
import analytics2.AnalyticsEvent2
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.clone
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.home.HomeAnalytics as EventBus
import com.zalrador.evacustomer.home.productDetails.NotifyMeBottomSheet
import app.home2.alertMessage
import app.home2.AnimatedApiLoader as animatedApiLoader
import app.home2.ColorListView as colorListView
import app.home2.CustomBrandSizeTabs as customBrandSizeTabs
import app.home2.HorizontalLine as horizontalLine
import app.home2.ModelCardBrandWithDescription as modelCardBrandWithDescription
import app.home2.PriceWithDiscount as priceWithDiscount
import app.home2.ProductCardImageView as productCardImageView
import app.home2.ProductSize as productSize
import app.home2.RobotoCondensedWithFontWeight as robotoCondensedWithFontWeight
import app.alsanex.view.AlsaNexView
import app.ui.binding.ComposeRowBinding
import app.home.toArrayList
import app.res.ColorIds
import app.res.DrawableIds
import res.StringIds
import app.analytics.util.AppUtils
import app.analytics.util.hideViews
import app.analytics.util.showViews

class CancelWrongSizeFragment : BaseFragment<CancelWrongSizePresenter>(),
    ProductDetailAdapter.ProductClickListener, AlsaNexView {

    /**
     * The clicked view is not used; every tap only opens the confirmation sheet.
     */
    private fun onConfirmClick(view: View) {
        showConfirmationSheet()
    }

    /**
     * The submit work is wrapped in a lambda, so nothing is sent to the presenter until the user
     * confirms in the sheet.
     */
    private fun showConfirmationSheet() {
        val onConfirmed: () -> Unit = {
            val orderTypeAvailability = context?.let {
                // The delivery label is worked out again from the raw order type argument at
                // confirm time, from the same source onViewCreated uses for orderTypeLabel.
                AppUtils.getDeliveryLabel(it, arguments?.getString("extra_order_type", ""))
            }
            if (orderTypeAvailability != context?.getString(StringIds.postalCodeOrderType)) {
                val selectedStore = presenter.store
                if (selectedStore != null) {
                    postalCode = selectedStore.postalCode
                }
            } else {
                // Postal-code orders always take the postal code passed in the arguments and fall
                // back to an empty string.
                postalCode = arguments?.getString("EXTRA_POSTAL_CODE", "") ?: ""
            }
            presenter.submitReplacement(reasonId, orderPartId, postalCode, 0, false, 0)
        }

        // Showing the sheet through childFragmentManager ties it to this fragment's lifecycle
        // rather than the activity's.
        CancelWrongSizeSheet.create(onConfirmed).show(childFragmentManager, "WongSizeCancelConfirmationBottomSheet")
    }

    /**
     * Same rule as the confirm path: other order types take the selected store's postal code, and
     * postal-code orders ignore the store and keep the argument value.
     */
    override fun onStoreSelected(store: Store) {
        if (orderTypeLabel != context?.getString(StringIds.postalCodeOrderType)) {
            postalCode = store.postalCode
        } else {
            postalCode = arguments?.getString("EXTRA_POSTAL_CODE", "") ?: ""
        }
    }

    override fun showErrorMessage() {
        showToastMessage(getString(StringIds.errorMessage))
    }

    override fun showContactMessage() {
        showToastMessage(getString(StringIds.contactMessage))
    }

    /**
     * Both flags are compared with == true and == false, so a null in either one sends the flow to
     * the refund branch. For example, status true with shippingFeeExceedingOrginal null goes to
     * refund.
     */
    override fun onServiceResponse(
        serviceResponse: ReplacementServiceResponse,
        position: Int,
    ) {
        if (serviceResponse.status == true && serviceResponse.shippingFeeExceedingOrginal == false) {
            // The fragment's own arguments bundle is changed in place and posted as the event
            // payload, so the next screen gets every key this fragment received plus the ones
            // written here. This branch sends the presenter's lines, not the fragment's.
            arguments?.putParcelableArrayList("EXTRA_ORDER_LIST_FOR_CANCEL", presenter.orderLines)
            arguments?.putParcelableArrayList("EXTRA_UPDATED_ARRAY", presenter.updatedItems)
            arguments?.putString("source", "CancelWrongSizeFragment")
            arguments?.putString("userPincode", postalCode)
            arguments?.putString("extra_order_id", orderId)
            // Re-putting a key with its own getString(key, "") value turns a missing or null entry
            // into an empty string and leaves any other value as it was.
            arguments?.putString("EXTRA_USER_COMMENT", arguments?.getString("EXTRA_USER_COMMENT", ""))
            arguments?.putString("extra_order_type", arguments?.getString("extra_order_type", ""))
            arguments?.putInt("EXTRA_REASON_ID", reasonId)
            arguments?.putString("EXTRA_ORDER_PART_ID", arguments?.getString("EXTRA_ORDER_PART_ID", "") ?: "")
            // With no default, this writes back the same value, or null if the key was absent.
            arguments?.putString("EXTRA_REASON", arguments?.getString("EXTRA_REASON"))
            // The estimate from the response replaces any earlier value under this key.
            arguments?.putString("EXTRA_ESTIMATE_DELIVERY_DATE", serviceResponse.estimatedDelivery)
            // CACHE_STORE_PINCODE is written only when the presenter holds a store; otherwise the
            // bundle keeps any earlier value.
            presenter.store?.let {
                arguments?.putString("CACHE_STORE_PINCODE", it.postalCode)
            }
            // The event name picks the destination; the arguments bundle travels with it.
            EventBus.getInstance()
                .post(EventBus.HomeEvent("NAVIGATE_TO_CANCEL_WRONG_SIZE_COMMON_ADDRESS", arguments))
        } else {
            // The refund branch sends the fragment's own cloned lines. It labels the source as
            // CancelReasonFragment and records this class separately in EXTRA_SOURCE_CLASS.
            arguments?.putParcelableArrayList("EXTRA_ORDER_LIST_FOR_CANCEL", orderLines)
            arguments?.putString("EXTRA_ORDER_PART_ID", arguments?.getString("EXTRA_ORDER_PART_ID", "") ?: "")
            arguments?.putString("source", "CancelReasonFragment")
            arguments?.putString("EXTRA_SOURCE_CLASS", "CancelWrongSizeFragment")
            arguments?.putString("EXTRA_REASON", arguments?.getString("EXTRA_REASON"))
            arguments?.putString("EXTRA_ESTIMATE_DELIVERY_DATE", serviceResponse.estimatedDelivery)
            arguments?.putString("EXTRA_USER_COMMENT", arguments?.getString("EXTRA_USER_COMMENT", ""))
            EventBus.getInstance()
                .post(EventBus.HomeEvent("NAVIGATE_TO_CANCEL_WRONG_SIZE_TO_REFUND", arguments))
        }
    }

    /**
     * Collects five presenter flows, so any change to them recomposes the list. Each order line is
     * drawn as a row, and the size panel is expanded only under the row at the selected index.
     */
    @Composable
    fun CancellationUIState() {
        val uiState by presenter.uiState.collectAsState()
        val serviceability by presenter.serviceabilityState.collectAsState()
        val productVariants by presenter.sizeOptionsState.collectAsState()
        val selectedPosition by presenter.selectedIndexState.collectAsState()
        val isLoading by presenter.loadingState.collectAsState()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
                .background(colorResource(ColorIds.backgroundColor))
            ,
        ) {
            // The list is drawn only when there is data, but the loader below can still appear
            // over the empty box.
            if (!uiState.data.isNullOrEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(ColorIds.backgroundColor))
                ) {
                    itemsIndexed(uiState.data!!) { index, product ->
                        Spacer(modifier = Modifier.padding(4.dp))
                        Row(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .wrapContentSize()
                        ) {
                            productCardImageView(
                                product.productImage,
                                Modifier.width(70.dp).height(75.dp),
                                ContentScale.Crop
                            )
                            Spacer(modifier = Modifier.padding(6.dp))
                            Column {
                                modelCardBrandWithDescription(
                                    product.brandName ?: "",
                                    product.productName ?: "",
                                    product.size ?: "",
                                    product.qty.toString()
                                ) {
                                    // Only a tap on a different row reaches the presenter, so
                                    // tapping the row that is already expanded does nothing.
                                    if (selectedPosition != index) {
                                        presenter.checkSimilarProducts(index, product)
                                    }
                                }
                                Spacer(modifier = Modifier.padding(4.dp))
                                priceWithDiscount(product)
                            }
                        }
                        Spacer(modifier = Modifier.padding(8.dp))
                        // selectedPosition of -1 hides every panel. Otherwise exactly one row, the
                        // one whose index matches, shows it, and only while variants exist.
                        if (!productVariants.isNullOrEmpty() && selectedPosition > -1 && selectedPosition == index) {
                            // These remember calls have no keys, so the values last only while the
                            // panel stays in composition. Collapsing it, for example by selecting
                            // another row, resets the size to -1, the colour to 0 and defaultSize
                            // to productVariants[0].
                            var selectedSizeState = remember { mutableIntStateOf(-1) }
                            val selectedColorIndex = remember { mutableIntStateOf(0) }
                            val defaultSize = remember { mutableStateOf(productVariants[selectedColorIndex.intValue]) }
                            // Colours always come from the first variant, and picking colour i
                            // loads productVariants[i]. The colour list and the variant list are
                            // therefore matched by index.
                            val colors = productVariants.first().colors
                            // A null indianSize counts as false and hides the size tabs.
                            val isValid = defaultSize.value.indianSize ?: false
                            Column(modifier = Modifier.fillMaxWidth()) {
                                colorListView(colors ?: ArrayList()) { colorIndex ->
                                    selectedColorIndex.intValue = colorIndex
                                    defaultSize.value = productVariants[selectedColorIndex.intValue]
                                    // a new colour clears the chosen size
                                    selectedSizeState.intValue = -1
                                }
                                Spacer(modifier = Modifier.padding(8.dp))
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    robotoCondensedWithFontWeight(
                                        Modifier
                                            .padding(start = 8.dp)
                                            .wrapContentSize(),
                                        stringResource(StringIds.selectSize).uppercase(),
                                        14.sp,
                                        ColorIds.titleText,
                                        FontWeight.Bold
                                    )
                                    Spacer(modifier = Modifier.padding(6.dp))
                                    val sizeTabs = listOf(
                                        stringResource(StringIds.primarySizeTab).uppercase(),
                                        stringResource(StringIds.secondarySizeTab).uppercase(),
                                    )
                                    if (isValid) {
                                        // The tab callback is empty, so this fragment takes no
                                        // action when the tab changes.
                                        customBrandSizeTabs(
                                            sizeTabs,
                                            colorResource(ColorIds.tabSelected),
                                            colorResource(ColorIds.backgroundColor)
                                        ) {}
                                    }
                                    Spacer(modifier = Modifier.padding(4.dp))
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(end = 10.dp),
                                        horizontalArrangement = Arrangement.End,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        robotoCondensedWithFontWeight(
                                            Modifier
                                                .clickable {
                                                    // Uses the model id and size guide of the variant
                                                    // currently shown. Whether the view is attached is
                                                    // passed through for the presenter to check.
                                                    presenter.openSizeGuide(
                                                        defaultSize.value.basicDetails?.modelId,
                                                        defaultSize.value.sizeGuide,
                                                        requireContext(),
                                                        isViewAttached()
                                                    )
                                                }
                                                .wrapContentSize(),
                                            stringResource(StringIds.sizeGuide),
                                            14.sp,
                                            ColorIds.linkText,
                                            FontWeight.Normal
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.padding(4.dp))
                                // productSize receives the mutable size state so it can write the
                                // chosen index. The callback then passes that index, along with
                                // the current postalCode, reasonId and orderTypeLabel, to
                                // loadLines for the selected row.
                                productSize(
                                    selectedSizeState,
                                    defaultSize.value,
                                    requireContext()
                                ) { article, prodListingData, isSelected ->
                                    presenter.loadLines(
                                        orderLines,
                                        selectedPosition,
                                        article,
                                        prodListingData,
                                        isSelected,
                                        postalCode,
                                        reasonId,
                                        orderTypeLabel,
                                        selectedSizeState.intValue
                                    )
                                }
                                Spacer(modifier = Modifier.padding(8.dp))
                                // The not-serviceable alert is shown whenever the latest
                                // serviceability status is false.
                                if (!serviceability.status) {
                                    alertMessage(stringResource(StringIds.notServiceable))
                                }
                                Spacer(modifier = Modifier.padding(4.dp))
                            }
                        }
                        // Every row ends with a divider, whether or not it is expanded.
                        horizontalLine(colorResource(ColorIds.divider), 1)
                    }
                }
            }
            // Comparing with true treats a null loading state as not loading. Drawn last in the
            // Box, the loader sits on top of the list.
            if (isLoading == true) {
                animatedApiLoader()
            }
        }
    }

    /**
     * Uses the position field, which this class leaves at its initial 0. The article and product
     * arguments are not forwarded.
     */
    override fun onAddToCart(size: String?, modelCode: String?, productName: String?, itemLabel: String?, itemId: String?, weight: Double?, price: Double?, hsnCode: String?, articleVm: PdArticleVm?, selectedPdVm: PdVm?) {
        presenter.setWrongSizeRequest(modelCode, productName, itemId, weight, price, hsnCode, size, position)
        // Both adapter calls read cancelWrongSizeAdapter only once it has been assigned.
        if (::cancelWrongSizeAdapter.isInitialized) cancelWrongSizeAdapter.notifyDataSetChanged()
    }

    /**
     * The notify-me sheet is filled from the cached email and pincode plus the model code in the
     * arguments, so it asks for no user input here.
     */
    override fun onSelectionChanged(artId: String?, artName: String?) {
        NotifyMeBottomSheet.newInstance(
            presenter.repository.cache.getString("UserEmail"),
            artId,
            presenter.repository.cache
                .getString("userPincode")
                ,
            arguments?.getString("extra_model_code"),
            productName = artName,
            deepLinkUriType = arguments?.getString("EXTRA_DEEP_LINK_URI_TYPE")
        ).show(childFragmentManager, NotifyMeBottomSheet.TAG)
    }

    override fun onColorSelected(modelId: String?, position: Int) {
        // Only the model id is logged; the position argument is not used.
        sendEvent(AnalyticsEvent2.colorSelected(modelId))
        if (::cancelWrongSizeAdapter.isInitialized) cancelWrongSizeAdapter.notifyDataSetChanged()
    }

    override fun onSizeGuideRequested(webUrl: String?) {
    }

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through ?., so view updates
     * after destruction do nothing.
     */
    private var binding: ComposeRowBinding? = null
    private var orderId: String = ""
    /**
     * 0 when the arguments carry no EXTRA_REASON_ID.
     */
    private var reasonId: Int = 0
    var orderPartId: String = ""
        private set
    private var selectedOrderPart: PhOrderPartViewModelNew? = null

    // never assigned in this class, so any access throws UninitializedPropertyAccessException
    private lateinit var cancelWrongSizeAdapter: RecyclerView.Adapter<*>

    private var position: Int = 0
    /**
     * The fragment's own copy of the cloned lines, passed to loadLines and to the refund
     * navigation.
     */
    private var orderLines = arrayListOf<PhOrderLineViewModelNew>()
    private var pendingLines = arrayListOf<PhOrderLineViewModelNew>()
    var orderTypeLabel: String = ""
        private set
    private var flag: Boolean? = false
    /**
     * Written by onStoreSelected and by the confirm callback; read by the size callback and by
     * onServiceResponse.
     */
    var postalCode: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ComposeRowBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed drops the references to the old views.
        binding = null
    }

    /**
     * Order matters here: arguments are read and the lines are cloned before the presenter gets
     * them. The Compose content is set before orderTypeLabel and the store fetch are ready, so
     * early compositions see an empty label.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val orderPart = it.getParcelable<PhOrderPartViewModelNew>("extra_order_line")
            selectedOrderPart = orderPart
            // A null order part leaves presenter.orderPart as it was.
            if (orderPart != null) {
                presenter.orderPart = orderPart
            }
        }
        binding?.primaryText?.text = arguments?.getString("EXTRA_REASON")
        val comment = arguments?.getString("EXTRA_USER_COMMENT", "").toString()
        // A blank comment hides the secondary text instead of showing an empty line.
        if (comment.isNotBlank()) {
            showViews(binding?.secondaryText)
            binding?.secondaryText?.text = comment
        } else {
            hideViews(binding?.secondaryText)
        }
        reasonId = arguments?.getInt("EXTRA_REASON_ID", 0) ?: 0
        orderPartId = arguments?.getString("EXTRA_ORDER_PART_ID", "") ?: ""
        orderId = arguments?.getString("extra_order_id", "") ?: ""
        // Each of the three lists gets its own clone() of every incoming line: one for the
        // fragment, one for presenter.orderLines and one for presenter.originalLines.
        val cloneArray = ArrayList<PhOrderLineViewModelNew>()
        val cloneArrayForWrongSize = ArrayList<PhOrderLineViewModelNew>()
        val cloneArrayForRefund = ArrayList<PhOrderLineViewModelNew>()
        val parcelableArrayList = arguments?.getParcelableArrayList<PhOrderLineViewModelNew>("EXTRA_ORDER_LIST_FOR_CANCEL")
        for (orderLine in parcelableArrayList ?: ArrayList()) {
            cloneArray.add(orderLine.clone())
            cloneArrayForWrongSize.add(orderLine.clone())
            cloneArrayForRefund.add(orderLine.clone())
        }
        val updatedOrderLineArrayLiest = cloneArray.toArrayList()
        orderLines = updatedOrderLineArrayLiest
        // This first loadLines call passes only the lines and the delivery label, and it runs
        // before presenter.originalLines and presenter.orderLines are assigned below.
        presenter.loadLines(
            orderLines,
            deliveryType = context?.let { AppUtils.getDeliveryLabel(it, arguments?.getString("extra_order_type", "")) }
        )
        presenter.originalLines = (cloneArrayForRefund.toArrayList())
        presenter.orderLines = (cloneArrayForWrongSize.toArrayList())
        binding?.includedPanel?.text1?.text = context?.getString(StringIds.headerTitle)
        binding?.includedPanel?.text5?.text = context?.getString(StringIds.headerSubtitle)
        // These settings mark the step progress header, with the first step shown as done and the
        // second as current.
        binding?.includedPanel?.divider4?.setBackgroundResource(ColorIds.progressActive)
        binding?.includedPanel?.icon1?.setBackgroundResource(DrawableIds.stepDone)
        binding?.includedPanel?.icon2?.setBackgroundResource(DrawableIds.stepCurrent)
        binding?.composeView?.setContent {
            CancellationUIState()
        }
        val orderTypeAvailability = context?.let {
            AppUtils.getDeliveryLabel(it, arguments?.getString("extra_order_type", ""))
        }
        // If context is null, the label becomes the text "null".
        orderTypeLabel = orderTypeAvailability.toString()
        // A missing store id is sent as an empty string.
        presenter.fetchStore(arguments?.getString("EXTRA_SELECTED_STORE_ID", "") ?: "")
        // The confirm button only routes to onConfirmClick; all submit logic waits for the sheet's
        // callback.
        binding?.rowButton?.setOnClickListener(View.OnClickListener { confirmView ->
            onConfirmClick(confirmView)
        })
    }
}
