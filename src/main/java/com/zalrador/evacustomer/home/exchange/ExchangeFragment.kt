/*
 * Runs a three-step screen for returning, exchanging or replacing one ordered item, in either an
 * exchange flow or a return flow chosen from the "extra_src" argument. The fragment is the
 * ReturnView of a ReturnPresenter: it asks the presenter for reasons, stock, serviceability,
 * refund modes and summaries, and results come back through the ReturnView and adapter overrides,
 * which show and hide parts of the ExchangeScreenBinding. Progress is kept in trackStatus.
 * onContinueClicked reads it to validate reasons (1), validate options (2) or submit (3), and
 * handleBackPress walks it back down. Refund modes are drawn by a Compose list that observes
 * uiState, while every other part of the screen uses view binding.
 */
package com.zalrador.evacustomer.home.exchange

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.exchange.ExchangeReasonResponseItem
import com.zalrador.evacustomer.common.data.dto.exchange.ExchangeSubReason
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ExchangeStockResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceability
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnReasonsResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.Summary
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhAddressViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.productDetails.NotifyMeBottomSheet
import com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet
import com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet
import com.zalrador.evacustomer.purchaseflow.cart.CartQuantityDialog
import com.google.gson.Gson
import com.google.gson.JsonParser
import app.exchange.ExchangeUiState
import app.exchange.ReturnView
import app.exchange.ReturnPresenter
import app.productdetail2.ExchangeReasonAdapter
import app.productdetail2.ExchangeSubReasonAdapter
import app.productdetail2.ProductDetailAdapter
import app.productdetail2.ReturnReasonAdapter
import app.productdetail2.SubReasonAdapter
import app.checkout.CustomerRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.res.R
import app.analytics.util.AppUtils
import app.analytics.util.getSavedStateValue as getNavigationResult
import app.analytics.util.hideViews
import app.analytics.util.logDebug as printLog
import app.analytics.util.setThrottledClickListener as setOnSingleClickListener
import app.analytics.util.showViews
import analytics2.AnalyticsEvent2
import app.ui.binding.ExchangeReasonBinding
import app.ui.binding.ExchangeOptionsBinding
import app.ui.binding.ExchangeScreenBinding
import app.ui.binding.ExchangeVariantsBinding
import app.imaging.ImageLoader
import wg.SelectedMode
import wg.ServiceMode
import tracing.ClickTracer
import java.util.Locale

/**
 * Implements ReturnView plus the selection listeners of four reason adapters and the product
 * adapter, so every list tap comes back into this class. Selection state is split between fields
 * here (reason ids and texts, selectedMode, store, returnTypeMode) and presenter properties
 * (quantity, selectedSize, size, color, selectedRefundMode). Both sides are read when the final
 * request is built in submitOrderRequest.
 */
class ExchangeFragment : BaseFragment<ReturnPresenter>(), ReturnView,
    ExchangeReasonAdapter.ReasonSelectionListener, ReturnReasonAdapter.ReturnReasonSelectedListener,
    ExchangeSubReasonAdapter.ExchangeSubReasonSelectedListener, SubReasonAdapter.SubReasonSelectedListener,
    ProductDetailAdapter.ProductClickListener {

    /**
     * Filled by setReturnReasons. bindReasonList reads it when the user edits the reason in the
     * return flow, so return reasons must have loaded before that edit.
     */
    private lateinit var returnReasonList: ArrayList<ReturnReasonsResponse.ReturnResponseContent>
    private lateinit var returnSubReasonList: ArrayList<ReturnReasonsResponse.SubReasons>
    /**
     * Read from "extra_order_line" in onViewCreated. When that argument is absent, onViewCreated
     * sets up no listeners and binds nothing.
     */
    private var orderLine: PhOrderLineViewModelNew? = null
    private var summary: Summary? = null
    /**
     * Holds reasonId from an exchange reason or the order value of a return reason, whichever was
     * picked last.
     */
    private var reasonId: Int? = null
    private var subReasonId: Int? = null
    /**
     * Step counter read by onContinueClicked, onReturnOptionChecked and refreshReturnView. At 1
     * Continue validates reasons, at 2 it validates options, and at 3 it submits. Within this
     * class it is only lowered, by refreshReturnView calling updateTrackStatus(false). Raises
     * arrive through the updateTrackStatus override.
     */
    private var trackStatus: Int = 0
    /**
     * True when the order line has more than one unit. refreshReturnView uses it to show the
     * quantity dropdown again after stepping back.
     */
    private var hasMultipleQty: Boolean = false
    /**
     * Copied from the selected reason and cleared by handleReasonEditClick. While true,
     * validateReasons rejects a blank comment, and the comment watcher dims or brightens the
     * button according to whether the comment has text.
     */
    private var descriptionRequired = false
    /**
     * Set to true by onReplacementServiceability only for combinations that include refund, and
     * never set back to false here. onSummaryLoaded uses it to show the pickup date instead of the
     * delivery date.
     */
    private var refundAvailable: Boolean = false
    private var subReasonDescription: String? = null
    private var reasonDescription: String? = null
    /**
     * Captured from the comment box only in validateReasons, at the moment it returns true.
     * bindSelectedReasons and the reasonSelected analytics event then read it.
     */
    private var comments: String? = null
    private var exchangeSubReason: ExchangeSubReason? = null
    private var exchangeReasonItem: ExchangeReasonResponseItem? = null
    private var returnResponseContent: ReturnReasonsResponse.ReturnResponseContent? = null
    private var returnSubReasons: ReturnReasonsResponse.SubReasons? = null
    /**
     * Either the raw "extra_src" value or the return title. It is compared with string resources
     * to choose which reason and sub-reason adapters to bind.
     */
    private var selectedOption: String? = null
    /**
     * Holds "DROP_AT_STORE", "PICKUP_FROM_HOME", "" after stepping back from step 2, or null
     * before any choice. It is passed to submitReturn and decides which dates onSummaryLoaded
     * shows.
     */
    private var returnTypeMode: String? = null
    /**
     * reasonRequired and subReasonRequired become true once the user takes an edit path.
     * validateReasons uses them to choose between the "reselect" and the "select" error messages.
     */
    private var reasonRequired = false
    private var subReasonRequired = false
    private var modelId: String? = null
    /**
     * The drop-off store delivered through the "extra_store_selected" navigation result.
     * refreshStoreSelection branches on whether it is null, and its id goes into every submit
     * call.
     */
    private var store: Store? = null
    private var orderModelId: String? = null
    private var binding: ExchangeScreenBinding? = null
    private var productAdapter: ProductDetailAdapter? = null
    private var layoutHolder: ExchangeVariantsBinding? = null
    private lateinit var exchangeReasonAdapter: ExchangeReasonAdapter
    private lateinit var exchangeSubReasonAdapter: ExchangeSubReasonAdapter
    private lateinit var exchangeReasonList: ArrayList<ExchangeReasonResponseItem>
    private lateinit var exchangeSubReasonList: ArrayList<ExchangeSubReason>
    private lateinit var returnReasonAdapter: ReturnReasonAdapter
    private lateinit var returnSubReasonAdapter: SubReasonAdapter
    /**
     * Source of the Compose refund list. onRefundModesUpdated and onReturnModeUpdated replace it
     * as a whole, and RefundModeLists redraws through collectAsState.
     */
    private var uiState: MutableStateFlow<ExchangeUiState> = ExchangeUiState().toState()
    /**
     * Stays true until refreshStoreSelection runs without a store. After that, a rebuilt view
     * skips the stock or reason fetch in onViewCreated.
     */
    private var firstLoad: Boolean = true
    /**
     * Set by the three option handlers and forced to REFUND by validateReturnOptions in the return
     * flow. It picks the branch in submitOrderRequest and the layout in updateHeaderForMode.
     */
    private var selectedMode: SelectedMode = SelectedMode.NONE
    /**
     * Derived in onReplacementServiceability from the enabled flags. bindServiceOptions matches on
     * its name to decide which option rows to show.
     */
    private var serviceMode: ServiceMode = ServiceMode.NONE

    /**
     * Subscribes the presenter to refund-mode and exchange events and creates the adapters before
     * any view exists. The lateinit reason adapters and productAdapter are therefore ready by the
     * time reasons or products arrive. This fragment is passed to each adapter as its listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.subscribeRefundModeEvents()
        presenter.subscribeExchangeEvents()
        exchangeReasonAdapter = ExchangeReasonAdapter(this)
        returnReasonAdapter = ReturnReasonAdapter(this)
        val imageLoader = ImageLoader.with(context)
        productAdapter = ProductDetailAdapter(
            context,
            imageLoader,
            this
        )
    }

    /**
     * Inflates the binding, lets the presenter refresh its view, and mounts RefundModeLists into
     * the Compose host inside the refund mode layout. From then on, that list redraws whenever
     * uiState changes, without further calls from the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ExchangeScreenBinding.inflate(inflater, container, false)
        presenter.refreshView()
        binding?.layRefundMode?.composeRefundModes?.setContent {
            RefundModeLists()
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, which includes coming back from the store selection screen or from
        // a bank or UPI bottom sheet.
        presenter.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding. View access in this class mostly goes through binding?., so callbacks
        // that arrive after the view is gone change nothing on screen.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is set up unless the arguments carry an order line. setExchangeFlow(false) runs
        // before setupListeners and bindOrderLine so that the titles they choose match the flow,
        // and listeners are wired before the line is bound.
        arguments?.let {
            orderLine = it.getParcelable("extra_order_line")
            orderLine?.let { orderLineItem ->
                selectedOption = arguments?.getString("extra_src")
                // Only a source equal to the return title switches the presenter to the return
                // flow. "From_exchange" and other sources leave the presenter's flow as it was.
                if (selectedOption != null && selectedOption == getString(R.string.return_title)) {
                    presenter.setExchangeFlow(false)
                }
                setupListeners(orderLineItem)
                bindOrderLine(orderLineItem)

                // Both return sources, the return title and "From_exchange", ask the presenter for
                // pickup serviceability at once, using the line's location id, shipping address
                // and order type.
                if (arguments?.getString("extra_src") == getString(R.string.return_title) || arguments?.getString("extra_src") == "From_exchange") {
                    updateToolbarTitle(getString(R.string.return_title))
                    presenter.requestPickup(
                        orderLineItem.locationId,
                        orderLineItem.shippingAddress,
                        orderLineItem.orderType
                    )
                } else {
                    updateToolbarTitle(getString(R.string.exchange_title))
                }
                // This guard stops a view rebuilt after refreshStoreSelection from fetching
                // exchange stock or return reasons a second time.
                if (firstLoad) {
                    if (presenter.isExchangeFlow()) {
                        presenter.fetchExchangeStock(orderLineItem)
                    } else {
                        presenter.loadReturnReasons(orderLine?.nopCategory)
                    }
                }
            }
        }
    }

    /**
     * Fills the product card from the order line and copies its size and quantity into the
     * presenter, with the continue button dimmed at the start. The image URL gets the screen width
     * twice. For example, a width of 1080 appends "?f=1080x1080".
     */
    private fun bindOrderLine(orderLineItem: PhOrderLineViewModelNew) {
        presenter.orderLine = orderLineItem
        binding?.let { root ->
            val dimenX: Int = AppUtils.getScreenWidth(root.root.context)
            updateContinueButton(false)
            binding?.let { b ->
                val itemBinding = b.layProduct
                ImageLoader.with(itemBinding.root.context)
                    .load(orderLineItem.productImage + "?f=" + dimenX + "x" + dimenX)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(b.layProduct.imgProduct)
                itemBinding.txvBrand.text = orderLineItem.brand ?: ""
                itemBinding.txvProductName.text = orderLineItem.productName ?: ""
                itemBinding.txvQty.text = getString(R.string.quantity_format, orderLineItem.qty)
                itemBinding.txvSize.text = getString(R.string.size_format, orderLineItem.size ?: "")
                // A null size leaves presenter.selectedSize as it was instead of clearing it.
                orderLineItem.size?.let {
                    presenter.selectedSize = it
                }
                orderModelId = orderLineItem.modelId
                hasMultipleQty = orderLineItem.qty > 1
                setQuantityDropVisible(hasMultipleQty)
                if (trackStatus != 2) presenter.quantity = orderLineItem.qty
                updateOrderLinePrice(presenter.quantity)
                // Only the "From_exchange" source listens for the "extra_store_selected" result.
                // Each store delivered is saved, shown as "name (addressLine1)" and handed to
                // refreshStoreSelection, which then requests refund modes with the store flag set.
                // Right after subscribing, store is cleared and refreshStoreSelection runs once
                // with no store, which resets the return type choices.
                if (arguments?.getString("extra_src") != null && arguments?.getString("extra_src") == "From_exchange") {
                    selectedOption = getString(R.string.return_title)
                    getNavigationResult<Store>("extra_store_selected")?.let { storeResult ->
                        storeResult.observe(viewLifecycleOwner) { selectedStore ->
                            updateSelectedStore(selectedStore)
                            b.txvSelectedStore.text = selectedStore?.name + " (" + selectedStore?.addressLine1 + ")"
                            printLog(selectedStore?.name + " (" + selectedStore?.addressLine1 + ")")
                            refreshStoreSelection()
                        }
                        store = null
                        refreshStoreSelection()
                    }
                }
            }
        }
    }

    /**
     * Sets the reason titles for the current flow and wires every control to its handler. Each
     * plain click is wrapped in ClickTracer enter and exit, with the exit in finally so it also
     * runs when a handler throws. This must run after setExchangeFlow, because isExchangeFlow
     * picks the titles.
     */
    private fun setupListeners(orderLineItem: PhOrderLineViewModelNew) {
        binding?.let { b ->
            if (presenter.isExchangeFlow()) {
                b.txvTitle.text = getString(R.string.exchange_reason_title)
            } else {
                b.txvTitle.text = getString(R.string.return_reason_title)
            }
            val reasonBinding = b.layReason
            if (presenter.isExchangeFlow()) {
                reasonBinding.txvReasonTitle.text = getString(R.string.exchange_reason_title)
                reasonBinding.txvReasonHeader.text = getString(R.string.exchange_reason_title)
            } else {
                reasonBinding.txvReasonTitle.text = getString(R.string.return_reason_title)
                reasonBinding.txvReasonHeader.text = getString(R.string.return_reason_title)
            }
            // Only afterTextChanged does work. It updates the character counter and, for a
            // mandatory comment, the continue button's alpha.
            reasonBinding.edtReturnComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    onCommentTextChanged(s)
                }
            })

            reasonBinding.txvEditReason.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    handleReasonEditClick(reasonBinding, b, view)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            reasonBinding.txvEditSubReason.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    handleSubReasonEditClick(reasonBinding, view)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            reasonBinding.checkBox.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    handleCommentCheckClick(reasonBinding)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            // Opens the quantity dialog only under the conditions checked in handleQuantityClick.
            b.layProduct.layQuantity.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    handleQuantityClick(orderLineItem, b)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            val optionsBinding = b.layOptions
            optionsBinding.layReplaceClick.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    handleReplaceOptionClick(optionsBinding, b)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            optionsBinding.layExchangeClick.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    handleExchangeOptionClick(optionsBinding, b, orderLineItem)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            optionsBinding.layRefundClick.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    handleRefundOptionClick(optionsBinding, b)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            // Unlike the click listeners, these checked-change listeners also fire when code sets
            // isChecked, for example during the resets in refreshReturnView and in the option
            // handlers.
            b.cbExchangeConfirm.setOnCheckedChangeListener { _, isChecked ->
                handleReturnCheckedChanged(isChecked)
            }

            b.layRefundMode.switchRefundMode.setOnCheckedChangeListener { _, isChecked ->
                handleRefundSwitchChanged(b, isChecked)
            }

            b.rbDropAtStore.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    handlePickupOptionClick(b)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            // The home pickup radio does not record returnTypeMode itself. It asks for refund
            // modes without the store flag, and "PICKUP_FROM_HOME" is set in the non-store branch
            // of onReturnModeUpdated.
            b.rbPickupFromHome.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    handleRemoveOrderLineClick(orderLineItem)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            // Continue runs the step logic chosen by trackStatus in onContinueClicked.
            b.txvContinueBtn.setOnSingleClickListener {
                onContinueClicked(orderLineItem)
            }

            // Hides the keyboard as soon as the user drags the scroll view. handleTouchMove
            // returns false, so the scroll itself still happens.
            b.scrollView.setOnTouchListener { _, event ->
                handleTouchMove(b, event)
            }
        }
    }

    /**
     * Only changes the continue button's alpha. When the box is checked and a comment is
     * mandatory, the button is bright only if the comment has non-blank text. When checked with no
     * mandatory comment, it is bright. When unchecked, it is dimmed.
     */
    private fun handleCommentCheckClick(reasonBinding: ExchangeReasonBinding) {
        if (reasonBinding.checkBox.isChecked) {
            if (descriptionRequired) {
                if (!reasonBinding.edtReturnComment.text.isNullOrBlank()) updateContinueButton(reasonBinding.checkBox.isChecked) else updateContinueButton(false)
            } else {
                updateContinueButton(reasonBinding.checkBox.isChecked)
            }
        } else updateContinueButton(reasonBinding.checkBox.isChecked)
    }

    private fun handlePickupOptionClick(b: ExchangeScreenBinding) {
        // For "From_exchange", tapping drop-at-store only ticks the reason confirmation and
        // unticks the radio. Store choice for that source comes through the navigation result
        // observed in bindOrderLine.
        if (arguments?.getString("extra_src") != null && arguments?.getString("extra_src") == "From_exchange") {
            b.layReason.checkBox.isChecked = true
            b.rbDropAtStore.isChecked = false
        } else {
            b.layStatus.viewHalfStatusLine2.visibility =
                if (b.rbDropAtStore.isChecked) View.VISIBLE else View.GONE
            returnTypeMode = "DROP_AT_STORE"
            // Saves the current quantity in the arguments, which are also the event payload.
            // onReturnModeUpdated reads it back after the store screen.
            arguments?.putInt("extra_selected_qty", presenter.quantity)
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_STORE_SELECT", arguments))
        }

        // If the presenter holds an unsuccessful fulfillment response, the drop radio is unticked
        // again. Home pickup is always unticked, so the two radios are never both left on by this
        // handler.
        val response = presenter.fulfillmentResponse
        if (response != null && !response.success) {
            b.rbDropAtStore.isChecked = false
        }

        b.rbPickupFromHome.isChecked = false
    }

    /**
     * Toggles the radio, and re-checks it if the toggle turned it off, so tapping an already
     * chosen option keeps it chosen without running the setup again. Choosing refund clears the
     * exchange confirmation and the other two radios, requests refund modes without the store
     * flag, shows the refund layout and sets selectedMode to REFUND.
     */
    private fun handleRefundOptionClick(optionsBinding: ExchangeOptionsBinding, b: ExchangeScreenBinding) {
        optionsBinding.rbRefund.isChecked = !optionsBinding.rbRefund.isChecked
        if (optionsBinding.rbRefund.isChecked) {
            b.cbExchangeConfirm.isChecked = false
            presenter.requestRefundModes(false, orderLine)

            showViews(
                b.layRefundMode.root, b.layStatus.viewHalfStatusLine2
            )
            b.layRefundMode.switchRefundMode.isChecked = false
            optionsBinding.rbReplace.isChecked = false
            optionsBinding.rbExchange.isChecked = false
            b.txvContinueBtn.isEnabled = true

            hideViews(
                optionsBinding.layExchangeProduct.root, b.layOptionDetails, b.layRefundMode.txvRefundModeHeader
            )
            selectedMode = SelectedMode.REFUND
            updateToolbarTitle(getString(R.string.return_title))
        } else {
            optionsBinding.rbRefund.isChecked = true
        }
    }

    /**
     * Uses the same toggle-and-restore pattern. Choosing exchange unticks the refund switch and
     * the other radios, shows the confirmation checkbox, copies the radio label into the summary
     * and fetches similar products. Those arrive in onExchangeProductsLoaded.
     */
    private fun handleExchangeOptionClick(optionsBinding: ExchangeOptionsBinding, b: ExchangeScreenBinding, orderLineItem: PhOrderLineViewModelNew) {
        optionsBinding.rbExchange.isChecked = !optionsBinding.rbExchange.isChecked
        if (optionsBinding.rbExchange.isChecked) {
            updateToolbarTitle(getString(R.string.exchange_title))
            b.layRefundMode.switchRefundMode.isChecked = false
            optionsBinding.rbReplace.isChecked = false
            optionsBinding.rbRefund.isChecked = false
            selectedMode = SelectedMode.EXCHANGE

            hideViews(
                b.layRefundMode.root
            )

            showViews(
                b.layStatus.viewHalfStatusLine2,
                b.cbExchangeConfirm
            )
            optionsBinding.rbExchange.isChecked = true
            b.laySummary.txvRefundMode.text = optionsBinding.rbExchange.text
            b.txvContinueBtn.isEnabled = true
            showViews(
                b.layOptionDetails
            )
            presenter.fetchSimilarProducts(orderLineItem)
        } else {
            optionsBinding.rbExchange.isChecked = true
        }
    }

    /**
     * Uses the same toggle-and-restore pattern. Replacement needs no product or refund mode, so
     * both of those layouts are hidden and only the option details and the summary label are
     * updated.
     */
    private fun handleReplaceOptionClick(optionsBinding: ExchangeOptionsBinding, b: ExchangeScreenBinding) {
        optionsBinding.rbReplace.isChecked = !optionsBinding.rbReplace.isChecked
        if (optionsBinding.rbReplace.isChecked) {
            updateToolbarTitle(getString(R.string.exchange_title))
            selectedMode = SelectedMode.REPLACE_WITH_EXACT_ITEM
            b.layRefundMode.switchRefundMode.isChecked = false
            optionsBinding.rbRefund.isChecked = false
            optionsBinding.rbExchange.isChecked = false

            hideViews(
                optionsBinding.layExchangeProduct.root, b.layRefundMode.root
            )

            showViews(
                b.layStatus.viewHalfStatusLine2
            )
            b.laySummary.txvRefundMode.text = optionsBinding.rbReplace.text
            b.txvContinueBtn.isEnabled = true
            showViews(
                b.layOptionDetails
            )
            optionsBinding.rbReplace.isChecked = true
        } else {
            optionsBinding.rbReplace.isChecked = true
        }
    }

    /**
     * Opens only for a line with more than one unit while the dropdown icon is visible.
     * showReturnOptionsStep hides that icon, so quantity is fixed once the reasons are accepted.
     * The choice returns through onQuantitySelected.
     */
    private fun handleQuantityClick(orderLineItem: PhOrderLineViewModelNew, b: ExchangeScreenBinding) {
        if (orderLineItem.qty > 1 && b.layProduct.imgDrop.visibility == View.VISIBLE)
            CartQuantityDialog
                .newExchangeInstance(orderLineItem.qty, true)
                .show(childFragmentManager, "QuantityBottom")
    }

    private fun handleRemoveOrderLineClick(orderLineItem: PhOrderLineViewModelNew) {
        presenter.requestRefundModes(false, orderLineItem)
    }

    private fun handleReturnCheckedChanged(isChecked: Boolean) {
        onReturnOptionChecked(isChecked)
    }

    private fun handleTouchMove(b: ExchangeScreenBinding, event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_MOVE) {
            AppUtils.hideKeyboard(context, b.layReason.txvCommentTitle)
        }
        return false
    }

    /**
     * In either state, hides the pickup info and relabels the address title. Turning the switch on
     * also copies the presenter's refund mode title into the summary. The button logic for the
     * current step is shared with the exchange confirmation through onReturnOptionChecked.
     */
    private fun handleRefundSwitchChanged(b: ExchangeScreenBinding, isChecked: Boolean) {
        hideViews(
            b.laySummary.layPickupInfo
        )
        b.laySummary.txvAddressTitle.text = getString(R.string.return_to_title)

        if (isChecked) {
            presenter.selectedRefundMode?.let { refundMode ->
                b.laySummary.txvRefundMode.text = refundMode.title
            }
        }
        onReturnOptionChecked(isChecked)
    }

    /**
     * Only brings the content views back. No request is repeated.
     */
    private fun handleRetryClick() {
        showContent()
    }

    /**
     * Puts the full reason list back when the user edits the reason. Exchange reuses the adapter
     * from onAttach with exchangeReasonList. Return builds a new ReturnReasonAdapter and layout
     * manager over returnReasonList. Any other mode leaves the list as it was.
     */
    private fun bindReasonList(mode: String?) {
        binding?.layReason?.let { reasonBinding ->
            showViews(reasonBinding.rvReasons)
            if (mode.equals(getString(R.string.exchange_title))) {
                reasonBinding.rvReasons.adapter = exchangeReasonAdapter
                exchangeReasonAdapter.setReturnReasons(exchangeReasonList)
            } else if (mode.equals(getString(R.string.return_title))) {
                returnReasonAdapter = ReturnReasonAdapter(this)
                reasonBinding.rvReasons.layoutManager = LinearLayoutManager(context)

                reasonBinding.rvReasons.adapter = returnReasonAdapter
                returnReasonAdapter.setItems(returnReasonList)
            }
        }
    }

    /**
     * Shows the sub-reasons of the chosen reason. Here the exchange mode is matched against the
     * exchange label resource, and the return mode against the return title.
     */
    private fun bindSubReasonList(editReason: Boolean = false, mode: String?) {
        binding?.let { b ->
            showViews(b.layReason.rvReasons)
            // On a first binding, new adapters are created. On an edit the existing exchange
            // adapter is reused, so a non-edit call must have created it earlier.
            if (!editReason) {
                if (mode.equals(getString(R.string.exchange_label))) {
                    exchangeSubReasonAdapter = ExchangeSubReasonAdapter(this)
                } else if (mode.equals(getString(R.string.return_title))) {
                    returnSubReasonAdapter = SubReasonAdapter(this)
                }
            }
            if (mode.equals(getString(R.string.exchange_label))) {
                b.layReason.rvReasons.adapter = exchangeSubReasonAdapter
                exchangeSubReasonAdapter.setItems(exchangeSubReasonList)
            } else if (mode.equals(getString(R.string.return_title))) {
                // In return mode a new SubReasonAdapter and layout manager are built on every
                // call, including edits.
                returnSubReasonAdapter = SubReasonAdapter(this)
                b.layReason.rvReasons.layoutManager = LinearLayoutManager(context)

                b.layReason.rvReasons.adapter = returnSubReasonAdapter
                returnSubReasonAdapter.setItems(returnSubReasonList)
            }
        }
    }

    override fun showLoader(isLoaderVisible: Boolean) {
        binding?.let {
            it.loader.visibility = if (isLoaderVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Back navigation inside the screen steps back through the states. refreshReturnView leaves
     * the screen only at step 1 or an unknown step.
     */
    override fun handleBackPress() {
        refreshReturnView()
    }

    /**
     * Expects at least one product. The first one becomes the default shown in the card, and the
     * adapter gets the whole list with its view types, the login state and the selected reason
     * label.
     */
    override fun onExchangeProductsLoaded(viewModel: ArrayList<PdVm>, viewTypeList: ArrayList<Int>) {
        binding?.layOptions?.layExchangeProduct?.let { productLayout ->
            showViews(productLayout.root)
            bindProductDetails(viewModel[0])
            binding?.layOptions?.layExchangeProduct?.rvVariants?.adapter = productAdapter
            productAdapter?.setProducts(viewTypeList, viewModel, presenter.isLoggedIn, binding?.txvSelectedReason?.text.toString())
        }
    }

    /**
     * Switching variant hides the out-of-stock label and clears the stock check, then rebinds the
     * card from the product at that position. The button is bright only if the options validate
     * and the exchange confirmation is ticked.
     */
    override fun onColorSelected(modelId: String?, position: Int) {
        binding?.layOptions?.let {
            hideViews(it.layExchangeProduct.txvOutOfStock)
        }
        sendEvent(AnalyticsEvent2.variantSelected(modelId))
        orderLine?.size?.let {
            presenter.selectedSize = it
        }
        productAdapter?.setSelectedPosition(position)
        bindProductDetails(productAdapter?.getProduct(position))
        presenter.setStockChecked(false)
        updateContinueButton(validateReturnOptions() && binding?.cbExchangeConfirm?.isChecked == true)
    }

    /**
     * Runs when a size is picked for the exchange product. It stores the exchange item and article
     * in the presenter, asks for stock again and reprices the card from the article. For example,
     * an article price of 799.0 with quantity 2 shows formatRupees(1598.0).
     */
    override fun onAddToCart(size: String?, modelCode: String?, productName: String?, itemLabel: String?, itemId: String?, weight: Double?, price: Double?, hsnCode: String?, articleVm: PdArticleVm?, selectedPdVm: PdVm?) {
        presenter.setExchangeItem(itemId, productName, itemId, weight, price, hsnCode, modelCode)
        productAdapter?.setSizeMessageVisible(false)
        presenter.article = articleVm
        size?.let {
            presenter.selectedSize = it
        }
        presenter.refreshExchangeStock()
        updateExchangePrice()
    }

    /**
     * Shows the reason panel filled with exchange reasons. The comment counter starts at 200
     * characters left, and the button stays dimmed until a reason passes validation.
     */
    override fun onExchangeReasonsLoaded(list: ArrayList<ExchangeReasonResponseItem>) {
        binding?.let { b ->
            showViews(b.layReason.root)
            b.layReason.let {
                it.rvReasons.layoutManager = LinearLayoutManager(context)
                it.rvReasons.adapter = exchangeReasonAdapter
                showViews(it.layReasonList)
                exchangeReasonList = list
                exchangeReasonAdapter.setReturnReasons(exchangeReasonList)
                it.txvCommentCount.text = getString(R.string.characters_left_format, 200) + getString(R.string.characters_suffix)
                updateContinueButton(false)
            }
        }
    }

    /**
     * Records the chosen exchange reason and rebuilds the reason panel around it. If the reason
     * has sub-reasons, their list replaces the reasons. Otherwise the sub-reason in the presenter
     * is cleared with setColor("", -1), and the confirm box and comment field appear directly.
     * refreshReturnView calls this again with the stored item to restore the panel after stepping
     * back.
     */
    override fun onReasonSelected(exchangeReasonResponseItem: ExchangeReasonResponseItem) {
        exchangeReasonItem = exchangeReasonResponseItem
        reasonDescription = exchangeReasonResponseItem.reasonDescription
        binding?.layReason?.txvReasonValue?.text = reasonDescription
        reasonId = exchangeReasonResponseItem.reasonId
        descriptionRequired = exchangeReasonResponseItem.descriptionRequired
        // A mandatory comment sets isEnabled to true here. The button's alpha, which
        // updateContinueButton controls, is left alone.
        if (descriptionRequired) {
            binding?.txvContinueBtn?.isEnabled = descriptionRequired
        }
        subReasonDescription = ""
        // reasonRequired is true only after handleReasonEditClick, so a reason picked during an
        // edit also makes a missing sub-reason count as "reselect" in validateReasons.
        if (reasonRequired && !reasonDescription.isNullOrBlank()) {
            subReasonRequired = true
        }
        binding?.layReason?.let {
            it.txvReasonValue.text = exchangeReasonResponseItem.reasonDescription
            it.txvSubReasonValue.text = ""

            // The typed comment is cleared only when the reason id differs from the presenter's
            // last one. Picking the same reason again, or replaying it from refreshReturnView,
            // keeps the comment.
            if (presenter.getLastReasonId() != exchangeReasonResponseItem.reasonId) {
                it.edtReturnComment.text?.clear()
            }
            presenter.setSize(
                exchangeReasonResponseItem.reasonDescription,
                exchangeReasonResponseItem.reasonId
            )
            presenter.setLastReasonId(exchangeReasonResponseItem.reasonId)

            showViews(it.laySelectedReason)

            it.txvCommentTitle.text =
                getString(R.string.comment_title_format, getString(if (descriptionRequired) R.string.mandatory else R.string.optional))
            it.edtReturnComment.hint =
                getString(if (descriptionRequired) R.string.comment_hint_mandatory else R.string.comment_hint_optional)
            if (!exchangeReasonResponseItem.subReasons.isNullOrEmpty()) {
                presenter.setSubReasonsEmpty(false)
                // The cast expects the sub-reasons to be an ArrayList at runtime. Any other List
                // implementation would throw ClassCastException here.
                exchangeSubReasonList = exchangeReasonResponseItem.subReasons as ArrayList<ExchangeSubReason>
                hideViews(it.layReasonHeader)
                it.txvReasonHeader.text = getString(R.string.select_sub_reason)
                bindSubReasonList(mode = selectedOption)
            } else {
                presenter.setSubReasonsEmpty(true)
                presenter.setColor("", -1)
                hideViews(it.rvReasons)
                showViews(it.layConfirm)
                showViews(it.layComment)
            }
        }
        showViews(binding?.layStatus?.viewHalfStatusLine1)
    }

    /**
     * Records the chosen exchange sub-reason and clears the comment only when the sub-reason id
     * changed. It passes the description and id to presenter.setColor and collapses the list to
     * show the choice and the confirm box. The comment field appears only when commentsEnabled is
     * exactly true, so a null flag keeps it hidden.
     */
    override fun onReasonSelected(exchangeSubReason: ExchangeSubReason) {
        this.exchangeSubReason = exchangeSubReason
        binding?.layReason?.let {
            subReasonDescription = exchangeSubReason.subReasonsDescription
            it.txvSubReasonValue.text = subReasonDescription
            subReasonId = exchangeSubReason.subReasonId

            it.txvSubReasonValue.text = exchangeSubReason.subReasonsDescription
            if (presenter.getLastSubReasonId() != exchangeSubReason.subReasonId) {
                it.edtReturnComment.text?.clear()
            }
            presenter.setColor(
                exchangeSubReason.subReasonsDescription,
                exchangeSubReason.subReasonId
            )
            presenter.setLastSubReasonId(exchangeSubReason.subReasonId)
            hideViews(it.layReasonList)
            showViews(it.laySelectedSubReason, it.layConfirm)
            if (exchangeSubReason.commentsEnabled == true) showViews(it.layComment)
        }
    }

    /**
     * Follows the same steps for a return sub-reason. Here commentsEnabled is a plain Boolean, so
     * no null case exists.
     */
    override fun onSubReasonSelected(returnSubReason: ReturnReasonsResponse.SubReasons) {
        returnSubReasons = returnSubReason
        binding?.layReason?.let {
            subReasonDescription = returnSubReason.subReasonsDescription
            it.txvSubReasonValue.text = subReasonDescription
            subReasonId = returnSubReason.subReasonId

            it.txvSubReasonValue.text = returnSubReason.subReasonsDescription
            if (presenter.getLastSubReasonId() != returnSubReason.subReasonId) {
                it.edtReturnComment.text?.clear()
            }
            presenter.setColor(
                returnSubReason.subReasonsDescription,
                returnSubReason.subReasonId
            )
            presenter.setLastSubReasonId(returnSubReason.subReasonId)
            hideViews(it.layReasonList)
            showViews(it.laySelectedSubReason, it.layConfirm)
            if (returnSubReason.commentsEnabled) showViews(it.layComment)
        }
    }

    /**
     * Does the same as the exchange reason handler for a return reason. The reason's order value
     * acts as its id: it is stored in reasonId, compared with getLastReasonId and passed to
     * setSize.
     */
    override fun onReasonSelected(returnResponseItem: ReturnReasonsResponse.ReturnResponseContent) {
        returnResponseContent = returnResponseItem
        reasonDescription = returnResponseItem.reason
        binding?.layReason?.txvReasonValue?.text = reasonDescription
        reasonId = returnResponseItem.order
        descriptionRequired = returnResponseItem.descriptionRequired
        if (descriptionRequired) {
            binding?.txvContinueBtn?.isEnabled = descriptionRequired
        }
        subReasonDescription = ""
        if (reasonRequired && !reasonDescription.isNullOrBlank()) {
            subReasonRequired = true
        }
        binding?.layReason?.let {
            it.txvReasonValue.text = returnResponseItem.reason
            it.txvSubReasonValue.text = ""
            if (presenter.getLastReasonId() != returnResponseItem.order) {
                it.edtReturnComment.text?.clear()
            }
            presenter.setSize(
                returnResponseItem.reason,
                returnResponseItem.order
            )
            presenter.setLastReasonId(returnResponseItem.order)
            showViews(it.laySelectedReason)

            it.txvCommentTitle.text =
                getString(R.string.comment_title_format, getString(if (descriptionRequired) R.string.mandatory else R.string.optional))
            it.edtReturnComment.hint =
                getString(if (descriptionRequired) R.string.comment_hint_mandatory else R.string.comment_hint_optional)
            // Unlike the exchange handler, this one calls setSubReasonsEmpty(false) after the
            // sub-reason list is bound.
            if (!returnResponseItem.subReasons.isNullOrEmpty()) {
                returnSubReasonList = returnResponseItem.subReasons
                hideViews(it.layReasonHeader)
                it.txvReasonHeader.text = getString(R.string.select_sub_reason)
                bindSubReasonList(mode = selectedOption)
                presenter.setSubReasonsEmpty(false)
            } else {
                presenter.setSubReasonsEmpty(true)
                presenter.setColor("", -1)
                hideViews(it.rvReasons)
                showViews(it.layConfirm)
                showViews(it.layComment)
            }
        }
        showViews(binding?.layStatus?.viewHalfStatusLine1)
    }

    /**
     * Updates the quantity text and the order line price for the chosen quantity.
     */
    override fun onQuantitySelected(selectedQty: Int) {
        if (trackStatus != 2) presenter.quantity = selectedQty
        updateOrderLinePrice(selectedQty)
        binding?.layProduct?.txvQty?.text = getString(R.string.quantity_format, selectedQty)
    }

    /**
     * Builds the final summary step. It hides the three option rows, fills the address block from
     * the chosen store or from the summary's shipping address, chooses which date to show, then
     * advances the status header and relabels the button as confirm. A null summary skips the
     * address and dates but still runs the header update and brightens the button.
     */
    override fun onSummaryLoaded(exchangeSummary: Summary?) {
        binding?.let { b ->
            this.summary = exchangeSummary
            showViews(b.laySummary.root)
            hideViews(
                b.layOptions.layRefundOption, b.layOptions.layReplaceOption, b.layOptions.layExchangeOption
            )
            if (exchangeSummary != null) {
                val summaryBinding = b.laySummary
                var address: String
                // The "From_exchange" source uses the saved store's address and phone. Without a
                // store the address is empty, and the name and phone keep whatever they showed
                // before.
                if (arguments?.getString("extra_src") != null && arguments?.getString("extra_src") == "From_exchange") {
                    showViews(b.laySummary.layRefundSummary)
                    val selectedStore = store
                    if (selectedStore != null) {
                        val addressLine1 = selectedStore.addressLine1 ?: ""
                        val addressLine2 = selectedStore.addressLine2 ?: ""
                        val city = selectedStore.city
                        // The state is shown with only its first letter kept as given. For
                        // example, "STATE" becomes "S" plus "tate", which is "State".
                        val stateFirst = selectedStore.state?.get(0) ?: ""
                        val stateRest = selectedStore.state?.substring(1)?.lowercase(Locale.ROOT) ?: ""
                        val postalCode = selectedStore.postalCode ?: ""

                        // The result looks like "line1 line2, city State . " followed by a new
                        // line and "Pin postalCode". A missing part leaves its blank slot in
                        // place.
                        address =
                            "$addressLine1 $addressLine2, $city $stateFirst$stateRest . \nPin $postalCode"

                        if (!selectedStore.phone.isNullOrEmpty()) {
                            showViews(summaryBinding.txvPhone, summaryBinding.imgPhone)
                            summaryBinding.txvPhone.text = selectedStore.phone ?: ""
                        } else {
                            hideViews(summaryBinding.txvPhone, summaryBinding.imgPhone)
                        }
                        summaryBinding.txvName.text = selectedStore.name ?: ""
                    } else {
                        address = ""
                    }

                    hideViews(summaryBinding.layAddressInfo)
                    b.txvTitle.text = getString(R.string.return_reason_title)

                    summaryBinding.txvAddressTitle.text = getString(R.string.store_address_title)
                } else {
                    val line1 = exchangeSummary.shippingAddress?.addressLine1 ?: ""
                    val line2 = exchangeSummary.shippingAddress?.addressLine2 ?: ""
                    val city = exchangeSummary.shippingAddress?.city ?: ""
                    val stateFirst = exchangeSummary.shippingAddress?.state?.get(0) ?: ""
                    val stateRest = exchangeSummary.shippingAddress?.state?.substring(1)?.lowercase(Locale.ROOT) ?: ""
                    val postalCode = exchangeSummary.shippingAddress?.postalCode?.toString() ?: ""
                    address =
                        "$line1 $line2, $city $stateFirst$stateRest . \nPin $postalCode"

                    if (!exchangeSummary.shippingAddress?.phone.isNullOrEmpty()) {
                        showViews(
                            summaryBinding.txvPhone, summaryBinding.imgPhone
                        )
                        summaryBinding.txvPhone.text = exchangeSummary.shippingAddress?.phone ?: ""
                    } else {
                        hideViews(
                            summaryBinding.txvPhone, summaryBinding.imgPhone
                        )
                    }
                    summaryBinding.txvName.text = exchangeSummary.shippingAddress?.givenName ?: ""
                }
                // The return-title source may override the address with the store's, using a
                // single line that ends in "- postalCode" instead of the Pin line. Without a
                // store, the address from the branch above stays.
                if (arguments?.getString("extra_src").equals(getString(R.string.return_title))) {
                    showViews(b.laySummary.layRefundSummary)
                    hideViews(summaryBinding.layAddressInfo)
                    b.txvTitle.text = getString(R.string.return_reason_title)
                    if (store != null) {
                        summaryBinding.txvAddressTitle.text =
                            getString(R.string.store_address_title)
                        val line1 = store?.addressLine1 ?: ""
                        val line2 = store?.addressLine2 ?: ""
                        val city = store?.city ?: ""
                        val stateFirst = store?.state?.get(0) ?: ""
                        val stateRest = store?.state?.substring(1)?.lowercase(Locale.ROOT) ?: ""
                        val postalCode = store?.postalCode ?: ""
                        address =
                            "$line1 $line2, $city $stateFirst$stateRest - $postalCode"
                        if (!store?.phone.isNullOrEmpty()) {
                            showViews(summaryBinding.txvPhone, summaryBinding.imgPhone)
                            summaryBinding.txvPhone.text = store?.phone ?: ""
                        } else {
                            hideViews(summaryBinding.txvPhone, summaryBinding.imgPhone)
                        }
                        summaryBinding.txvName.text = store?.name ?: ""
                    }
                }

                summaryBinding.txvAddress.text = address
                exchangeSummary.estimatedPickup?.let {
                    summaryBinding.txvPickupDate.text = AppUtils.formatDateTime(it, "dd/MM/yyyy")
                }

                // With refund available, the pickup title is used and the estimated pickup date
                // goes into the delivery date field. Otherwise drop-at-store hides both pickup
                // rows, home pickup shows the pickup date, and no return type shows the estimated
                // delivery date. All dates use dd/MM/yyyy.
                if (refundAvailable) {
                    summaryBinding.txvPickupTitle.text = getString(R.string.pickup_date_title)
                    exchangeSummary.estimatedPickup?.let {
                        summaryBinding.txvDeliveryDate.text = AppUtils.formatDateTime(it, "dd/MM/yyyy")
                    }
                } else {
                    if (returnTypeMode == "DROP_AT_STORE") {
                        hideViews(
                            b.laySummary.layPickupDate, b.laySummary.layPickupInfo
                        )
                    } else if (returnTypeMode == "PICKUP_FROM_HOME") {
                        summaryBinding.txvPickupTitle.text = getString(R.string.pickup_date_title)
                        exchangeSummary.estimatedPickup?.let {
                            summaryBinding.txvDeliveryDate.text = AppUtils.formatDateTime(it, "dd/MM/yyyy")
                        }
                    } else {
                        exchangeSummary.estimatedDelivery?.let {
                            summaryBinding.txvDeliveryDate.text = AppUtils.formatDateTime(it, "dd/MM/yyyy")
                        }
                    }
                }
            }
            updateHeaderForMode()
            updateContinueButton(true)
            b.txvContinueBtn.text = getString(R.string.confirm_label)
        }
    }

    /**
     * Clears the three option radios and the stock state, then selects the first product variant.
     * Outside the return-title source, it maps the enabled flags to a ServiceMode in this order:
     * all three, replace and refund, exchange and refund, replace and exchange, then each one
     * alone. For example, exchange and refund without replacement gives REFUND_EXCHANGE. A null
     * response or all flags off leaves serviceMode unchanged and binds nothing.
     */
    override fun onReplacementServiceability(replacementServiceability: ReplacementServiceability?) {
        binding?.let { b ->
            if (!selectedOption.equals(getString(R.string.return_title))) {
                showViews(b.layOptions.root)
            }
            b.layOptions.let {
                it.rbExchange.isChecked = false
                it.rbReplace.isChecked = false
                it.rbRefund.isChecked = false
            }
            presenter.setStockChecked(false)
            productAdapter?.setSelectedPosition(0)
            if (arguments?.getString("extra_src") == getString(R.string.return_title)) {
                hideViews(
                    b.layOptions.layRefundOption, b.layOptions.layReplaceOption, b.layOptions.layExchangeOption
                )
            } else {
                if (replacementServiceability?.exchangeEnabled == true && replacementServiceability?.replacementEnabled == true && replacementServiceability?.refundEnabled == true) {
                    refundAvailable = true
                    serviceMode = ServiceMode.REPLACE_EXCHANGE_REFUND
                    bindServiceOptions()
                    hideViews(b.layOptionDetails)
                } else if (replacementServiceability?.replacementEnabled == true && replacementServiceability?.refundEnabled == true) {
                    refundAvailable = true
                    serviceMode = ServiceMode.REPLACE_REFUND
                    bindServiceOptions()
                } else if (replacementServiceability?.exchangeEnabled == true && replacementServiceability?.refundEnabled == true) {
                    refundAvailable = true
                    serviceMode = ServiceMode.REFUND_EXCHANGE
                    bindServiceOptions()
                } else if (replacementServiceability?.exchangeEnabled == true && replacementServiceability?.replacementEnabled == true) {
                    serviceMode = ServiceMode.REPLACE_EXCHANGE
                    bindServiceOptions()
                } else if (replacementServiceability?.exchangeEnabled == true) {
                    serviceMode = ServiceMode.EXCHANGE
                    bindServiceOptions()
                } else if (replacementServiceability?.replacementEnabled == true) {
                    serviceMode = ServiceMode.REPLACE
                    bindServiceOptions()
                } else if (replacementServiceability?.refundEnabled == true) {
                    refundAvailable = true
                    serviceMode = ServiceMode.REFUND
                    bindServiceOptions()
                }
            }

            // joinToString uses its default ", " separator, so replacement and refund enabled
            // report "replacement, refund". The order is always replacement, exchange, refund.
            val ids = ArrayList<String>()
            if (replacementServiceability?.replacementEnabled == true) {
                ids.add("replacement")
            }
            if (replacementServiceability?.exchangeEnabled == true) {
                ids.add("exchange")
            }
            if (replacementServiceability?.refundEnabled == true) {
                ids.add("refund")
            }
            val optionsToEnable = ids.joinToString(transform = { it })
            sendEvent(
                AnalyticsEvent2.optionsShown(
                    optionsToEnable, "Exchange-Fragment", modelId, reasonDescription, subReasonDescription)
            )
            // Moves the status header to the options step whatever the flags were.
            showReturnOptionsStep()
        }
    }

    /**
     * Each string is parsed as a JSON array, and each element becomes a ReturnResponseContent
     * through Gson. A string that is not a JSON array makes asJsonArray throw. setReturnReasons
     * runs after every element, so the adapter ends with all elements once the loops finish. An
     * empty input list never calls it.
     */
    override fun onReturnReasonsLoaded(reasonsList: ArrayList<String>) {
        val list = ArrayList<ReturnReasonsResponse.ReturnResponseContent>()
        for (reasons in reasonsList) {
            val asJsonArray = JsonParser().parse(reasons).asJsonArray
            for (element in asJsonArray) {
                list.add(Gson().fromJson(element, ReturnReasonsResponse.ReturnResponseContent::class.java))
                setReturnReasons(list)
            }
        }
    }

    /**
     * Only showPickUpAtHome is used: after the option rows are hidden and the options step is
     * shown, it decides whether the home pickup block is visible.
     */
    override fun onPickupServiceability(service: List<Any>?, orderAddress: PhAddressViewModelNew?, showPickUpAtHome: Boolean, cartType: String?) {
        binding?.let { b ->
            printLog("Fifth-------> $showPickUpAtHome")
            hideViews(b.layOptions.layRefundOption, b.layOptions.layReplaceOption, b.layOptions.layExchangeOption)
            bindServiceOptions()
            showReturnOptionsStep()
            if (showPickUpAtHome) {
                showViews(b.lytHomePickup)
            } else {
                hideViews(b.lytHomePickup)
            }
        }
    }

    /**
     * Pushes the new refund state to the Compose list. The button is bright only when the
     * presenter has a selected refund mode and the refund switch is on.
     */
    override fun onRefundModesUpdated(exchangeUiState: ExchangeUiState) {
        uiState.update { exchangeUiState }
        if (presenter.selectedRefundMode != null && binding?.layRefundMode?.switchRefundMode?.isChecked == true) {
            updateContinueButton(true)
            return
        }
        updateContinueButton(false)
    }

    /**
     * Pushes the new refund state to the Compose list, then lays out the chosen return type. With
     * fromPickFromStore, the store path is shown and the quantity saved under "extra_selected_qty"
     * is restored. Bundle.getInt gives 0 when that key was never stored. Otherwise home pickup is
     * recorded in returnTypeMode and the reason summary is bound again.
     */
    override fun onReturnModeUpdated(state: ExchangeUiState, fromPickFromStore: Boolean) {
        uiState.update { state }
        binding?.let {
            if (fromPickFromStore) {
                it.layStatus.viewHalfStatusLine2.visibility =
                    if (it.rbPickupFromHome.isChecked) View.VISIBLE else View.GONE
                it.txvSelectedDropStore.text = it.rbDropAtStore.text
                showViews(
                    it.txvSelectedDropStore, it.txvSelectedStore, it.txvSelectedSubReason, it.txvSelectedReason,
                    it.txvSelectedComments, it.txvSelectedPickup, it.layRecyclerReturnMode, it.layRefundMode.root
                )

                hideViews(
                    it.layReturnTypeChoices, it.lytHomePickup, it.layReason.rvReasons, it.rbDropAtStore,
                    it.txvReturnTypeNote, it.layRefundMode.txvRefundModeHeader
                )
                it.txvSelectedPickup.text = it.rbPickupFromHome.text
                arguments?.let { args ->
                    val selectedQty = args.getInt("extra_selected_qty")

                    presenter.quantity = selectedQty
                    onQuantitySelected(selectedQty)
                }
                showReturnOptionsStep()
            } else {
                it.layStatus.viewHalfStatusLine2.visibility =
                    if (it.rbPickupFromHome.isChecked) View.VISIBLE else View.GONE
                it.rbDropAtStore.isChecked = false
                hideViews(
                    it.layReturnTypeChoices, it.layPickupDetails, it.layReason.rvReasons, it.rbPickupFromHome
                )
                showViews(
                    it.txvSelectedSubReason, it.txvSelectedReason,
                    it.txvSelectedComments, it.txvSelectedPickup, it.layRecyclerReturnMode
                )
                showViews(it.layOptions.layRefundOption, it.layOptions.viewDivider)
                returnTypeMode = "PICKUP_FROM_HOME"
                it.txvSelectedPickup.text = it.rbPickupFromHome.text
                // In the return-title flow the refund mode list is shown at once, without its
                // header.
                if (arguments?.getString("extra_src") != null && arguments?.getString("extra_src") == getString(R.string.return_title)) {
                    showViews(it.layRefundMode.root)
                    hideViews(it.layRefundMode.txvRefundModeHeader)
                }
                bindSelectedReasons()
            }
        }
    }

    /**
     * Marks stock as checked and stores the status. In stock rebinds the chosen product with
     * updatePrice false, so the article-based price from updateExchangePrice stays. A false or
     * null status shows the out-of-stock label. The button then follows validation together with
     * the exchange confirmation.
     */
    override fun onStockChecked(stockResponse: ExchangeStockResponse) {
        binding?.layOptions?.let {
            presenter.setStockChecked(true)
            presenter.setInStock(stockResponse.status)
            if (stockResponse.status == true) {
                hideViews(it.layExchangeProduct.txvOutOfStock)
                bindProductDetails(presenter.product, false)
            } else {
                showViews(it.layExchangeProduct.txvOutOfStock)
            }
            updateContinueButton(validateReturnOptions() && binding?.cbExchangeConfirm?.isChecked == true)
        }
    }

    /**
     * Opens the notify-me sheet for an unavailable article. It expects the presenter's repository
     * to be a CustomerRepository, whose cache supplies the email and pincode; any other repository
     * type makes the cast throw.
     */
    override fun onSelectionChanged(artId: String?, artName: String?) {
        val notifyMeBottomSheet =
            NotifyMeBottomSheet.newInstance(
                (presenter.getRepository() as CustomerRepository).cache.getString("UserEmail"),
                artId,
                (presenter.getRepository() as CustomerRepository).cache.getString("userPincode"),
                arguments?.getString("extra_model_code"),
                productName = artName,
                deepLinkUriType = arguments?.getString("EXTRA_DEEP_LINK_URI_TYPE")
            )
        notifyMeBottomSheet.show(childFragmentManager, NotifyMeBottomSheet.TAG)
    }

    /**
     * Hands the result to the thank-you screen through a HomeAnalytics event. presenter.size and
     * presenter.color carry the values passed to setSize and setColor during reason selection.
     */
    override fun onReturnCreated(newOrderId: String?, mode: String?, selectedQty: String, refundMode: String?) {
        val bundle = Bundle()
        bundle.putParcelable("extra_order_line", orderLine)
        bundle.putString("extra_order_number", newOrderId)
        bundle.putString("extra_selected_qty", selectedQty)
        bundle.putString("extra_refund_replacement_mode", mode)
        bundle.putString("extra_return_reason", presenter.size)
        bundle.putString("extra_return_subreason", presenter.color)
        bundle.putString("EXTRA_REFUND_MODE", refundMode)
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_THANK_YOU", bundle))
    }

    /**
     * Runs at step 2. validateReturnOptions must pass, and the return-title source also needs a
     * refund mode.
     */
    private fun validateAndSubmitReturn(orderLineItem: PhOrderLineViewModelNew) {
        binding?.let { b ->
            if (!validateReturnOptions()) {
                return
            }

            printLog("BackToSource-----" + presenter.selectedRefundMode)
            if (arguments?.getString("extra_src") == getString(R.string.return_title) && presenter.selectedRefundMode == null) {
                showSnackbar(
                    getString(R.string.error_select_return_to)
                )

                return
            }

            // Either the exchange confirmation or the refund switch is enough to go on. The switch
            // state and selectedMode are passed to fixOrderLine together with the presenter's size
            // and color indexes.
            if (b.cbExchangeConfirm.isChecked || b.layRefundMode.switchRefundMode.isChecked) {
                presenter.fixOrderLine(
                    orderLineItem,
                    presenter.sizeIndex,
                    presenter.colorIndex,
                    b.layRefundMode.switchRefundMode.isChecked,
                    selectedMode
                )
            } else {
                if (b.cbExchangeConfirm.isChecked) {
                    if (binding?.layOptions?.layExchangeProduct?.rvVariants?.isSelected == true) {
                        presenter.fixOrderLine(
                            orderLineItem,
                            presenter.sizeIndex,
                            presenter.colorIndex,
                            b.cbExchangeConfirm.isChecked,
                            selectedMode
                        )
                        return
                    }
                    layoutHolder?.txvError?.visibility = View.VISIBLE
                } else if (!b.layOptions.rbReplace.isChecked) {
                    showSnackbar(
                        getString(R.string.error_select_option)
                    )
                } else {
                    showSnackbar(
                        getString(R.string.error_confirm_details)
                    )
                }
            }
        }
    }

    /**
     * Runs at step 1 after validateReasons passes. In the return-title flow it first shows the
     * return type choices and hides the other option rows.
     */
    private fun trackSelectedItem(orderLineItem: PhOrderLineViewModelNew) {
        binding?.let { b ->
            if (arguments?.getString("extra_src").equals(getString(R.string.return_title))) {
                showViews(
                    b.txvReturnTypeLabel, b.layReturnTypeChoices, b.layPickupDetails, b.rbPickupFromHome,
                    b.lytHomePickup, b.rbDropAtStore, b.txvReturnTypeNote, b.layRecyclerReturnMode
                )

                hideViews(
                    b.txvSelectedPickup, b.txvSelectedDropStore, b.txvSelectedStore, b.layOptions.layRefundOption,
                    b.layOptions.layReplaceOption
                )
            }
            // Kept for the optionsShown analytics sent later from onReplacementServiceability.
            modelId = orderLineItem.modelId
            printLog("first-------> " + binding?.layReason?.checkBox?.isChecked)
            // Nothing is requested unless the reason confirmation box is ticked. The return flow
            // asks for return services, and the exchange flow asks for a replacement with the
            // presenter's size and color indexes.
            if (binding?.layReason?.checkBox?.isChecked == true) {
                printLog("second-------> " + arguments?.getString("extra_src"))
                if (arguments?.getString("extra_src").equals(getString(R.string.return_title))) {
                    printLog("third-------> " + orderLineItem.orderType)
                    printLog("forth-------> " + presenter.selectedRefundMode)
                    presenter.requestReturnServices(
                        orderLineItem.locationId,
                        orderLineItem.shippingAddress,
                        orderLineItem.orderType
                    )
                } else {
                    presenter.replaceItem(
                        orderLineItem,
                        presenter.sizeIndex,
                        presenter.colorIndex
                    )
                }
                // Each optional part is prefixed with " - " or left empty. For example, reason
                // "Damaged" with no sub-reason or comment sends " - Damaged", "" and "".
                sendEvent(
                    AnalyticsEvent2.reasonSelected(
                        orderLineItem.modelId,
                        if (reasonDescription.isNullOrBlank()) "" else " - $reasonDescription",
                        if (subReasonDescription.isNullOrBlank()) "" else " - $subReasonDescription",
                        if (comments.isNullOrBlank()) "" else " - $comments",
                        "Exchange-Fragment"))
            }
        }
    }

    /**
     * Runs at step 3. Both return sources and the REFUND mode go through submitReturn. EXCHANGE
     * and every other mode go through createReturn with "EXCHANGE" or "REPLACEMENT".
     */
    private fun submitOrderRequest(orderLineItem: PhOrderLineViewModelNew) {
        if (arguments?.getString("extra_src") == "From_exchange" || arguments?.getString("extra_src") == getString(
                R.string.return_title
            ) || selectedMode == SelectedMode.REFUND
        ) {
            // A missing refund mode, or one whose mode is null, falls back to "BACK_TO_SOURCE".
            val refundMode = if (presenter.selectedRefundMode != null) {
                presenter.selectedRefundMode?.mode
            } else {
                "BACK_TO_SOURCE"
            }
            // The carrier id becomes its string form, or "" when the summary or its
            // returnCarrierId is null.
            val returnCarrierId = summary?.returnCarrierId?.let {
                summary?.returnCarrierId.toString()
            } ?: ""
            presenter.submitReturn(
                orderLineItem,
                refundMode ?: "BACK_TO_SOURCE",
                returnCarrierId,
                returnTypeMode,
                store?.id
            )

            sendEvent(AnalyticsEvent2.returnSubmitted(
                    "Exchange-Fragment",
                    orderLineItem.modelId,
                    presenter.size,
                    presenter.color,
                    presenter.comments
                )
            )
        } else if (selectedMode == SelectedMode.EXCHANGE) {
            presenter.createReturn(
                orderLineItem,
                presenter.exchangeItem,
                presenter.size,
                presenter.color,
                presenter.comments,
                summary?.returnCarrierId,
                presenter.quantity.toString(),
                "EXCHANGE",
                store?.id
            )

            sendEvent(AnalyticsEvent2.returnSubmitted(
                    "Exchange-Fragment",
                    orderLineItem.modelId,
                    presenter.size,
                    presenter.color,
                    presenter.comments
                )
            )
        } else {
            // Any mode other than REFUND and EXCHANGE, including REPLACE_WITH_EXACT_ITEM and NONE,
            // is sent as "REPLACEMENT".
            presenter.createReturn(
                orderLineItem,
                presenter.exchangeItem,
                presenter.size,
                presenter.color,
                presenter.comments,
                summary?.returnCarrierId,
                presenter.quantity.toString(),
                "REPLACEMENT",
                store?.id
            )

            sendEvent(
                AnalyticsEvent2.returnSubmitted(
                    "Exchange-Fragment",
                    orderLineItem.modelId,
                    presenter.size,
                    presenter.color,
                    presenter.comments
                )
            )
        }
    }

    /**
     * Marks step one as done and step two as pending. It replaces the reason panel with the reason
     * summary, locks the quantity dropdown and dims the button until an option is chosen.
     */
    private fun showReturnOptionsStep() {
        binding?.let { b ->
            b.layStatus.imgStepOne.background =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_step_active, null)
            b.layStatus.viewStatusLine1.setBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.status_active, null)
            )
            b.layStatus.imgStepTwo.background =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_step_inactive, null)
            hideViews(b.layStatus.viewHalfStatusLine1, b.layReason.root)
            showViews(b.layReasonSummary)
            bindSelectedReasons()
            setQuantityDropVisible(false)
            updateContinueButton(false)
        }
    }

    /**
     * Moves the step counter by one in either direction. Nothing here bounds it, so
     * onContinueClicked and refreshReturnView handle values outside 1 to 3.
     */
    override fun updateTrackStatus(status: Boolean) {
        if (status) trackStatus++ else trackStatus--
        printLog("trackStatus : $trackStatus")
    }

    private fun setQuantityDropVisible(status: Boolean) {
        binding?.let {
            it.layProduct.imgDrop.visibility = if (status) View.VISIBLE else View.GONE
            it.layProduct.imgDrop.visibility = if (status) View.VISIBLE else View.GONE
        }
    }

    /**
     * Dispatches on trackStatus. Any value outside 1 to 3 makes Continue do nothing.
     */
    private fun onContinueClicked(orderLineItem: PhOrderLineViewModelNew) {
        if (trackStatus == 1) {
            if (validateReasons()) trackSelectedItem(orderLineItem)
        } else if (trackStatus == 2) {
            validateAndSubmitReturn(orderLineItem)
        } else if (trackStatus == 3) {
            submitOrderRequest(orderLineItem)
        }
    }

    /**
     * The toolbar is not touched directly. The title is posted as an event for whoever hosts this
     * screen.
     */
    private fun updateToolbarTitle(title: String) {
        val bundle = Bundle()
        bundle.putString("toolBarTitle", title)
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_EXCHANGE_SCREEN_TOOLBAR", bundle))
    }

    /**
     * Member extension used by the edit handlers to close the keyboard from the tapped view.
     */
    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Draws one card per refund mode from uiState. Because it reads uiState through
     * collectAsState, each update from onRefundModesUpdated or onReturnModeUpdated redraws it. An
     * error message takes precedence over an alert message, so at most one banner appears above
     * each card.
     */
    @Composable
    fun RefundModeLists() {
        val state = uiState.collectAsState()
        Column {
            for (index in state.value.refundModeArray.indices) {
                val refundMode = state.value.refundModeArray[index]
                if (!refundMode.errorMessage.isNullOrEmpty()) {
                    AlertMessage(refundMode.errorMessage)
                } else if (!refundMode.alertMessage.isNullOrEmpty()) {
                    AlertMessage(refundMode.alertMessage)
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .clip(RoundedCornerShape(4.dp))
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.card_background))
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(top = 13.dp)
                                .height(24.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The radio state comes only from isSelected in the state. Tapping
                            // goes through selectReturnType and changes the radio only once a new
                            // state arrives.
                            RadioButton(
                                selected = refundMode.isSelected,
                                onClick = { selectReturnType(index, refundMode.title) },
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = colorResource(R.color.radio_selected),
                                    unselectedColor = colorResource(R.color.radio_unselected)
                                )
                            )
                            Text(
                                refundMode.title,
                                color = colorResource(R.color.text_primary),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily(Font(R.font.font_medium))
                            )
                        }

                        if (!refundMode.subTitle.isNullOrEmpty()) {
                            Text(
                                refundMode.subTitle,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 49.dp, bottom = 14.dp),
                                color = colorResource(R.color.text_primary),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily(Font(R.font.font_regular)),
                                maxLines = 2
                            )
                        }
                    }

                    // The note appears only for the selected mode while account text exists. It is
                    // chosen by exact title text, and any other title gets an empty note.
                    if (refundMode.isSelected && presenter.accountData.length > 0) {
                        val note = when (refundMode.title) {
                            "Refund to your Bank account" ->
                                "Refund amount will be credited to your bank account " + presenter.accountData + " in 5-7 working days after the item is picked up from your doorstep."

                            "Refund to your UPI" -> "Refund amount will be credited to your UPI account " + presenter.accountData + " in 5-7 working days after the item is picked up from your doorstep."

                            else -> ""
                        }
                        val builder = AnnotatedString.Builder()
                        builder.append(note)
                        val account = presenter.accountData
                        val start = note.indexOf(account)
                        // the account itself is highlighted inside the grey note
                        builder.addStyle(SpanStyle(color = Color.Black), start, account.length + start)
                        Text(
                            builder.toAnnotatedString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp, bottom = 4.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color.White),
                            style = TextStyle(
                                color = Color(0xFF8996A2),
                                fontSize = 10.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(R.font.font_normal)),
                                lineHeight = 13.sp
                            )
                        )
                    }

                    // One row per breakdown entry, indented by an empty 48dp row. A null amount is
                    // shown as 0.0 with two decimals.
                    if (!refundMode.breakUpAmountList.isNullOrEmpty()) {
                        refundMode.breakUpAmountList?.indices?.forEach { breakUpIndex ->
                            val breakUp = refundMode.breakUpAmountList!![breakUpIndex]
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 1.dp)
                                    .background(colorResource(R.color.card_background)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Row(
                                    modifier = Modifier
                                        .width(48.dp)
                                        .background(colorResource(R.color.card_background))
                                ) {
                                }
                                Text(
                                    "${breakUp.label}:",
                                    color = colorResource(R.color.text_secondary),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = FontFamily(Font(R.font.font_medium))
                                )
                                Spacer(modifier = Modifier.padding(2.dp))
                                Text(
                                    AppUtils.formatRupees(breakUp.amount ?: 0.0, 2),
                                    color = colorResource(R.color.text_secondary),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(Font(R.font.font_bold))
                                )
                            }
                        }
                        Spacer(modifier = Modifier.padding(8.dp))
                    }
                }
            }
        }
    }

    /**
     * A banner with an error icon. A null message shows the icon alone.
     */
    @Composable
    private fun AlertMessage(message: String?) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(R.color.alert_background))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.alert_background)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.padding(4.dp))
                Image(
                    painter = painterResource(R.drawable.ic_error_alert),
                    contentDescription = "Error Alert Message",
                    modifier = Modifier
                        .width(22.dp)
                        .height(20.dp),
                    contentScale = ContentScale.Fit
                )
                if (message != null) {
                    Text(
                        message,
                        modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 24.dp, bottom = 10.dp),
                        color = colorResource(R.color.text_primary),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(Font(R.font.font_medium)),
                        lineHeight = 16.sp,
                        maxLines = 4
                    )
                }
            }
        }
    }

    /**
     * Opens the size guide only for a non-empty URL.
     */
    override fun onSizeGuideRequested(webUrl: String?) {
        if (webUrl != null && webUrl.isNotEmpty()) {
            openExternalUrl(webUrl)
        }
    }

    /**
     * Reverses showError by bringing back the scroll view, the bottom bar and the status header.
     */
    private fun showContent() {
        binding?.let {
            showViews(
                it.scrollView, it.layBottom, it.layStatus.root
            )
            hideViews(
                it.layError
            )
        }
    }

    /**
     * Clears the stored account text first, so an earlier account never shows up in the new mode's
     * note. Bank and UPI titles open the details sheet with the mode index and order part id. Any
     * other title selects the mode in the presenter at once.
     */
    private fun selectReturnType(index: Int, title: String) {
        presenter.accountData = ""
        if (title == "Refund to your Bank account") {
            AddBankAccountDetailsBottomSheet.newInstance(title, index, orderLine?.orderPartId).show(
                childFragmentManager,
                AddUpiDetailsBottomSheet.tag
            )
        } else if (title == "Refund to your UPI") {
            AddUpiDetailsBottomSheet
                .newInstance(title, index, orderLine?.orderPartId)
                .show(childFragmentManager, AddUpiDetailsBottomSheet.tag)
        } else {
            presenter.selectRefundMode(index)
        }
    }

    /**
     * Fills the exchange product card in the summary with the first image, the brand, the name,
     * the quantity and the size. The price is the article price times quantity, or 0.0 when the
     * article has no price.
     */
    private fun bindExchangeSummaryProduct() {
        binding?.laySummary?.layExchangeProduct?.let { productBinding ->
            hideViews(productBinding.imgDrop)
            presenter.product?.let { pdVm ->
                val dimenX: Int = AppUtils.getScreenWidth(productBinding.root.context)
                ImageLoader.with(productBinding.root.context)
                    .load(pdVm.imageHeader?.imageList?.get(0)?.url + "?f=" + dimenX + "x" + dimenX)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(productBinding.imgProduct)
                productBinding.txvBrand.text = pdVm.brand ?: ""
                productBinding.txvProductName.text = pdVm.basicDetails?.productName ?: ""
                productBinding.txvQty.text = getString(R.string.quantity_format, presenter.quantity)
                productBinding.txvSize.text = getString(R.string.size_format, presenter.selectedSize ?: "")
                val totalPrice = presenter.article?.price?.price?.let {
                    it * presenter.quantity
                } ?: 0.0
                productBinding.txvPrice.text = getString(R.string.price_format, AppUtils.formatRupees(totalPrice))
            }
        }
    }

    /**
     * Stores the product in the presenter even when the view is gone or pdVm is null. Only the
     * card update depends on them.
     */
    private fun bindProductDetails(pdVm: PdVm?, updatePrice: Boolean = true) {
        presenter.product = pdVm
        binding?.layOptions?.layExchangeProduct?.let { productLayout ->
            hideViews(productLayout.layProduct.imgDrop)
            pdVm?.let { p ->
                val dimenX: Int = AppUtils.getScreenWidth(productLayout.root.context)
                ImageLoader.with(productLayout.root.context)
                    .load(p.imageHeader?.imageList?.get(0)?.url + "?f=" + dimenX + "x" + dimenX)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(productLayout.layProduct.imgProduct)
                productLayout.layProduct.txvBrand.text = p.brand ?: ""
                productLayout.layProduct.txvProductName.text = p.basicDetails?.productName ?: ""
                productLayout.layProduct.txvQty.text = getString(R.string.quantity_format, presenter.quantity)
                productLayout.layProduct.txvSize.text = getString(R.string.size_format, presenter.selectedSize ?: "")
                // When updatePrice is true, the price comes from the original order line. For
                // example, a selling price of 499.0 with quantity 3 shows formatRupees(1497.0).
                // onStockChecked passes false to keep the article price instead.
                if (updatePrice) {
                    val price =
                        AppUtils.formatRupees(presenter.orderLine?.let {
                            it.sellingPrice * presenter.quantity
                        } ?: 0.0)
                    productLayout.layProduct.txvPrice.text = getString(R.string.price_format, price)
                }
            }
        }
    }

    /**
     * Refreshes the size and the price after a size is picked, using the article price times
     * presenter.quantity, with 0.0 when either is missing.
     */
    private fun updateExchangePrice() {
        binding?.layOptions?.layExchangeProduct?.let { productLayout ->
            productLayout.layProduct.txvSize.text = getString(R.string.size_format, presenter.selectedSize ?: "")
            val totalPrice = presenter.article?.price?.price?.let {
                it * presenter.quantity
            } ?: 0.0
            productLayout.layProduct.txvPrice.text = getString(R.string.price_format, AppUtils.formatRupees(totalPrice))
        }
    }

    /**
     * Replaces the content with the error panel. Retry only shows the content again.
     */
    override fun showError(resId: Int) {
        binding?.let { b ->
            hideViews(
                b.scrollView, b.layBottom, b.layStatus.root
            )
            showViews(b.layError)
            b.txvErrorMessage.text = getString(resId)
            b.btnRetry.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    handleRetryClick()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

    /**
     * Counts down from 200 characters. For example, a 150-character comment shows 50 left, while
     * 200 or more shows only the suffix. Non-blank text brightens the button only when a comment
     * is mandatory and the confirm box is ticked. Blank text dims it only when a comment is
     * mandatory.
     */
    private fun onCommentTextChanged(charSequence: Editable?) {
        binding?.let { b ->
            if (charSequence.toString().trim().length > 0) {
                if (descriptionRequired && b.layReason.checkBox.isChecked) updateContinueButton(true)
                if (200 - charSequence.toString().length > 0) {
                    b.layReason.txvCommentCount.text = getString(
                        R.string.characters_left_format,
                        200 - charSequence.toString().length
                    ) + getString(R.string.characters_suffix)
                } else
                    b.layReason.txvCommentCount.text = getString(R.string.characters_suffix)
            } else {
                if (descriptionRequired) updateContinueButton(false)
                b.layReason.txvCommentCount.text = getString(R.string.characters_left_format, 200) +
                    getString(R.string.characters_suffix)
            }
        }
    }

    /**
     * Maps serviceMode to which of the refund, replace and exchange rows are visible. Names
     * without a branch do nothing. Only the NONE branch reads the arguments: in the return-title
     * flow it applies the saved return type again.
     */
    private fun bindServiceOptions(fromApi: Boolean = true) {
        binding?.let { b ->
            printLog(serviceMode.name)
            when (serviceMode.name) {
                "REFUND" -> {
                    b.layOptions.let {
                        showViews(
                            it.layRefundOption, it.viewDivider, it.viewDivider
                        )
                    }
                    showViews(b.layOptionDetails)
                    hideViews(b.layOptionDetails)
                    hideViews(b.layOptionDetails)
                    b.layOptions.let {
                        hideViews(
                            it.layExchangeOption, it.layReplaceOption
                        )
                    }
                }
                "EXCHANGE" -> {
                    showViews(b.layOptionDetails)
                    b.layOptions.let {
                        showViews(
                            it.layExchangeOption, it.viewDivider
                        )
                    }
                    hideViews(b.layOptionDetails)
                    b.layOptions.let {
                        hideViews(
                            it.layRefundOption, it.layReplaceOption
                        )
                    }
                }
                "REPLACE_EXCHANGE_REFUND" -> {
                    b.layOptions.let {
                        showViews(
                            it.layExchangeOption, it.layRefundOption, it.layReplaceOption
                        )
                    }
                }
                "NONE" -> {
                    arguments?.getString("extra_src")?.takeIf { it == getString(R.string.return_title) }?.let {
                        returnTypeMode?.takeIf { it.isNotEmpty() }?.let {
                            bindReturnTypeMode(it)
                        }
                    }
                }
                "REPLACE_REFUND" -> {
                    b.layOptions.let {
                        showViews(
                            it.layRefundOption, it.layReplaceOption
                        )
                    }
                    showViews(b.layOptionDetails)
                    hideViews(b.layOptionDetails)
                    hideViews(b.layOptions.layExchangeOption)
                }
                "REPLACE_EXCHANGE" -> {
                    b.layOptions.let {
                        showViews(
                            it.layReplaceOption, it.layExchangeOption
                        )
                    }
                    showViews(b.layOptionDetails)
                    b.layOptions.let {
                        hideViews(
                            it.layRefundOption, it.viewDivider
                        )
                    }
                    hideViews(b.layOptionDetails)
                }
                "REFUND_EXCHANGE" -> {
                    b.layOptions.let {
                        showViews(
                            it.layExchangeOption, it.layRefundOption, it.viewDivider
                        )
                    }
                    showViews(b.layOptionDetails)
                    hideViews(b.layOptions.layReplaceOption)
                }
                "REPLACE" -> {
                    showViews(b.layOptionDetails)
                    showViews(b.layOptions.layReplaceOption)
                    hideViews(b.layOptionDetails)
                    b.layOptions.let {
                        hideViews(
                            it.layExchangeOption, it.layRefundOption
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Reopens the sub-reason list. It clears the sub-reason in the presenter and here, unticks the
     * confirmation and marks the sub-reason as required again for validateReasons. It passes
     * editReason true, so the existing exchange adapter is reused.
     */
    private fun handleSubReasonEditClick(reasonBinding: ExchangeReasonBinding, view: View) {
        presenter.setColor("", -1)
        showViews(
            reasonBinding.layReasonList
        )
        hideViews(
            reasonBinding.laySelectedSubReason, reasonBinding.layComment, reasonBinding.layConfirm
        )
        subReasonRequired = true
        subReasonDescription = ""
        view.hideKeyboard()
        bindSubReasonList(true, selectedOption)
        reasonBinding.checkBox.isChecked = false
    }

    /**
     * Reopens the reason list. It clears reason and sub-reason in the presenter, drops the
     * mandatory-comment flag, marks the reason as required again and unticks the confirmation, so
     * Continue fails validation until a reason is picked again.
     */
    private fun handleReasonEditClick(reasonBinding: ExchangeReasonBinding, b: ExchangeScreenBinding, view: View) {
        presenter.setSize("", -1)
        presenter.setColor("", -1)

        descriptionRequired = false
        showViews(
            reasonBinding.layReasonList, reasonBinding.layReasonHeader
        )

        hideViews(
            reasonBinding.laySelectedReason, reasonBinding.laySelectedSubReason, b.layStatus.viewHalfStatusLine1,
            reasonBinding.layConfirm, reasonBinding.layComment
        )
        reasonRequired = true
        reasonDescription = ""
        view.hideKeyboard()
        if (selectedOption.equals(getString(R.string.return_title))) {
            reasonBinding.txvReasonHeader.text = getString(R.string.return_reason_title)
        } else {
            reasonBinding.txvReasonHeader.text = getString(R.string.exchange_reason_title)
        }
        bindReasonList(selectedOption)

        reasonBinding.checkBox.isChecked = false
    }

    /**
     * Steps back one state. At step 2 it restores the reason panel. At step 3 it restores the
     * option choice. At step 1 or any other value it leaves through a navigation event. Steps 2
     * and 3 lower trackStatus by one.
     */
    private fun refreshReturnView() {
        binding?.let { b ->
            showContent()
            when (trackStatus) {
                1 -> {
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_ORDER_PRODUCT", null))
                }
                2 -> {
                    // Going back from step 2 forgets the return type and store, clears the refund
                    // selection, and unticks both return type radios and the refund switch.
                    returnTypeMode = ""
                    store = null
                    setQuantityDropVisible(hasMultipleQty)

                    if (arguments?.getString("extra_src") == getString(R.string.return_title) || arguments?.getString(
                            "extra_src"
                        ) == "From_exchange"
                    ) {
                        updateToolbarTitle(getString(R.string.return_title))
                    } else {
                        updateToolbarTitle(getString(R.string.exchange_title))
                    }

                    b.layStatus.imgStepOne.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.bg_step_inactive, null)
                    b.layStatus.viewStatusLine1.setBackgroundColor(
                        ResourcesCompat.getColor(resources, R.color.status_inactive, null)
                    )
                    presenter.clearRefundSelection()
                    binding?.rbDropAtStore?.isChecked = false
                    binding?.rbPickupFromHome?.isChecked = false
                    binding?.layRefundMode?.switchRefundMode?.isChecked = false

                    hideViews(
                        b.layReasonSummary,
                        b.layRefundMode.root,
                        b.layOptions.layReplaceOption,
                        b.layOptions.layRefundOption,
                        b.layOptions.layExchangeOption,
                        b.layOptions.layExchangeProduct.root,
                        b.layStatus.viewHalfStatusLine2,
                        b.layOptionDetails,
                        b.layOptions.root,
                        b.layOptions.layExchangeProduct.txvOutOfStock
                    )
                    showViews(
                        b.layReason.root, b.layReason.laySelectedReason, b.layReason.layConfirm, b.layStatus.viewHalfStatusLine1
                    )
                    b.cbExchangeConfirm.isChecked = false
                    b.layReason.checkBox.isChecked = true
                    b.txvContinueBtn.isEnabled = true
                    updateContinueButton(true)
                    updateTrackStatus(false)
                    // Replays the stored reason and sub-reason through their selection handlers to
                    // rebuild the panel. The stored ids match the presenter's last ones, so the
                    // typed comment is kept.
                    if (presenter.isExchangeFlow()) {
                        exchangeReasonItem?.let {
                            onReasonSelected(it)
                        }
                        if (presenter.isSubReasonsEmpty()) {
                            hideViews(b.layReason.laySelectedSubReason)
                        } else {
                            showViews(b.layReason.laySelectedSubReason)
                            exchangeSubReason?.let {
                                onReasonSelected(it)
                            }
                        }
                    } else if (!presenter.isExchangeFlow()) {
                        returnResponseContent?.let {
                            onReasonSelected(it)
                        }
                        if (presenter.isSubReasonsEmpty()) {
                            hideViews(b.layReason.laySelectedSubReason)
                        } else {
                            showViews(b.layReason.laySelectedSubReason)
                            returnSubReasons?.let {
                                onSubReasonSelected(it)
                            }
                        }
                    }

                    // A "From_exchange" source becomes the return title from here on, so later
                    // checks treat the screen as a plain return.
                    arguments?.getString("extra_src")?.takeIf { it == "From_exchange" }?.let {
                        arguments?.putString("extra_src", getString(R.string.return_title))
                    }
                }
                // Going back from step 3 shows the option rows again, reapplies the saved
                // selectedMode and resets the summary header and button label.
                3 -> {
                    showViews(b.layOptions.root)
                    b.layRefundMode.switchRefundMode.isChecked = true
                    bindServiceOptions(false)
                    when (selectedMode.name) {
                        "REFUND" -> {
                            hideViews(b.layOptions.root)
                            showViews(b.layRefundMode.root)
                            hideViews(b.layOptions.layExchangeProduct.root)
                            showViews(b.layOptionDetails)
                            b.layOptions.rbRefund.isClickable = true
                        }
                        "EXCHANGE" -> {
                            showViews(b.layOptions.layExchangeProduct.root, b.layOptionDetails)
                        }
                        "NONE" -> {
                            arguments?.getString("extra_src")?.takeIf { it == getString(R.string.return_title) }?.let {
                                returnTypeMode?.takeIf { it.isNotEmpty() }?.let {
                                    bindReturnTypeMode(it)
                                }
                            }
                        }
                        "REPLACE_WITH_EXACT_ITEM" -> {
                            hideViews(b.layOptions.layExchangeProduct.root)
                            showViews(b.layOptionDetails)
                        }
                        else -> {
                        }
                    }
                    b.txvContinueBtn.text = getString(R.string.continue_label)
                    hideViews(
                        b.laySummary.root, b.layStatus.viewHalfStatusLine2
                    )
                    b.layStatus.viewStatusLine2.setBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.status_inactive,
                            null
                        )
                    )
                    b.layStatus.imgStepTwo.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_step_inactive,
                        null
                    )
                    updateContinueButton(true)
                    b.txvContinueBtn.isEnabled = true
                    updateTrackStatus(false)
                }
                else -> {
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_ORDER_PRODUCT", null))
                }
            }
        }
    }

    /**
     * Only the alpha changes, 1.0 or 0.5. The button stays clickable, and the validation in the
     * click path is what blocks progress.
     */
    private fun updateContinueButton(enable: Boolean) {
        binding?.let {
            it.txvContinueBtn.alpha = if (enable) 1.0f else 0.5f
        }
    }

    /**
     * Binds the return reasons the same way onExchangeReasonsLoaded binds exchange reasons, and
     * keeps the list for bindReasonList.
     */
    fun setReturnReasons(list: ArrayList<ReturnReasonsResponse.ReturnResponseContent>) {
        binding?.let { b ->
            showViews(b.layReason.root)
            b.layReason.let {
                it.rvReasons.layoutManager = LinearLayoutManager(context)
                it.rvReasons.adapter = returnReasonAdapter
                showViews(it.layReasonList)
                returnReasonList = list
                returnReasonAdapter.setItems(returnReasonList)
                it.txvCommentCount.text = getString(R.string.characters_left_format, 200) + getString(R.string.characters_suffix)
                updateContinueButton(false)
            }
        }
    }

    fun updateSelectedStore(store: Store?) {
        this.store = store
    }

    /**
     * Shows a saved return type as already chosen, with the radio hidden and its label shown in
     * its place. Drop-at-store also shows the saved store's name.
     */
    private fun bindReturnTypeMode(returnTypeMode: String) {
        binding?.let { b ->
            if (returnTypeMode == "PICKUP_FROM_HOME") {
                b.rbPickupFromHome.isChecked = true
                b.rbDropAtStore.isChecked = false
                showViews(
                    b.txvSelectedPickup, b.layPickupDetails
                )
                hideViews(
                    b.rbPickupFromHome, b.rbDropAtStore
                )
                b.txvSelectedPickup.text = b.rbPickupFromHome.text
            } else if (returnTypeMode == "DROP_AT_STORE") {
                b.let {
                    it.rbDropAtStore.isChecked = true
                    it.rbPickupFromHome.isChecked = false
                    showViews(
                        it.txvSelectedStore, it.txvSelectedDropStore
                    )
                    hideViews(
                        it.rbDropAtStore, it.lytHomePickup
                    )
                    it.txvSelectedDropStore.text = it.rbDropAtStore.text
                    it.txvSelectedStore.text = store?.name
                }
            }
            showViews(
                b.layRecyclerReturnMode, b.txvReturnTypeLabel, b.layRefundMode.root
            )
            hideViews(
                b.layOptions.layRefundOption, b.layOptions.layReplaceClick, b.layReturnTypeChoices,
                b.layRefundMode.txvRefundModeHeader, b.txvReturnTypeNote
            )
        }
    }

    /**
     * Copies the reason, sub-reason and comment into the summary labels, and hides the sub-reason
     * and comment labels when empty. presenter.comments is read back from the label, so it matches
     * what the user sees.
     */
    private fun bindSelectedReasons() {
        binding?.let { b ->
            b.txvSelectedReason.text = reasonDescription
            b.txvSelectedSubReason.text = subReasonDescription
            b.txvSelectedComments.text = comments
            presenter.comments = b.txvSelectedComments.text.toString()
            b.txvSelectedSubReason.visibility = if (!subReasonDescription.isNullOrEmpty()) View.VISIBLE else View.GONE
            b.txvSelectedComments.visibility = if (!comments.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Fills the refund part of the summary from the presenter's refund mode. Bank and UPI titles,
     * matched by exact text, get the account and an HTML note with the account in a darker colour.
     * Other titles get no account and no note.
     */
    private fun bindRefundModeInfo() {
        binding?.let { b ->
            presenter.selectedRefundMode?.let { refundMode ->
                val note: String
                if (refundMode.title == "Refund to your Bank account") {
                    note = "<font color=#8996A2> Refund amount will be credited to your bank account </font><font color=#000>" +
                        presenter.accountData +
                        "</font><font color=#8996A2>  in 5-7 working days after the item is picked up from your doorstep. </font>"
                    b.laySummary.txvRefundMode.text = refundMode.title + " - "
                    b.laySummary.txvRefundAccount.text = presenter.accountData
                } else if (refundMode.title == "Refund to your UPI") {
                    note = "<font color=#8996A2> Refund amount will be credited to your UPI account </font><font color=#000>" +
                        presenter.accountData +
                        "</font><font color=#8996A2>  in 5-7 working days after the item is picked up from your doorstep. </font>"
                    b.laySummary.txvRefundMode.text = refundMode.title + " - "
                    b.laySummary.txvRefundAccount.text = presenter.accountData
                } else {
                    b.laySummary.txvRefundMode.text = refundMode.title
                    note = ""
                    b.laySummary.txvRefundAccount.text = ""
                }
                b.laySummary.txvRefundNote.text = Html.fromHtml(note)
            }
        }
    }

    /**
     * Hides the refund mode list first. With a store it only asks for refund modes with the store
     * flag. Without one it resets the return type choices, turns the source into the return title,
     * ends firstLoad and returns to the options step.
     */
    private fun refreshStoreSelection() {
        binding?.let { b ->
            b.layRecyclerReturnMode.visibility = View.GONE
            if (store != null) {
                presenter.requestRefundModes(true, orderLine)
            } else {
                b.rgReturnType.clearCheck()
                firstLoad = false
                arguments?.putString("extra_src", getString(R.string.return_title))
                hideViews(
                    b.txvSelectedPickup, b.txvSelectedDropStore, b.txvSelectedStore, b.layOptions.layRefundOption,
                    b.layOptions.layReplaceOption, b.layOptions.layExchangeOption, b.layReason.rvReasons
                )
                showViews(
                    b.txvReturnTypeLabel, b.layReturnTypeChoices, b.layPickupDetails, b.rbPickupFromHome,
                    b.rbDropAtStore, b.txvReturnTypeNote, b.layRecyclerReturnMode, b.layRefundMode.layRefundModeInfo
                )
                // Home pickup is offered only when the fulfillment response succeeded. Without a
                // response, the block keeps its current visibility.
                presenter.fulfillmentResponse?.let { response ->
                    b.lytHomePickup.visibility =
                        if (response.success) View.VISIBLE else View.GONE
                    if (store == null) b.rbDropAtStore.isChecked = false
                }

                showReturnOptionsStep()
            }
        }
        updateToolbarTitle(getString(R.string.return_title))
    }

    /**
     * Lays out the summary for selectedMode. Exchange adds the chosen product, refund adds the
     * refund mode info, and replacement shows only the title. Any other mode just advances the
     * header.
     */
    private fun updateHeaderForMode() {
        printLog("selectedOption $selectedOption")
        printLog("selectedModeForFix " + selectedMode.name)
        binding?.let { b ->
            when (selectedMode.name) {
                "REPLACE_WITH_EXACT_ITEM" -> {
                    scrollToTop()
                    hideViews(
                        b.laySummary.layRefundSummary, b.layRefundMode.root, b.layOptionDetails, b.laySummary.layReplaceSummary
                    )
                    b.laySummary.txvModeTitle.text = getString(R.string.replace_label)
                }
                "EXCHANGE" -> {
                    scrollToTop()
                    hideViews(
                        b.layRefundMode.root, b.laySummary.layRefundSummary, b.layOptionDetails, b.layOptions.layExchangeProduct.root
                    )
                    b.laySummary.txvModeTitle.text = getString(R.string.exchange_label)
                    showViews(b.laySummary.layReplaceSummary)
                    bindExchangeSummaryProduct()
                }
                "REFUND" -> {
                    scrollToTop()
                    hideViews(b.layRefundMode.root, b.layOptionDetails, b.laySummary.layReplaceSummary)
                    showViews(b.laySummary.layRefundSummary)
                    b.laySummary.txvModeTitle.text = getString(R.string.refund_label)
                    bindRefundModeInfo()
                }
                else -> {
                }
            }
            // Whatever the mode, hides the option rows, the refund list and the half status line,
            // and marks step two as done and step three as pending.
            hideViews(
                b.layOptions.layReplaceOption, b.layOptions.layRefundOption, b.layOptions.layReplaceOption,
                b.layRefundMode.root, b.layStatus.viewHalfStatusLine2, b.layOptions.viewDivider
            )

            b.layStatus.imgStepTwo.background =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_step_active, null)
            b.layStatus.imgStepThree.background =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_step_inactive, null)
            b.layStatus.viewStatusLine2.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.status_active,
                    null
                )
            )
        }
    }

    /**
     * fling(0) stops any running fling before the smooth scroll to the top, so the two motions do
     * not fight.
     */
    private fun scrollToTop() {
        binding?.let {
            it.scrollView.fling(0)
            it.scrollView.smoothScrollTo(0, 0)
        }
    }

    /**
     * Writes the quantity into the presenter and shows the order line's selling price times that
     * quantity. For example, 499.0 with quantity 2 shows formatRupees(998.0).
     */
    private fun updateOrderLinePrice(selectedQty: Int) {
        presenter.quantity = selectedQty
        orderLine?.let {
            val originalPrice = AppUtils.formatRupees(it.sellingPrice * selectedQty)
            binding?.layProduct?.txvPrice?.text = getString(R.string.price_format, originalPrice)
            val text: String = getString(R.string.total_amount_format, originalPrice)
            text.indexOf(originalPrice)
            originalPrice.length
            binding?.layProduct?.txvPrice?.text = getString(R.string.price_format, originalPrice)
        }
    }

    /**
     * Shows the half status line while the box or switch is on, then sets the button alpha by
     * step. Step 1 needs valid reasons. Step 2 needs valid options, checked quietly, and in the
     * return-title flow a chosen refund mode. Other steps follow isChecked directly.
     */
    private fun onReturnOptionChecked(isChecked: Boolean) {
        binding?.layStatus?.viewHalfStatusLine2?.visibility = if (isChecked) View.VISIBLE else View.GONE
        when (trackStatus) {
            1 -> {
                if (validateReasons()) updateContinueButton(isChecked)
            }
            2 -> {
                if (validateReturnOptions(false)) {
                    if (arguments?.getString("extra_src") == getString(R.string.return_title)) {
                        if (presenter.selectedRefundMode != null) updateContinueButton(isChecked)
                    } else {
                        updateContinueButton(isChecked)
                    }
                }
            }
            else -> updateContinueButton(isChecked)
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with its own message:
     * reason, sub-reason (only when the reason has sub-reasons), then the mandatory comment. It
     * returns false when the view is gone.
     */
    private fun validateReasons(): Boolean {
        binding?.let { b ->
            if (reasonRequired && reasonDescription.isNullOrBlank()) {
                showSnackbar(getString(R.string.error_reselect_reason))
                return false
            }
            if (subReasonRequired && subReasonDescription.isNullOrBlank() && !presenter.isSubReasonsEmpty()) {
                showSnackbar(getString(R.string.error_reselect_sub_reason))
                return false
            }
            if (!reasonRequired && reasonDescription.isNullOrBlank()) {
                showSnackbar(getString(R.string.error_select_reason))
                return false
            }
            if (!subReasonRequired && subReasonDescription.isNullOrBlank() && !presenter.isSubReasonsEmpty()) {
                showSnackbar(getString(R.string.error_select_sub_reason))
                return false
            }
            if (descriptionRequired && b.layReason.edtReturnComment.text.isNullOrBlank()) {
                showSnackbar(getString(R.string.error_add_comment))
                return false
            }
            // This reads as (comment not required and presenter.colorIndex <= 0) or confirm box
            // ticked. When it holds, the comment is captured into comments.
            if (!descriptionRequired && presenter.colorIndex <= 0 || b.layReason.checkBox.isChecked) {
                comments = b.layReason.edtReturnComment.text.toString()
                return true
            }
            showSnackbar(getString(R.string.error_confirm_details))
        }
        return false
    }

    /**
     * In the return-title flow it also forces selectedMode to REFUND and refreshes the refund
     * info, so it changes state even in quiet mode. The NONE check shows its message whatever
     * showErrorOnUI is. Exchange needs a selected variant and a stock status other than false.
     */
    private fun validateReturnOptions(showErrorOnUI: Boolean = true): Boolean {
        binding?.let {
            if (arguments?.getString("extra_src") == getString(R.string.return_title)) {
                bindRefundModeInfo()
                selectedMode = SelectedMode.REFUND
                val response = presenter.fulfillmentResponse
                if (response != null) {
                    // With a fulfillment response present, a saved store and neither radio ticked,
                    // both lines return true at once, whatever the response's success is.
                    if ((!response.success) && (store != null) && !it.rbDropAtStore.isChecked && !it.rbPickupFromHome.isChecked) return true
                    if (response.success && (store != null) && !it.rbDropAtStore.isChecked && !it.rbPickupFromHome.isChecked) return true
                }
                if (!it.rbDropAtStore.isChecked && !it.rbPickupFromHome.isChecked) {
                    if (showErrorOnUI) showSnackbar(getString(R.string.error_select_return_type))
                    return false
                }
                if (it.rbDropAtStore.isChecked && store == null) {
                    if (showErrorOnUI) showSnackbar(getString(R.string.error_select_store))
                    return false
                }
                if (presenter.selectedRefundMode == null) {
                    if (showErrorOnUI) showSnackbar(
                        getString(R.string.error_select_return_to)
                    )
                    return false
                }
            }
            if (selectedMode == SelectedMode.NONE) {
                showSnackbar(
                    getString(R.string.error_select_option)
                )
                return false
            }

            if (selectedMode == SelectedMode.REFUND && presenter.selectedRefundMode == null) {
                if (showErrorOnUI) showSnackbar(
                    getString(R.string.error_select_refund_mode)
                )

                return false
            }

            if (selectedMode == SelectedMode.EXCHANGE && !presenter.isVariantSelected()) {
                if (showErrorOnUI) {
                    productAdapter?.setSizeMessageVisible(true)
                }
                return false
            }
            productAdapter?.setSizeMessageVisible(false)
            if (selectedMode == SelectedMode.EXCHANGE && presenter.isInStock() == false) {
                updateContinueButton(false)
                return false
            }
            if (it.cbExchangeConfirm.isChecked) {
            } else if (!it.layRefundMode.switchRefundMode.isChecked) {
            }
        }
        return true
    }

    companion object
}
