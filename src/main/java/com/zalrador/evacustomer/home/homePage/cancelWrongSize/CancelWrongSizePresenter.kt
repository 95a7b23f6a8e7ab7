/*
 * Drives a wrong-size exchange screen: it fetches similar products for an order line, swaps a
 * chosen article into that line, then either asks whether the exchange can be served or submits a
 * replacement, depending on the delivery type. Network calls run as Rx chains on the io scheduler
 * and return to the main scheduler. They report progress through emitRequestState and through the
 * loading, serviceability, size-options, selected-index and UI state flows, while line edits run
 * as coroutines on a main-thread scope. loadLines must be called first: it sets selectedLines,
 * which refreshOrderState dereferences with !!, and it records the delivery type and article that
 * later requests read. A response with status false leaves sizeChanged false, so the next
 * refreshOrderState restores the selected line's previous size and item code.
 */
package com.zalrador.evacustomer.home.homePage.cancelWrongSize

import android.content.Context
import app.session.BasePresenter
import app.session.BasePresenter.LoadState as RequestState
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.UpdatedItemRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.common.data.dto.returns.SimilarProductRequest
import com.zalrador.evacustomer.common.data.entity.Store
import app.checkout.CustomerRepository
import app.home.productToPdVm
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import returns.ExchangeStockCheckRequest as ServiceabilityRequest
import rx.SchedulerProvider
import timber.log.Timber
import app.alsanex.view.AlsaNexView
import app.analytics.util.AppUtils

/**
 * Holds the selection in mutable fields shared by its methods; every Rx subscription is passed to
 * addDisposables and every line edit runs in linesScope.
 */
class CancelWrongSizePresenter(
    view: AlsaNexView,
    private val schedulers: SchedulerProvider,
    repository: CustomerRepository,
) : BasePresenter<AlsaNexView, CustomerRepository>(view, repository) {
    /**
     * Last similar-product list from checkSimilarProducts, kept next to the view models built from
     * it.
     */
    private var similarProducts: ArrayList<ProductResponseData>? = null
    private var similarProductVms: ArrayList<PdVm>? = null
    private var modelId: String? = null

    var orderPart: PhOrderPartViewModelNew? = null
    /**
     * The single item that buildServiceabilityRequest sends; set by setWrongSizeRequest, or by
     * loadLines when it gets an article.
     */
    private var wrongSizeItem: ServiceabilityRequest.Item? = null
    /**
     * Rebuilt on every submitReplacement from all order lines, but sent only for home delivery.
     */
    var updatedItems: ArrayList<UpdatedItemRequest>? = ArrayList()
    private var replacementItems: ArrayList<UpdatedItemRequest>? = ArrayList()
    /**
     * Only seeds the initial false value of _loadingState.
     */
    private var isChecked: Boolean? = false

    var store: Store? = null
    private var sizeOptions: ArrayList<PdVm>? = null

    private val _sizeOptionsState: MutableStateFlow<ArrayList<PdVm>> = MutableStateFlow(ArrayList())
    private val _loadingState: MutableStateFlow<Boolean?> = MutableStateFlow(isChecked)
    private val _uiState: MutableStateFlow<ProductUiState> = MutableStateFlow(ProductUiState(data = ArrayList()))
    /**
     * -1 means no line shows size options; otherwise it holds the position passed to
     * checkSimilarProducts.
     */
    private val _selectedIndexState: MutableStateFlow<Int> = MutableStateFlow(-1)
    private val _serviceabilityState: MutableStateFlow<ServiceabilityStatus> = MutableStateFlow(ServiceabilityStatus())

    val sizeOptionsState: StateFlow<ArrayList<PdVm>> get() = _sizeOptionsState
    val loadingState: StateFlow<Boolean?> get() = _loadingState
    val uiState: StateFlow<ProductUiState> get() = _uiState
    val selectedIndexState: StateFlow<Int> get() = _selectedIndexState
    val serviceabilityState: StateFlow<ServiceabilityStatus> get() = _serviceabilityState

    private var selectedLines: ArrayList<PhOrderLineViewModelNew>? = null
    /**
     * submitReplacement pairs orderLines with originalLines by index to fill parentItemId, so both
     * lists must hold the same lines in the same order.
     */
    var orderLines: ArrayList<PhOrderLineViewModelNew>? = null
    var originalLines: ArrayList<PhOrderLineViewModelNew>? = null
    private var selectedIndex = -1
    var selectedArticle: PdArticleVm? = null
    /**
     * Size of the line when similar products were last found; refreshOrderState writes it back if
     * the change was rejected.
     */
    var selectedSize: String = ""
    /**
     * Starts true so nothing is reverted before a response arrives; afterwards it follows the
     * response status, with null counting as true.
     */
    var sizeChanged = true
    /**
     * Item code the line had before the last applyProductDetails call.
     */
    private var originalItemCode = ""
    /**
     * Empty when loadLines got null, which sends submitReplacement down the non-home-delivery
     * branch.
     */
    private var deliveryType = ""

    /**
     * Set when loadLines receives an article and not reset by a later call without one; makes the
     * non-home-delivery request use selectedArticle's itemId.
     */
    var useArticleCode = false
    var productVm: PdVm? = null
    /**
     * Main-thread scope for line edits; clear() cancels only its children, so the scope still
     * accepts launches afterwards.
     */
    private val linesScope = CoroutineScope(Dispatchers.Main)


    /**
     * Asks whether wrongSizeItem can be served at the order's postal code. On a non-null response
     * it records the status and message, and only on status true swaps selectedArticle into
     * orderLines at index. When offline, loading is reset and neither a request nor an error
     * message is made.
     */
    fun checkServiceability(index: Int) {
        _loadingState.value = true
        if (!view.isNetworkAvailable()) {
            _loadingState.value = false
            return
        }

        val request = buildServiceabilityRequest()
        val disposable = repository.fetchExchangeOptions(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { emitRequestState(RequestState.LOADING) }
            .doOnError { emitRequestState(RequestState.ERROR) }
            .doOnSuccess { emitRequestState(RequestState.COMPLETE) }
            .subscribe({ response ->
                _loadingState.value = false
                response?.let {
                    // A missing status counts as accepted: a response with null status leaves
                    // sizeChanged true and publishes status true with an empty message.
                    sizeChanged = it.status ?: true
                    _serviceabilityState.value = ServiceabilityStatus(
                        it.status ?: true,
                        it.message ?: ""
                    )
                    if (it.status == true) {
                        // The edit is launched on linesScope, so it runs after this callback
                        // returns rather than inside it.
                        orderLines?.let {
                            applyArticleToLines(it, index, selectedArticle, productVm)
                        }
                    }
                }
            }, { err ->
                view.showErrorMessage()
                _loadingState.value = false
            })
        addDisposables(disposable)
    }

    private fun buildServiceabilityRequest(): ServiceabilityRequest {
        // The list holds one item, or none while wrongSizeItem is null; the order part id is
        // parsed with toInt.
        val items = ArrayList<ServiceabilityRequest.Item>()
        wrongSizeItem?.let { items.add(it) }
        return ServiceabilityRequest(
            items, orderPart?.orderPartId?.toInt(),
            orderPart?.shippingAddress?.postalCode
        )
    }

    /**
     * Swaps the article into the line. The old item code goes into originalItemCode and
     * parentItemId, then the code, price, size label, name and image come from the article and
     * product, with a missing price becoming 0.0. Example: a line with item code 101 given article
     * 205 ends with itemCode 205 and parentItemId 101.
     */
    private fun applyProductDetails(
        polvmn: PhOrderLineViewModelNew,
        vm: PdVm?,
        vm1: PdArticleVm
    ) {
        // Overwritten below; an empty image list yields null here, as in the later assignment.
        polvmn.productImage = vm?.imageHeader?.imageList?.firstOrNull()?.url

        originalItemCode = polvmn.itemCode ?: ""
        polvmn.parentItemId = polvmn.itemCode
        polvmn.itemCode = vm1.itemId
        polvmn.sellingPrice = vm1.price?.price ?: 0.0
        polvmn.size = vm1.itemLabel
        polvmn.productName = vm?.basicDetails?.productName
        polvmn.productImage =
            vm?.imageHeader?.imageList?.takeIf { it.isNotEmpty() }?.get(0)?.url
    }

    /**
     * Describes one line for the similar-products lookup, using the billing postal code or, when
     * the line has none, the user's stored pincode.
     */
    private fun buildSimilarRequest(polvmn: PhOrderLineViewModelNew): SimilarProductRequest {
        val items = ArrayList<SimilarProductRequest.Item>()
        items.add(
            SimilarProductRequest.Item(
                polvmn.itemCode,
                polvmn.itemCost,
                polvmn.qty,
                polvmn.weight,
                polvmn.modelId
            )
        )
        return SimilarProductRequest(
            items,
            polvmn.billingAddress?.postalCode?.toString() ?: repository.getUserPincode()
        )
    }


    /**
     * Clears serviceability and size options and applies any pending revert before looking up
     * alternatives for the line. A non-empty result fills the size options and marks position as
     * selected; an empty one clears the selection and asks the view for its contact message.
     */
    fun checkSimilarProducts(position: Int, orderLineItem: PhOrderLineViewModelNew) {
        _loadingState.value = true
        _serviceabilityState.value = ServiceabilityStatus()
        _sizeOptionsState.value = ArrayList()
        refreshOrderState()
        // Offline resets loading and returns, as checkServiceability does.
        if (!view.isNetworkAvailable()) {
            _loadingState.value = false
            return
        }

        val request = buildSimilarRequest(orderLineItem)
        val disposable = repository.getSimilarProducts(request)
            .map {
                // Only the first response element is read; an empty response makes it[0] throw
                // inside map, and Rx routes that to the error callback below.
                similarProducts = it[0].similarProducts
                similarProductVms = ArrayList()
                // Each product is converted against the whole list, keyed by its own modelId, and
                // products whose conversion returns null are dropped.
                similarProducts?.forEach { data ->
                    it[0].similarProducts.productToPdVm(
                        data.modelId.toString(),
                        modelId,
                        null,
                        null,
                        true
                    )?.let { similarProductVms?.add(it) }
                }
                similarProductVms
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { emitRequestState(RequestState.LOADING) }
            .doOnError { emitRequestState(RequestState.ERROR) }
            .doOnSuccess { emitRequestState(RequestState.COMPLETE) }
            .subscribe({ productList ->
                productList?.let {
                    _loadingState.value = false
                    if (it.isNotEmpty()) {
                        // Remembered so refreshOrderState can restore this size if the later check
                        // rejects the change.
                        selectedSize = orderLineItem.size ?: ""
                        sizeOptions = it
                        _sizeOptionsState.value = it
                        _selectedIndexState.value = position
                    } else {
                        _selectedIndexState.value = -1
                        this.view.showContactMessage()
                    }
                }
            }, { err ->
                view.showErrorMessage()
                _loadingState.value = false
                err.printStackTrace()
            })
        addDisposables(disposable)
    }

    fun fetchStore(storeId: String) {
        val disposable = repository.getStore(storeId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({
                store = it
                // A null store throws here; failures are reported when storeId is non-empty.
                this.view.onStoreSelected(it!!)
            }, {
                if (storeId.isNotEmpty()) view.showErrorMessage()
            })
        addDisposables(disposable)
    }

    /**
     * Does nothing when disabled; otherwise productCode goes into the path and productUrl is
     * appended unencoded as the url query value.
     */
    fun openSizeGuide(
        productCode: String?,
        productUrl: String?,
        requireContext: Context,
        enabled: Boolean
    ) {
        if (!enabled) return
        val url = "https://www.sportshop.example/product-size-guide/$productCode?url=" +
                productUrl
        AppUtils.openInCustomTab(requireContext, url)
    }


    /**
     * Each state is delivered on the main scheduler to loadStateConsumer; errors are only logged.
     */
    fun emitRequestState(requestState: RequestState) {
        val disposable = Observable.just(requestState)
            .observeOn(schedulers.main())
            .subscribe(loadStateConsumer, { Timber.d(it) })
        addDisposables(disposable)
    }

    /**
     * Sends a replacement request built from the current order lines. Home delivery sends every
     * line, while any other type sends only the line at selectedLineIndex, or no line when that
     * index is null.
     */
    fun submitReplacement(
        requestId: Int,
        orderPartId: String,
        addressPincode: String,
        position: Int,
        useSimilar: Boolean,
        selectedLineIndex: Int?
    ) {
        _loadingState.value = true
        refreshOrderState()
        // Cleared first so repeated calls don't pile up items. Ids are parsed with toInt and
        // prices are truncated, e.g. 499.99 is sent as 499.
        updatedItems?.clear()
        // Guard orderLines
        orderLines?.forEachIndexed { index, item ->
            updatedItems?.add(
                UpdatedItemRequest(
                    itemId = item.itemCode?.toInt(),
                    quantity = item.qty,
                    itemWeight = item.weight,
                    modelCode = item.modelId?.toInt(),
                    unitPrice = item.sellingPrice.toInt(),
                    parentItemId = originalLines?.get(index)?.itemCode?.toInt()
                )
            )
        }

        // Compared with "Home Delivery" in any case (the label reads "Home delivery"); a null
        // deliveryType was stored as "" and takes the other branch.
        val request = if (deliveryType.equals("Home Delivery", true)) {
            ReplacementServiceRequest(
                updatedItems,
                true,
                false,
                orderPartId,
                addressPincode,
                requestId
            )
        } else {
            // Rebuilt each call, holding at most the one line whose index equals
            // selectedLineIndex.
            replacementItems?.clear()
            orderLines?.forEachIndexed { index, item ->
                if (selectedLineIndex != null && selectedLineIndex == index) {
                    replacementItems?.add(
                        UpdatedItemRequest(
                            itemId = (if (useArticleCode) selectedArticle?.itemId else item.itemCode)?.toInt(),
                            quantity = item.qty,
                            itemWeight = item.weight,
                            modelCode = item.modelId?.toInt(),
                            unitPrice = item.sellingPrice.toInt(),
                            parentItemId = originalLines?.get(index)?.itemCode?.toInt()
                        )
                    )
                }
            }
            ReplacementServiceRequest(
                replacementItems,
                true,
                false,
                orderPartId,
                addressPincode,
                requestId
            )
        }

        val disposable = repository.requestReplacement(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { emitRequestState(RequestState.LOADING) }
            .doOnSuccess { emitRequestState(RequestState.COMPLETE) }
            .doOnError { emitRequestState(RequestState.ERROR) }
            .subscribe({ response ->
                _loadingState.value = false
                // With useSimilar, which loadLines always passes, the response is handled as in
                // checkServiceability; otherwise it goes to the view as is, together with the
                // caller's position.
                if (useSimilar) {
                    _loadingState.value = false
                    response?.let {
                        sizeChanged = it.status ?: true
                        _serviceabilityState.value = ServiceabilityStatus(
                            it.status ?: true,
                            it.message ?: ""
                        )
                        if (it.status == true) {
                            orderLines?.let {
                                // The article is applied at selectedLineIndex, or index 0 when it is null.
                                applyArticleToLines(it, selectedLineIndex ?: 0, selectedArticle, productVm)
                            }
                        }
                    }
                } else view.onServiceResponse(response!!, position)
            }, {
                _loadingState.value = false
                view.showErrorMessage()
                Timber.tag("CancelWrongSizePresenter").e(it, "L:72")
            })
        addDisposables(disposable)
    }


    /**
     * Only size and item code are restored; the price, name, image and parentItemId set by
     * applyProductDetails stay.
     */
    private fun refreshOrderState() {
        // Restore the previous size and item code on the selected line if the size change was rejected
        selectedLines?.forEachIndexed { index, item ->
            if (index == selectedIndex && !sizeChanged) {
                item.size = selectedSize
                item.itemCode = originalItemCode
            }
        }
        // selectedLines must already be set by loadLines, or the !! throws.
        _uiState.value = ProductUiState().withRandomData(selectedLines!!)
    }

    /**
     * Applies the article only to the line at index; a null article or an index outside the list
     * changes nothing.
     */
    fun applyArticleToLines(
        data: ArrayList<PhOrderLineViewModelNew>,
        index: Int, article: PdArticleVm?,
        productVm: PdVm?
    ){
        // Lines are mutated on the main thread, in a scope cancelled with the presenter.
        linesScope.launch {
            data.forEachIndexed { number, item ->
                if (article != null && number == index) {
                    applyProductDetails(item, productVm, article)
                }
            }
        }
    }

    /**
     * Records the lines and selection. Then, on linesScope, it swaps the article into the line at
     * index, rebuilds wrongSizeItem from it, starts the check and finally publishes the lines.
     * Without an article it only records state and publishes the lines.
     */
    fun loadLines(
        data: ArrayList<PhOrderLineViewModelNew>,
        index: Int = -1,
        article: PdArticleVm? = null,
        productVm: PdVm? = null,
        shouldCheckService: Boolean = true,
        addressPincode:String? = null,
        requestId:Int? = 0,
        deliveryType:String? = null,
        selectedLineIndex: Int? = 0,
    ) {
        selectedLines = data
        selectedIndex = index
        selectedArticle = article
        this.productVm = productVm
        this.deliveryType = deliveryType ?: ""
        // Stays null when index matches no line, so wrongSizeItem then gets a null itemCost and
        // modelId.
        var selectedLine: PhOrderLineViewModelNew? = null
        linesScope.launch {
            if (article != null) {
                useArticleCode = true
                data.forEachIndexed { number, item ->
                    if (number == index) {
                        selectedLine = item
                        applyProductDetails(item, productVm, article)
                    }
                }
                // update wrongSizeItem
                wrongSizeItem = ServiceabilityRequest.Item(
                    itemCode = article.itemId,
                    itemCost = selectedLine?.qty,
                    weight = article.weight,
                    modelId = selectedLine?.modelId,
                    sellingPrice = article.price?.price,
                    itemLabel = article.itemLabel
                )

                // deliveryType here is the parameter: a null value fails the case-insensitive
                // comparison and goes to submitReplacement with position 0 and useSimilar true. A
                // missing request id, order part id or pincode becomes 0 or empty.
                if (shouldCheckService){
                    if (deliveryType.equals("Home Delivery", true))
                        checkServiceability(index)
                    else
                        submitReplacement(requestId ?: 0, orderPart?.orderPartId ?: "",addressPincode ?: "" , 0,true, selectedLineIndex)
                }
            }

            // emit state
            _uiState.update { ProductUiState().withRandomData(data) }
        }
    }

    /**
     * Replaces wrongSizeItem directly from the given values, with i as its itemCost; unlike
     * loadLines it also sets size.
     */
    fun setWrongSizeRequest(modelId: String?, productCode: String?, itemId: String?, weightInt: Double?, price: Double?, itemSize: String?, size: String?, i: Int) {
        wrongSizeItem = ServiceabilityRequest.Item(
            itemCode = itemId,
            itemCost = i,
            weight = weightInt,
            modelId = modelId,
            sellingPrice = price,
            size = itemSize,
            itemLabel = size
        )
    }

    data class ProductUiState(
        val random: Double = 0.0,      // changes on every update so the state flow always emits
        val data: ArrayList<PhOrderLineViewModelNew>? = null
    ) {
        /**
         * The data class copy shares the list rather than duplicating it, so later edits to the
         * lines are visible through the emitted state.
         */
        fun withRandomData(data: ArrayList<PhOrderLineViewModelNew>) = copy(random = Math.random(), data = data)
    }

    /**
     * Defaults to status true with no message, the value checkSimilarProducts resets to.
     */
    data class ServiceabilityStatus(
        val status: Boolean = true,
        val message: String = ""
    )

    /**
     * Pending line edits are cancelled before the base class clears.
     */
    override fun clear() {
        linesScope.coroutineContext.cancelChildren()
        super.clear()
    }

    companion object
}
