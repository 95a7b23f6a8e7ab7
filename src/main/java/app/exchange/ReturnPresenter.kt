/*
 * Drives the return, exchange and replacement screen for one purchased order line. The view writes
 * the user's choices into mutable fields: reason and sub-reason text in size and color, quantity,
 * comments, orderLine, product and the chosen exchangeItem. The request builders then read those
 * fields to form repository calls. Each network method first checks view.isNetworkAvailable,
 * subscribes on the io scheduler, delivers on the main thread, and registers its disposable with
 * addDisposables; most also report LOADING, ERROR and COMPLETE through postRequestState. Set
 * orderLine and quantity before requesting refund modes, pickup or return services, and set
 * exchangeItem before refreshing stock or fixing in EXCHANGE mode.
 */
package app.exchange

import app.checkout.CustomerRepository
import app.home.productToPdVm
import wg.SelectedMode as FixMode
import app.res.ResourceIds2
import app.returns.ItemDimension2
import app.returns.OldOrderInformation
import app.returns.ReturnItemExchange
import app.returns.ReturnItemReplacement
import returns.ExchangeStockCheckRequest as ReturnOrder
import app.returns.ReturnOrderLine
import returns.ReplacementDetailsRequest as ReturnOrderRequest
import app.returns.ReturnReplacementRequest
import app.returns.SubmitExchangeRequest
import rx.SchedulerProvider
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.BilledItem
import com.zalrador.evacustomer.common.data.dto.FulfillerItem
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnReasonsResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhAddressViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundModeItem
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundModeModel
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundModeRequest
import com.zalrador.evacustomer.common.data.dto.returns.ReturnsFulfillmentRequest
import com.zalrador.evacustomer.common.data.dto.returns.ReturnsFulfillmentResponse
import com.zalrador.evacustomer.common.data.dto.returns.SimilarProducesResponse
import com.zalrador.evacustomer.common.data.dto.returns.SimilarProductRequest
import com.zalrador.evacustomer.common.data.dto.returns.create.CreateReturnRequest
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.HomeAnalytics.HomeEvent
import io.reactivex.Observable
import kotlin.random.Random

/**
 * Builds on BasePresenter, which supplies view, repository, addDisposables and the
 * loadStateConsumer used below; schedulers supplies the io and main-thread schedulers that every
 * request uses.
 */
class ReturnPresenter(
    view: ReturnView,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<ReturnView, CustomerRepository>(view, repository) {

    companion object

    /**
     * Holds the return reason text, not a product size: setSize writes it and submitReturn passes
     * it to buildBilledItems as returnReason. It starts as an empty string.
     */
    var size: String? = ""
        private set
    /**
     * Holds the return sub-reason text: setColor writes it and submitReturn sends it as the billed
     * item's subReason.
     */
    var color: String? = ""
        private set
    var article: PdArticleVm? = null
    /**
     * Read only by createReturnItem, which takes the exchange item's image and brand from it. It
     * may stay null, and then both values are sent as null.
     */
    var product: PdVm? = null
    /**
     * The presenter's own copy of the order line. buildRequestModel, buildFulfillerItems and the
     * guard in requestRefundModes read this field rather than their arguments, so it must be set
     * first.
     */
    var orderLine: PhOrderLineViewModelNew? = null
    /**
     * Sent as the billed item's returnComments by submitReturn.
     */
    var comments: String = "";
    /**
     * Item count used by every request builder, the exchange item and refund mode items. It stays
     * 0 until the view sets it; onExchangeEvent does not change it.
     */
    var quantity: Int = 0
    /**
     * -1 means no selection has been stored through setSize yet; colorIndex uses the same
     * convention.
     */
    var sizeIndex: Int = -1
        private set
    var colorIndex: Int = -1
        private set
    var itemLimit = -1
    var selectedOptionIndex = -1
    var isReplacement = false
    var isFixed = false
    var isActive = true
    private val storeId: String? = null
    /**
     * Rebuilt as a new list on each fetchSimilarProducts call. The code that writes it runs on the
     * io thread.
     */
    private var matchedProducts: ArrayList<PdVm>? = null
    private var similarProducts: ArrayList<ProductResponseData>? = null;
    /**
     * Points at the refund mode entry flagged as selected. It is null until selectRefundMode runs
     * and again after clearRefundSelection.
     */
    var selectedRefundMode: RefundModeUiState? = null
        private set
    /**
     * Non-null exactly when a variant has been chosen (see isVariantSelected). buildRequestModel
     * sends it as the only stock-check item, and buildFixRequest takes its itemCode in EXCHANGE
     * mode.
     */
    var exchangeItem: ReturnOrder.Item? = null
        private set

    var allowChange: Boolean? = false
    /**
     * Defaults to the exchange flow until setExchangeFlow(false) is called.
     */
    private var exchangeFlow = true
    /**
     * -1 means no reason has been picked yet; lastSubReasonId uses the same convention.
     */
    private var lastReasonId = -1
    private var lastSubReasonId = -1
    private var subReasonsEmpty = false
    private var stockChecked = false
    private var inStock: Boolean? = null
    /**
     * Written only by requestReturnServices: the first offered service's carrierId, or -1 when
     * that service has none.
     */
    private var carrierId: Int = 0
    /**
     * Filled from an UPDATE_ACCOUNT_DATA event and sent unchanged as CreateReturnRequest.payoutId.
     * It stays empty when no such event has arrived.
     */
    private var payoutId: String = "";
    var selectedSize: String = "";

    /** Delivery type enum. */
    enum class DeliveryType {
        /**
         * toPickupLabel compares order types against these constant names exactly, while
         * requestReturnServices matches four of them ignoring case.
         */
        LOCKER, WH_HOME_DELIVERY, STORE_HOME_DELIVERY, CLICK_COLLECT, RESERVE_COLLECT, CLICK_CONNECT, TAKEAWAY, DELIVERY, HUB_HOME_DELIVERY
    }


    //region Refund Modes

    /** Maps refund modes to UI state models. */
    private fun mapRefundModes(response: RefundModeModel): List<RefundModeUiState> {
        // Turns every refund mode in the response into an unselected UI entry, with each null text
        // replaced by an empty string. A null refundModes list gives an empty result.
        val modes = ArrayList<RefundModeUiState>()
        response.refundModes?.forEach { refund ->
            modes.add(
                RefundModeUiState(
                    refund.mode ?: "",
                    refund.title ?: "",
                    refund.subTitle ?: "",
                    false,
                    refund.errorMessage ?: "",
                    refund.alertMessage ?: "",
                    refund.breakUpAmountList
                )
            )
        }

        // Replaces the shared list, so later selectRefundMode and clearRefundSelection calls act
        // on this latest response. The call runs inside map placed after observeOn, so it runs on
        // the main thread.
        refundModes = modes
        return refundModes
    }

    /** Builds the request model for exchange stock. */
    private fun buildRequestModel(): ReturnOrder {
        // The list holds at most one entry: the chosen exchangeItem, or nothing when no variant is
        // set.
        val items = ArrayList<ReturnOrder.Item>()

        exchangeItem?.let { items.add(it) }

        return ReturnOrder(
            items = items,
            orderPartId = orderLine?.orderPartId?.toInt(),
            postalCode = orderLine?.shippingAddress?.postalCode
        )
    }

    /** Masks an account number keeping the last three characters visible. */
    private fun maskAccountNumber(number: String, mask: Char): String {
        // Strings of up to four characters come back unchanged. Longer ones keep only their last
        // three characters: "123456789" becomes six mask characters followed by "789", and "12345"
        // becomes "XX345".
        if (number.length <= 4) return number

        val maskedPart = CharArray(number.length - 3) { mask }
        val visiblePart = number.takeLast(3).toCharArray()
        return String(maskedPart) + String(visiblePart)
    }

    var fulfillmentResponse: ReturnsFulfillmentResponse? = null
        private set

    /**
     * Refund modes offered for the order line
     */
    private var refundModes: List<RefundModeUiState> = ArrayList()
    /**
     * Text shown for the chosen payout account. It is masked for bank accounts and kept as sent
     * for UPI (see onRefundModeEvent).
     */
    var accountData: String = ""

    /**
     * Selects a refund mode by index.
     */
    fun selectRefundMode(index: Int) {
        // Each update is tagged with a fresh random stamp.
        val stamp = Random.nextInt()

        // Both branches clear every flag and then leave the tapped entry selected. A tap on an
        // already selected entry keeps it selected, because isSelected was true. For example, with
        // [A selected, B], tapping index 1 leaves A false, B true and selectedRefundMode pointing
        // at B. The index must lie within refundModes, or the lookup throws.
        val isSelected = refundModes[index].isSelected

        if (refundModes[index].isSelected) {
            refundModes.forEach {
                it.isSelected = false
            }
            refundModes[index].isSelected = true
            selectedRefundMode = if (refundModes[index].isSelected) refundModes[index] else null
        } else {
            refundModes.forEach {
                it.isSelected = false
            }
            refundModes[index].isSelected = !isSelected
            selectedRefundMode = if (refundModes[index].isSelected) refundModes[index] else null
        }

        // The view always receives the whole list with its current flags, not just the changed
        // entry.
        view.onRefundModesUpdated(ExchangeUiState().update(stamp, refundModes))

    }

    /**
     * Clears refund mode selection.
     */
    fun clearRefundSelection() {
        // Unselects every entry and clears selectedRefundMode, then pushes the list to the view as
        // selectRefundMode does.
        val stamp = Random.nextInt()
        selectedRefundMode = null
        refundModes.forEach {
            it.isSelected = false
        }
        view.onRefundModesUpdated(ExchangeUiState().update(stamp, refundModes))
    }
    //endregion

    //region public API
    fun refreshView() {
        // Sends a default ExchangeUiState with no stamp or refund modes.
        view.onRefundModesUpdated(ExchangeUiState())
    }

    /**
     * Loads return reasons
     * @param reasonType "SET_A" or "SET_B" selects which reason set is requested
     */
    fun loadReturnReasons(reasonType: String?) {
        // Filled only on success, with one entry per returned value.
        val reasons: ArrayList<String> = ArrayList()
        if (view.isNetworkAvailable()) {
            var propertyValue: String? = null
            // Any other reasonType, including null, leaves propertyValue null, and null is what
            // reaches getReturnReasons.
            if (reasonType != null && reasonType == "SET_A") {
                propertyValue = "return_reason_SetA"
            } else if (reasonType != null && reasonType == "SET_B") {
                propertyValue = "return_reason_SetB"
            }
            // The cast runs inside map, so a response that is not an ArrayList fails the stream
            // and reaches the error callback instead of throwing here.
            val disposable = repository.getReturnReasons(propertyValue).map { response ->
                response as ArrayList<ReturnReasonsResponse.ValueContent>
            }.subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
                .subscribe({ valueContents ->
                    view.showLoader(false)
                    view.updateTrackStatus(true)
                    // A null or empty list hides the loader but never calls onReturnReasonsLoaded.
                    if (valueContents != null && !valueContents.isEmpty()) {
                        for (content in valueContents) {
                            // A null value becomes an empty string, so the list stays the same
                            // length as the response.
                            reasons.add(content.value ?: "")
                        }
                        view.onReturnReasonsLoaded(reasons)
                    }
                }) { throwable ->
                    view.onError(ResourceIds2.RETURN_FAILED)
                    timber.log.Timber.tag("ExchangeReasonPresenter").e(throwable, "L:107");
                }
            addDisposables(disposable)
        } else {
            view.onError(ResourceIds2.NETWORK_UNAVAILABLE)
        }
    }

    /**
     * Fetches similar or matching products
     */
    fun fetchSimilarProducts(orderLineItem: PhOrderLineViewModelNew) {
        // Without a network, only the error is shown and no request or load state is posted.
        if (view.isNetworkAvailable()) {
            val similarProductsRequest = toSimilarRequest(orderLineItem)
            // This mapping runs on the io thread and reads only the first response element, so the
            // response must contain at least one.
            val single = repository.getSimilarProducts(similarProductsRequest).map {
                similarProducts =
                    (it[0] as SimilarProducesResponse).similarProducts
                matchedProducts = ArrayList()
                // Each similar product's modelId is looked up through productToPdVm over the whole
                // similar-products list. Lookups that return null are dropped, so matchedProducts
                // can be shorter than similarProducts.
                similarProducts?.forEach { data ->
                    var mapped = (it[0] as SimilarProducesResponse).similarProducts.productToPdVm(
                        data.modelId.toString(),
                        storeId, null, null, true
                    )
                    if (null != mapped) {
                        matchedProducts?.add(mapped!!)
                    }
                }
                return@map matchedProducts
            }.subscribeOn(schedulers.io()).observeOn(schedulers.mainThread()).doOnSubscribe {
                postRequestState(LoadState.LOADING)
            }.doOnError {
                postRequestState(LoadState.ERROR)
            }
                .doOnSuccess {
                    postRequestState(LoadState.COMPLETE)
                }

            // A null list is ignored. An empty one reaches updateVariantOptions, which does not
            // notify the view for an empty list.
            val disposable = single.subscribe({ 
                products ->
                if (null != products) {
                    updateVariantOptions(products)
                }
            }, { error ->
                error.printStackTrace()
                view.showError(ResourceIds2.REQUEST_FAILED)
            })

            addDisposables(disposable)
        } else {
            view.showError(ResourceIds2.NETWORK_UNAVAILABLE)
        }
    }

    /** Builds bill items for return quantity. */
    fun buildBilledItems(
        orderLineItem: PhOrderLineViewModelNew,
        returnReason: String?,
        returnSubReason: String?,
        returnComments: String?,
        quantityToReturn: Int
    ): ArrayList<BilledItem> {
        // Always returns a list with exactly one billed item, built from the order line plus the
        // reason texts and quantity passed in.
        val ret: ArrayList<BilledItem> = ArrayList()
        val billedItem = BilledItem()
        billedItem.modelID = orderLineItem.modelId
        billedItem.imageURL = orderLineItem.productImage
        billedItem.title = orderLineItem.productName
        billedItem.size = orderLineItem.size
        // The EAN and the three dimensions below are fixed texts rather than values taken from the
        // order line.
        billedItem.ean = "E"
        billedItem.weight = orderLineItem.weight
        billedItem.additionalWeight = orderLineItem.additionalWeight.toString()
        billedItem.additionalShippingCost = orderLineItem.additionalShippingFee.toString()

        billedItem.height = "1"
        billedItem.width = "1"
        billedItem.length = "1"
        billedItem.artID = orderLineItem.itemCode
        billedItem.price = orderLineItem.sellingPrice
        // Both quantity and quantityToReturn carry the same requested count.
        billedItem.quantity = quantityToReturn
        billedItem.deliveryDate = orderLineItem.deliveryDate
        billedItem.returnComments = returnComments
        billedItem.returnReason = returnReason
        billedItem.subReason = returnSubReason
        billedItem.quantityToReturn = quantityToReturn
        ret.add(billedItem)
        return ret
    }

    /** Stores selected exchange item info. */
    fun setExchangeItem(
        itemCode: String?,
        deliveryDate: String?,
        ean: String?,
        weight: Double?,
        additionalShippingFee: Double?,
        sellingPrice: String?,
        modelId: String?
    ) {
        // Copies the current quantity field at call time, so set quantity before choosing the
        // variant; changing quantity later does not update this item.
        exchangeItem = ReturnOrder.Item(
            deliveryLocation = ean,
            quantity = quantity,
            sellingPrice = additionalShippingFee,
            itemCode = itemCode,
            weight = weight,
            sellingMode = sellingPrice,
            modelId = modelId
        )
    }


    /** Whether the screen runs the exchange flow (a return source switches it off). */
    fun isExchangeFlow() = exchangeFlow

    fun setExchangeFlow(isExchange: Boolean) {
        exchangeFlow = isExchange
    }

    /** The reason and sub-reason ids picked last, so picking the same one again is seen. */
    fun getLastReasonId() = lastReasonId

    fun setLastReasonId(id: Int) {
        lastReasonId = id
    }

    fun getLastSubReasonId() = lastSubReasonId

    fun setLastSubReasonId(id: Int) {
        lastSubReasonId = id
    }

    /** Whether the picked reason has no sub-reasons to choose from. */
    fun isSubReasonsEmpty() = subReasonsEmpty

    fun setSubReasonsEmpty(isEmpty: Boolean) {
        subReasonsEmpty = isEmpty
    }

    /** The exchange stock check: whether it ran for the chosen variant and its answer. */
    fun setStockChecked(isChecked: Boolean) {
        stockChecked = isChecked
    }

    fun isInStock() = inStock

    fun setInStock(status: Boolean?) {
        inStock = status
    }

    /** A variant is chosen once the exchange item is set. */
    fun isVariantSelected() = exchangeItem != null

    /**
     * Stores the selection used as the return reason
     * @param selection - selected value
     * @param index - index of the selected value
     */
    fun setSize(selection: String?, index: Int) {
        size = selection;
        sizeIndex = index

    }

    /**
     * Stores the selection used as the return sub-reason
     * @param selection - selected value
     * @param index - index of the selected value
     */
    fun setColor(selection: String?, index: Int) {
        color = selection;
        colorIndex = index

    }

    /**
     * Fetches available exchange stock
     */
    fun fetchExchangeStock(orderLineViewModel: PhOrderLineViewModelNew) {
        // Asks the repository for replacement reasons keyed by item code and order id and hands a
        // non-null result to onExchangeReasonsLoaded. Only the loader is toggled here; no
        // LoadState is posted.
        if (view.isNetworkAvailable()) {
            view.showLoader(true)

            val disposable = repository.getReplacementReasons(
                orderLineViewModel.itemCode,
                orderLineViewModel.orderId
            ).subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
                .subscribe({
                    view.showLoader(false)
                    view.updateTrackStatus(true)
                    if (it != null) {
                        view.onExchangeReasonsLoaded(it)
                    }
                }, { error ->
                    view.showLoader(false)
                    view.showError(ResourceIds2.REQUEST_FAILED)
                    timber.log.Timber.tag("ExchangeReasonPresenter").e(error, "L:107");
                })
            addDisposables(disposable)
        } else {
            view.showError(ResourceIds2.NETWORK_UNAVAILABLE)
        }
    }


    /** Requests the fix summary for an order line item. */
    fun fixOrderLine(
        orderLineItem: PhOrderLineViewModelNew,
        lotNumber: Int,
        batchNumber: Int,
        isHfitEnabled: Boolean,
        selectedModeForFix: FixMode
    ) {
        // Builds the request with buildFixRequest, so in EXCHANGE mode exchangeItem should already
        // be set. The response goes to onSummaryLoaded, and the isHfitEnabled flag is passed
        // through to the repository unchanged.
        if (view.isNetworkAvailable()) {
            view.showLoader(true)
            val request = buildFixRequest(orderLineItem, lotNumber, batchNumber, selectedModeForFix)
            val disposable = repository.fetchCatalogueItemsWithFlag(request, isHfitEnabled).subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread()).doOnSubscribe {
                    postRequestState(LoadState.LOADING)
                }
                .doOnError { postRequestState(LoadState.ERROR) }
                .doOnSuccess {
                    postRequestState(LoadState.COMPLETE)
                }
                .subscribe({ response ->
                    view.showLoader(false)
                    view.updateTrackStatus(true)
                    view.onSummaryLoaded(response)
                }, { error ->
                    view.showLoader(false)
                    view.showError(ResourceIds2.REQUEST_FAILED)
                })
            addDisposables(disposable)
        } else {
            view.showError(ResourceIds2.NETWORK_UNAVAILABLE)
        }
    }

    /**
     * Submits an exchange or replacement built by createReturnItem. itemQty must parse as an Int,
     * because createReturnItem converts it with toInt, and a failure there throws before any
     * request is made.
     */
    fun createReturn(
        orderLineItem: PhOrderLineViewModelNew,
        request: ReturnOrder.Item?,
        returnReason: String?,
        returnService: String?,
        returnTiming: String?,
        pickupDate: Int?,
        itemQty: String,
        returnMode: String?,
        serviceCarrierId: String?,
    ) {
        // The request payload is built before the loader is shown, so a build failure never leaves
        // the loader on.
        if (view.isNetworkAvailable()) {
            val returnItem = createReturnItem(
                orderLineItem,
                request,
                returnReason,
                returnService,
                returnTiming,
                itemQty,
                pickupDate,
                returnMode
            )
            view.showLoader(true)
            val disposable = repository
                .submitRequest(returnItem).subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .doOnSubscribe {
                    postRequestState(LoadState.LOADING)
                }.doOnError {
                    postRequestState(LoadState.ERROR)
                }.doOnSuccess {
                    postRequestState(LoadState.COMPLETE)
                }
                .subscribe({
                    view.showLoader(false)
                    view.updateTrackStatus(true)
                    view.onReturnCreated(
                        orderLineItem.orderId,
                        returnMode,
                        quantity.toString(),
                        returnMode
                    )
                }, {
                    view.showLoader(false)
                    view.showError(ResourceIds2.REQUEST_FAILED)
                })

            addDisposables(disposable)
        } else {
            view.showError(ResourceIds2.NETWORK_UNAVAILABLE)
        }
    }


    /** Requests return services for selected order line. */
    fun requestReturnServices(
        orderLineId: String?,
        address: PhAddressViewModelNew?,
        deliveryType: String?
    ) {
        // Only WH_HOME_DELIVERY, STORE_HOME_DELIVERY, DELIVERY and HUB_HOME_DELIVERY, matched
        // ignoring case, trigger a fulfillment call. Any other type, including null, goes straight
        // to a not-serviceable callback with track status true.
        if (view.isNetworkAvailable()) {
            if (deliveryType.equals("WH_HOME_DELIVERY", true) ||
                deliveryType.equals("STORE_HOME_DELIVERY", true) ||
                deliveryType.equals("DELIVERY", true) ||
                deliveryType.equals("HUB_HOME_DELIVERY", true)
            ) {
                // Uses buildFulfillerItems, which yields no items when orderLine is unset. A
                // missing address sends 0 as the postal code.
                val request = ReturnsFulfillmentRequest.createNewReturnsRequest(
                    orderLineId,
                    buildFulfillerItems(),
                    address?.postalCode ?: 0
                )
                repository.fetchReturnsFulfillment(request).subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
                    .doOnSubscribe {
                        postRequestState(LoadState.LOADING)
                    }.doOnError {
                        postRequestState(LoadState.ERROR)
                    }.doOnSuccess {
                        postRequestState(LoadState.COMPLETE)
                    }.subscribe({ response ->
                        view.updateTrackStatus(true)
                        // The view hears serviceable only when returnServices is present, success
                        // is true and the service list is non-empty. Every other outcome,
                        // including a request error, reports not serviceable with null services.
                        if (response?.returnServices != null) {
                            if (response.success) {
                                if (response.returnServices?.service?.isNotEmpty() == true) {
                                    // Only the first offered service supplies carrierId, and -1 is
                                    // stored when that service has no carrierId.
                                    carrierId = response.returnServices?.service?.firstOrNull()?.carrierId ?: -1
                                    view.onPickupServiceability(response.returnServices?.service
                                        , address, true, deliveryType)
                                } else {
                                    view.onPickupServiceability(null, address, false, deliveryType)
                                }
                            } else {
                                view.onPickupServiceability(null, address, false, deliveryType)
                            }
                        } else {
                            view.onPickupServiceability(null, address, false, deliveryType)
                        }
                    }, { error: Throwable ->
                        timber.log.Timber.tag("ExchangeReasonPresenter").e(error, "L:96");
                        // Unlike every other outcome of this request, a failure reports track
                        // status false.
                        view.updateTrackStatus(false)
                        view.onPickupServiceability(null, address, false, deliveryType)
                    }).let {
                        addDisposables(it)
                    }
            } else {
                view.onPickupServiceability(null, address, false, deliveryType)
                view.updateTrackStatus(true)
            }
        } else {
            view.showError(ResourceIds2.NETWORK_UNAVAILABLE)
        }
    }

    /**
     * Submits return for an item
     *
     */
    fun submitReturn(
        orderLineItem: PhOrderLineViewModelNew,
        refundMode: String,
        returnCarrierId: String,
        pickupType: String?,
        returnsFulfillmentText: String?
    ) {
        // The billed item takes its reason, sub-reason, comments and quantity from the presenter's
        // fields set earlier, not from arguments.
        if (view.isNetworkAvailable()) {
            val items: ArrayList<BilledItem> = buildBilledItems(
                orderLineItem, size,
                color, comments, quantity
            )

            // A null pickupType falls back to "PICKUP_FROM_HOME". payoutId is the value stored by
            // the last UPDATE_ACCOUNT_DATA event, or empty if none arrived.
            val request: CreateReturnRequest = CreateReturnRequest(
                carrierId = returnCarrierId,
                dropLocationId = returnsFulfillmentText,
                billedItems = items,
                returnMode = pickupType ?: "PICKUP_FROM_HOME",
                refundMode = refundMode,
                payoutId = payoutId
            )
            view.showLoader(true)
            repository.placeReturnOrder(request, orderLineItem.orderPartId.toString())
                .subscribeOn(schedulers.io()).observeOn(schedulers.mainThread()).doOnSubscribe { _ ->
                    postRequestState(
                        LoadState.LOADING
                    )
                }
                .doOnError {
                    postRequestState(LoadState.ERROR)
                }
                .doOnSuccess {
                    postRequestState(
                        LoadState.COMPLETE
                    )
                }
                .subscribe({ response ->
                    view.showLoader(false)
                    view.updateTrackStatus(true)
                    // The view receives a fixed status text together with the quantity field and
                    // the refund mode used.
                    view.onReturnCreated(
                        orderLineItem.orderId,
                        "Refund Initiated",
                        quantity.toString(),
                        refundMode
                    )
                }, { error ->
                    view.showLoader(false)
                    // A failed submission shows RETURN_FAILED, whereas most other requests here
                    // show REQUEST_FAILED.
                    view.showError(ResourceIds2.RETURN_FAILED)
                })
                .also {
                    addDisposables(it)
                }
        } else {
            view.showError(ResourceIds2.NETWORK_UNAVAILABLE)
        }
    }

    /**
     * Posts request state change event
     * @param requestState State of current active request
     */
    fun postRequestState(requestState: LoadState) {
        // Wraps the state in a one-value Observable moved onto the main thread, so
        // loadStateConsumer always runs there and after the current call returns, whatever thread
        // posted it. Each call adds one more disposable.
        addDisposables(
            Observable.just(requestState).observeOn(schedulers.mainThread()).subscribe(
                loadStateConsumer
            ) {

                    it -> it.printStackTrace()
            })

    }

    /**
     * Requests refund modes for the order line.
     */
    fun requestRefundModes(
        shouldShowDifferent: Boolean,
        orderLineItem: PhOrderLineViewModelNew?
    ) {
        // The guard checks the orderLine field, not the argument. A null orderLine or a blank
        // orderId shows RETURN_FAILED and sends no request.
        if (this.orderLine?.orderId.isNullOrBlank() ?: true) {
            view.showError(ResourceIds2.RETURN_FAILED)
            return
        }
        if (view.isNetworkAvailable()) {
            view.showLoader(true)
            // Holds exactly one item. A null line or itemCode gives item id 0, while a non-numeric
            // itemCode throws from toInt before the request starts.
            val items = arrayListOf(
                RefundModeItem(
                    orderLineItem?.itemCode?.toInt() ?: 0,
                    quantity
                )
            )
            // orderPartId also comes from the orderLine field. mapRefundModes runs on the main
            // thread here and replaces refundModes with the fresh list.
            val request = repository.getRefundModes(
                RefundModeRequest(false, items), this.orderLine?.orderPartId
            ).subscribeOn(schedulers.io()).observeOn(schedulers.mainThread()).map { it ->
                mapRefundModes(it)
            }.doOnSubscribe {
                postRequestState(LoadState.LOADING)
            }.doOnError {
                postRequestState(LoadState.ERROR)
            }.doOnSuccess {
                postRequestState(LoadState.COMPLETE)
            }
            val disposable = request.subscribe({ it ->
                view.showLoader(false)
                view.onReturnModeUpdated(
                    ExchangeUiState(refundModeArray = it),
                    shouldShowDifferent
                )
            }, { error ->
                view.showLoader(false)
                // On any failure, refundModes becomes a single BACK_TO_SOURCE entry. The view
                // still gets a list, and selectRefundMode(0) can index into it.
                refundModes = listOf(
                    RefundModeUiState(
                        mode = "BACK_TO_SOURCE",
                        title = "Back to source",
                        subTitle = "7-10 business days"
                    )
                ).toMutableList()
                view.onReturnModeUpdated(
                    ExchangeUiState(refundModeArray = refundModes),
                    shouldShowDifferent
                )
            })

            addDisposables(disposable)
        } else {
            view.showError(ResourceIds2.NETWORK_UNAVAILABLE)
        }
    }

    /**
     * Fetches return fulfillment details and keeps the response
     * @param orderLineId - Order line passed to the fulfillment request
     * @param address - Address whose postal code is used
     * @param deliveryType - Return delivery type
     */
    fun requestPickup(
        orderLineId: String?, address: PhAddressViewModelNew?,
        deliveryType: String?,
    ) {
        // Sends the same fulfillment request as requestReturnServices but applies no delivery-type
        // filter and gives the view no callback. The result is only kept in fulfillmentResponse.
        if (view.isNetworkAvailable()) {
            val request: ReturnsFulfillmentRequest =
                ReturnsFulfillmentRequest.createNewReturnsRequest(
                    orderLineId,
                    buildFulfillerItems(),
                    address?.postalCode ?: 0
                )
            repository
                .fetchReturnsFulfillment(request)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .doOnSubscribe{
                    postRequestState(LoadState.LOADING)
                }
                .doOnError {
                    postRequestState(LoadState.ERROR)
                }
                .doOnSuccess{
                    postRequestState(LoadState.COMPLETE)
                }
                .subscribe({
                    // On failure the error is only printed, and fulfillmentResponse keeps whatever
                    // value it held before.
                    this.fulfillmentResponse = it
                }, {error ->
                    error.printStackTrace()
                }).let {
                  addDisposables(it)
                }
        } else {
            view.showError(ResourceIds2.NETWORK_UNAVAILABLE)
        }
    }

    /**
     * Checks replacement serviceability for the item
     * @param orderLineItem - Order line item to be replaced
     */
    fun replaceItem(orderLineItem: PhOrderLineViewModelNew, lotNumber: Int, batchNumber: Int) {
        if (view.isNetworkAvailable()) {
            // Builds the request from the argument and the quantity field. Lot and batch numbers
            // that are not positive are sent as 0.
            val request = buildExchangeRequest(orderLineItem, lotNumber, batchNumber)
            val disposable =
                repository
                    .fetchCatalogueItems(request)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
                    .doOnSubscribe {
                        postRequestState(LoadState.LOADING)
                    }
                    .doOnError {
                        postRequestState(LoadState.ERROR)
                    }
                    .doOnSuccess {
                        postRequestState(
                            LoadState.COMPLETE
                        )
                    }
                    .subscribe({ response ->
                        view.updateTrackStatus(true)
                        // The raw catalogue response is handed to the view to decide replacement
                        // serviceability.
                        view.onReplacementServiceability(
                            response
                        )
                    }, { error ->
                        error.printStackTrace()
                        view.showError(ResourceIds2.REQUEST_FAILED)
                    })

            addDisposables(disposable)
        } else {
            view.showError(ResourceIds2.NETWORK_UNAVAILABLE)
        }
    }

    /**
     * Refreshes exchange stock.
     */
    fun refreshExchangeStock() {
        // Uses buildRequestModel, so with no exchangeItem set the stock request carries an empty
        // item list.
        if (view.isNetworkAvailable()) {
            val model = buildRequestModel()

            val disposable = repository.fetchExchangeOptions(model).subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread()).doOnSubscribe {
                    postRequestState(LoadState.LOADING)
                }
                .doOnError {
                    postRequestState(LoadState.ERROR)
                }
                .doOnSuccess {
                    postRequestState(LoadState.COMPLETE)
                }
                .subscribe({
                        if (it != null) {

                            // A non-null result goes to the view. This method itself leaves
                            // stockChecked and inStock unchanged.
                            view.onStockChecked(it)
                        }

                }, { error ->
                    (view.showError(ResourceIds2.REQUEST_FAILED))

                })
            addDisposables(disposable)

    }
        else {
        view.showError(ResourceIds2.NETWORK_UNAVAILABLE)
    }
    }
    //endregion

    //region private API
    private fun updateVariantOptions(searchResult: ArrayList<PdVm>) {

        // selection type ids: 7 when colours exist, 113 when articles exist
        val selectionType: ArrayList<Int> = ArrayList()

            // Only the first product decides the selection types. With colours and articles the
            // list is [7, 113]; with neither it is empty but still sent. An empty search result
            // never reaches the view.
            if (searchResult.isNotEmpty()) {

                searchResult[0].colors?.takeIf { it.isNotEmpty() }
                    ?.let { selectionType.add(7) }

                searchResult[0].articles?.takeIf { it.isNotEmpty() }
                    ?.let { selectionType.add(113) }

                view.onExchangeProductsLoaded(searchResult, selectionType)
            }
    }

    /**
     * Subscribes to refund mode events.
     */
    fun subscribeRefundModeEvents() {

        // Each call adds another subscription to the shared HomeAnalytics stream, so calling this
        // twice handles every event twice. Disposal is tied to the presenter through
        // addDisposables.
        addDisposables(
            HomeAnalytics.getInstance()
                .events().observeOn(schedulers.mainThread())
                .subscribe({
                    onRefundModeEvent(it)
                }, {
                    it.printStackTrace()
                }))


    }

    /**
     * Subscribes to exchange events.
     */
    fun subscribeExchangeEvents() {

        // Same pattern for the ExchangeAnalytics stream: events are handled on the main thread by
        // onExchangeEvent, and repeated calls stack subscriptions.
        addDisposables( ExchangeAnalytics.obtain().events().observeOn(schedulers.mainThread()).subscribe(
            {
                onExchangeEvent(it)
            }, { it.printStackTrace() }))


    }



    //region  Builders
    private fun toSimilarRequest(polvmn: PhOrderLineViewModelNew): SimilarProductRequest {
        // Always sends one item describing the original line.
        val items: ArrayList<SimilarProductRequest.Item> = ArrayList()
        items.add(
            SimilarProductRequest.Item(
                polvmn.itemCode, polvmn.itemCost,
                polvmn.qty, polvmn.weight, polvmn.modelId
            )
        )
        // The billing postal code is sent as text when present; otherwise the repository's stored
        // user pincode is used.
        return SimilarProductRequest(
            items,
            polvmn.billingAddress?.postalCode?.toString() ?: repository.getUserPincode()
        )
    }

    /**
     * Builds exchange request using requested quantity.
     */
    private fun buildExchangeRequest(
        orderLineItem: PhOrderLineViewModelNew,
        lotNumber: Int,
        batchNumber: Int
    ): ReturnOrderRequest {
        // The single item uses the quantity field and falls back to "0" when modelId is null.
        val items: ArrayList<ReturnOrderLine> = ArrayList()

        items.add(
            ReturnOrderLine(
                orderLineItem.itemCode,
                orderLineItem.orderLineId,
                quantity,
                orderLineItem.weight,
                orderLineItem.modelId ?: "0",
                orderLineItem.sellingPrice
            )
        )

        // The shipping postal code becomes the delivery location. Lot and batch numbers below 1
        // are clamped to 0, so -1 is sent as 0 and 5 as 5.
        return ReturnOrderRequest(
            deliveryLocation = orderLineItem.shippingAddress?.postalCode,
            orderPartId = orderLineItem.orderPartId?.toInt(),
            items = items,
            lotNumber = if (lotNumber > 0) lotNumber else 0,
            batchNumber = if (batchNumber > 0) batchNumber else 0,
        )
    }

    private fun buildFixRequest(
        orderLineItem: PhOrderLineViewModelNew,
        lotNumber: Int,
        batchNumber: Int,
        mode: FixMode
    ): ReturnOrderRequest {
        val items: ArrayList<ReturnOrderLine> = ArrayList()

        // In EXCHANGE mode the item code is taken from exchangeItem and is null when no variant
        // was chosen; in other modes it is the original line's code. Unlike buildExchangeRequest,
        // modelId is passed through without a default.
        items.add(
            ReturnOrderLine(
                if (mode == FixMode.EXCHANGE) exchangeItem?.itemCode else orderLineItem.itemCode,
                orderLineItem.orderLineId,
                quantity,
                orderLineItem.weight,
                orderLineItem.modelId,
                orderLineItem.sellingPrice,
            )
        )

        return ReturnOrderRequest(
            deliveryLocation = orderLineItem.shippingAddress?.postalCode,
            orderPartId = orderLineItem.orderPartId?.toInt(),
            items = items,
            lotNumber = if (lotNumber > 0) lotNumber else 0,
            batchNumber = if (batchNumber > 0) batchNumber else 0,
        )
    }

    /**
     * Handles received event and updates UI state.
     */
    private fun onRefundModeEvent(event: HomeEvent) {
        // Three actions are handled, and any other action is ignored.
        if (event.action == "EXCHANGE_NAV_BACK") {
            view.handleBackPress()
        } else if (event.action == "UPDATE_ACCOUNT_DATA") {
            event.extras?.run {
                // The mode is matched on its exact title text. Bank accounts are masked and UPI
                // ids are kept as they are; any other title leaves accountData unchanged. A
                // missing account_data becomes the text "null", which is four characters long and
                // so is returned unmasked.
                if (getString("selected_refund_mode").equals("Refund to your Bank account")) {
                    accountData =
                        maskAccountNumber(getString("account_data").toString(), 'X')
                } else if (getString("selected_refund_mode").equals("Refund to your UPI")) {
                    accountData = getString("account_data").toString()
                }
                // A missing payout id is stored as an empty text.
                payoutId = getString("payout_id") ?: ""
                // The index must fall within the current refundModes list, which selectRefundMode
                // indexes directly.
                selectRefundMode(getInt("selected_refund_mode_index"))
            }
        } else if (event.action == "CLEAR_SELECTED_REFUND_MODE") {
            // The selection is cleared only when the event carries extras.
            event.extras?.run { clearRefundSelection() }
        }
    }

    private fun onExchangeEvent(event: ExchangeAnalytics.ExchangeEvent) {

        // Forwards the chosen quantity to the view, or 0 when the event has no data. The
        // presenter's quantity field is not updated here.
        if (event.event == "ACTION_EXCHANGE_QUANTITY") {
            val bundle = event.data
            view.onQuantitySelected(bundle?.getInt("EXTRA_EXCHANGE_QUANTITY") ?: 0)
        }}

    /**
     * Creates payload for submit exchange request.
     */
    private fun createReturnItem(
        orderLineItem: PhOrderLineViewModelNew,
        request: ReturnOrder.Item?,
        returnReason: String?,
        returnService: String?,
        returnTiming: String?,
        itemQty: String,
        pickupDate: Int?,
        returnMode: String?,
    ): SubmitExchangeRequest {
        // Identifies the original order with the repository's customer id together with the order
        // and order part ids.
        val oldOrderInformation = OldOrderInformation(
            userId = repository.getCustomerId(),
            orderId = orderLineItem.orderId,
            orderPartId = orderLineItem.orderPartId,
            returnReason = returnReason
        )

        // The replacement entry describes the original line item. A null or empty orderLineId is
        // sent as "0".
        val replacementItem: ArrayList<ReturnItemReplacement> = ArrayList()
        replacementItem.add(
            ReturnItemReplacement(
                imageUrl = orderLineItem.productImage, itemDimension = ItemDimension2(),
                itemId = orderLineItem.itemCode, itemName = orderLineItem.productName,
                itemPrice = orderLineItem.sellingPrice, itemQty = itemQty.toInt(),
                itemWeight = orderLineItem.weight, oldItemId = orderLineItem.itemCode,
                orderLineId = if (orderLineItem.orderLineId.isNullOrEmpty()) "0" else orderLineItem.orderLineId,
                size = orderLineItem.size, type = "SALE", brand = orderLineItem.brand
            )
        )

        val exchangeItems = ArrayList<ReturnItemExchange>()
        // The exchange entry takes its item, model, weight and title from the request argument,
        // and modelId must be numeric for toInt. The image is the first entry of product's image
        // list, so an empty list throws.
        exchangeItems.add(
            ReturnItemExchange(
                itemId = request?.itemCode,
                modelCode = request?.modelId?.toInt(),
                itemPrice = orderLineItem.sellingPrice,
                itemQty = itemQty.toInt(),
                imageUrl = product?.imageHeader?.imageList?.get(0)?.url,
                itemDimension = ItemDimension2(),
                itemWeight = request?.weight,
                itemName = request?.title,
                type = "SALE", brand = product?.brand
            )
        )

        val replacementItemRequest = ReturnReplacementRequest(
            comments = returnTiming,
            reason = returnReason,
            returnItemReplacement = replacementItem,
            exchangeItemDetails = exchangeItems,
            subReason = returnService,
            returnCarrierId = pickupDate
        )

        // returnReplacement is always false, and returnMode is sent as replacementOrExchange.
        return SubmitExchangeRequest(
            oldOrderInformation = oldOrderInformation,
            replacementOrExchange = returnMode,
            returnReplacementRequest = replacementItemRequest,
            returnReplacement = false
        )

    }

    /**
     * Returns an empty list when orderLine is unset; otherwise it returns exactly one item built
     * from orderLine and the quantity field.
     */
    private fun buildFulfillerItems(): ArrayList<FulfillerItem> {
        val items = ArrayList<FulfillerItem>()
        val line = orderLine ?: return items
        items.add(
            FulfillerItem().apply {
                // The qualified this is needed because a bare quantity inside apply would refer to
                // the FulfillerItem's own property.
                quantity = this@ReturnPresenter.quantity
                price = line.sellingPrice
                itemId = line.itemCode
                ean = "E"
                weight = line.weight
                additionalPackagingWeight = line.additionalWeight.toString()
                additionalShippingFee = line.additionalShippingFee.toString()
                dimension = FulfillerItem.Dimension().apply {
                    length = "1"
                    height = "1"
                    width = "1"

                }
                // The fulfiller type is a readable label derived from the line's orderType.
                type = toPickupLabel(line.orderType)
            }
        )
        return items
    }

    /**
     * Matches exact constant names. LOCKER maps to the locker label, CLICK_COLLECT,
     * RESERVE_COLLECT and CLICK_CONNECT map to the store label, and TAKEAWAY maps to "Scan & Pay".
     * Every other value, including null and all home-delivery types, gets "Home Delivery".
     */
    private fun toPickupLabel(orderType: String?): String {
        return if (orderType == DeliveryType.LOCKER.toString())
                "Pickup from Locker"
        else if (orderType == DeliveryType.CLICK_COLLECT.toString() ||
            orderType == DeliveryType.RESERVE_COLLECT.toString() ||
            orderType == DeliveryType.CLICK_CONNECT.toString()) "Pickup from Store"
        else if (orderType == DeliveryType.TAKEAWAY.toString()) "Scan & Pay"
        else "Home Delivery"
    }
}
//endregion
