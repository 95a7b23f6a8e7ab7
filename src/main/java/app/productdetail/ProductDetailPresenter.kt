/*
 * Drives a product detail screen: it fetches a product's sibling search results, turns the entry
 * matching the stored modelId into a PdVm, asks for fulfillment options, and then hands the
 * enriched product to the view. Requests are chosen by whether the user has a store id and card
 * number "STORE". The product field is the shared state that later cart actions rely on, so
 * setModelId must run before fetchStores, and a fetch must finish before articles can be added to
 * the cart. Adding to the cart builds a single-line CreateCart, posts it, caches the returned cart
 * id and fires several analytics events.
 */
package app.productdetail

import android.os.Bundle
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.Catchment
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.fulfiller.CatchmentLocation
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionRequest
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionResponse
import com.zalrador.evacustomer.common.data.dto.fulfiller.Item
import com.zalrador.evacustomer.common.data.dto.fulfiller.ItemDimension
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.entity.UserCache
import app.checkout.CustomerRepository
import app.res.ResourceIds2
import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics2.FbAnalyticsEvent
import analytics2.TrackingEvent
import rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import kotlin.Pair
import app.home.applyDeliveryService
import app.home.applyStockWarehouse
import app.home.productToPdVm
import app.home.toArrayList

/**
 * MVP presenter for the Product Detail screen.
 *
 * Loads the product together with its fulfillment options, hands the result to [ProductSizeView]
 * and adds the selected article to the cart (takeaway or delivery).
 */
class ProductDetailPresenter(
    view: ProductSizeView,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<ProductSizeView, CustomerRepository>(view, repository) {

    companion object

    // ---- State ----------------------------------------------------------------

    private var modelId: String? = null
    /**
     * Null until a fetch has mapped search results; it is assigned on the io scheduler inside
     * loadFulfillmentOptions and read on the UI thread by getProduct, getSortedArticles and the
     * cart methods.
     */
    private var product: PdVm? = null

    // ---- Private helpers ------------------------------------------------------

    private fun buildFulfillmentRequest(
        searchProducts: ArrayList<ProductResponseData>?,
        ePin: String?,
        fromSearch: Boolean?
    ): FulfillmentOptionRequest {
        // An explicit ePin wins over the cached pincode; loadFulfillmentOptions passes null, so
        // from there the cached "userPincode" is always used.
        val pinCode = ePin ?: getRepository().cache.getString("userPincode")
        val userId = this.userId

        // The match is by string, so a modelId that is null or absent from the results gives no
        // selected product, an empty items list and an empty sku id list.
        val selectedProduct: ProductResponseData? =
            searchProducts?.firstOrNull { data -> data.modelId.toString() == modelId }

        val items = ArrayList<Item>().apply {
            selectedProduct?.let { data ->
                val defaultArticle = data.articles?.firstOrNull { it?.default == true }
                // Fractional extra weight is truncated by toInt, so 2.9 is sent as 2.
                val totalWeight = data.additionalWeight?.toInt() ?: 0
                val totalShippingFee = data.additionalShippingFee ?: 0
                val skuArticleId = defaultArticle?.ean ?: "e"
                add(
                    Item(
                        additionalPackagingWeight = totalWeight,
                        additionalShippingFee = totalShippingFee,
                        ean = skuArticleId,
                        itemDimension = ItemDimension(1, 1, 1),
                        itemId = defaultArticle?.itemId.toString(),
                        itemName = data.productCategory?.name ?: "itemName",
                        itemPrice = defaultArticle?.priceForFront?.finalPrice ?: 0,
                        itemWeight = defaultArticle?.weight?.weight ?: 0.0,
                        type = data.nature?.natureName ?: "Sports"
                    )
                )
            }
        }

        // Catchment data is sent only for store users, meaning a non-negative userId together with
        // card number "STORE"; everyone else sends a null location.
        val catchmentLoc = if (userId > -1 && "STORE" == cardNumber) {
            CatchmentLocation(getRepository().getFirstName(), cardNumber)
        } else {
            null
        }

        // Item ids are sent unless the product is explicitly not a Decathlon product.
        val skuIdList: ArrayList<String> = selectedProduct?.articles
            ?.map { if (fromSearch == false) it?.skuArticleId ?: "" else it?.itemId.toString() }
            ?.let { it.toArrayList() }
            ?: emptyList<String>().toArrayList()

        // The argument order is location, sku ids, items, pincode.
        return FulfillmentOptionRequest(catchmentLoc, skuIdList, items, pinCode)
    }

    private fun loadFulfillmentOptions(searchResults: Single<ArrayList<ProductResponseData>>) {
        // Set inside the map step and read inside the following flatMap; this works because
        // flatMap runs only after map has emitted, on the same subscription.
        var searchProductsList: ArrayList<ProductResponseData>? = null

        val productAndFulfillment =
            searchResults.map { searchProducts ->
                searchProductsList = searchProducts
                // Side effect: the product field is replaced on every load, even before
                // fulfillment options come back.
                product = searchProducts.productToPdVm(modelId, null, null, null, showStock = false)
                product
            }.flatMap { product: PdVm? ->
                val singleProduct = Single.just(product)
                val repository = getRepository()
                // When product or its flag is null, fromSearch is null, so the sku list uses
                // itemId, the same as when the flag is true.
                val request = buildFulfillmentRequest(searchProductsList, null, product?.basicDetails?.isDecathlonProduct)
                // Zip waits for both singles and pairs the already-known product with the
                // fulfillment response.
                Single.zip(
                    singleProduct,
                    repository.getFulfillmentOptions(
                        request,
                        product?.basicDetails?.isDecathlonProduct ?: false
                    )
                ) { zippedProduct, fulfillmentOptions -> zippedProduct to fulfillmentOptions }
            }

        // applyStockWarehouse's result replaces the product in the pair, while the response itself
        // is kept for the delivery step below.
        val zipDisposable = productAndFulfillment
            .map { Pair(it.first?.applyStockWarehouse(it.second), it.second) }
            .onErrorReturn {
                val fallback = FulfillmentOptionResponse()
                fallback.status = false
                product?.applyDeliveryService(fallback, getRepository().cache.getString("userPincode"))
                product?.articles?.forEach {
                    it.stockWarehouse = 0
                }
                // If the failure happened before product was assigned, the pair's first element is
                // null and the subscriber takes the error branch.
                Pair(product, fallback)
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ productPair ->
                productPair.first?.let { product ->
                    product.applyDeliveryService(productPair.second, getRepository().cache.getString("userPincode"))
                }
                // A null product here means nothing matched modelId or nothing was loaded, so the
                // view gets the generic error and the empty state instead of a product.
                val first = productPair.first
                if (first != null) {
                    getView().setLoadingVisible(false)
                    getView().showProduct(first)
                } else {
                    getView().setLoadingVisible(false)
                    getView().showErrorRes(ResourceIds2.genericError)
                    getView().showEmpty()
                }
            }, {
                // Only the loading indicator is reset here; no error message is shown on this
                // path.
                getView().setLoadingVisible(false)
            })

        addDisposables(zipDisposable)
    }

    /**
     * Returns null only when no product has been loaded; addArticleToCart turns that into the
     * "product unavailable" message.
     */
    private fun buildCreateCart(vm: PdArticleVm, isTakeaway: Boolean): CreateCart? {
        product ?: return null
        val userId = this.userId
        // Unlike the fulfillment request, the cart catchment needs only a non-negative userId; the
        // card number can be anything.
        val catchment = if (userId > -1) {
            Catchment(userId.toString(), cardNumber)
        } else {
            null
        }

        // A missing flag counts as true, so the cart line uses itemId; only an explicit false
        // switches it to skuArticleId.
        val decathlon = product?.basicDetails?.isDecathlonProduct ?: true
        val itemId = if (decathlon) vm.itemId else vm.skuArticleId

        // Always a single line with quantity 1; the line type mirrors the takeaway choice, and the
        // seller id falls back to a fixed literal.
        val skuIdList = listOf(
            CartLine(
                itemCode = itemId,
                lineType = if (isTakeaway) "TAKEAWAY" else "DELIVERY",
                modelCode = product?.basicDetails?.modelId,
                analytics = null,
                quantity = 1L,
                sellerId = product?.basicDetails?.sellerDetail?.sellerId ?: "Decathlon",
                isDecathlon = decathlon
            )
        )

        return CreateCart(
            appBuildVersion = "3.30.3",
            cartLines = skuIdList,
            catchment = catchment,
            channel = "ANDROID",
            postalCode = getRepository().cache.getString("userPincode"),
            title = product?.basicDetails?.productName,
            price = vm.actualPrice,
            size = vm.itemLabel
        )
    }

    /**
     * Emits one LoadState to loadStateConsumer on the UI scheduler; an error in that consumer is
     * only logged.
     */
    private fun publishState(state: LoadState) {
        val disposable = Observable.just(state)
            .observeOn(schedulers.ui())
            .subscribe(loadStateConsumer) { timber.log.Timber.d(it) }
        addDisposables(disposable)
    }

    // ---- Public API -----------------------------------------------------------

    fun selectArticle(vm: PdArticleVm?) {
        // The takeaway flag is true only for a user with userId > -1 whose getStore call succeeds.
        // A failed lookup or a user without a store id gets false, and every path ends in
        // addArticleToCart.
        val userId = this.userId
        if (userId > -1) {
            val disposable = getRepository().getStore(getRepository().getFirstName())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    val data = Bundle().apply {
                        putParcelable("EXTRA_ARTICLE_SELECTED", vm)
                        putBoolean("extra_takeaway_available", true)
                    }
                    addArticleToCart(data)
                }, {
                    val data = Bundle().apply {
                        putParcelable("EXTRA_ARTICLE_SELECTED", vm)
                        putBoolean("extra_takeaway_available", false)
                    }
                    addArticleToCart(data)
                })
            addDisposables(disposable)
        } else {
            val data = Bundle().apply {
                putParcelable("EXTRA_ARTICLE_SELECTED", vm)
                putBoolean("extra_takeaway_available", false)
            }
            addArticleToCart(data)
        }
    }

    /**
     * Fetches product data for the given EPIN.
     *
     * Store users search with their store id; everyone else uses the default search.
     */
    fun fetchStores(ePin: String?) {
        // The loading indicator stays on until loadFulfillmentOptions or one of the error branches
        // below turns it off.
        getView().setLoadingVisible(true)
        val userId = this.userId

        // The two branches differ only in that store users pass their userId to
        // getProductSiblings; the handling of results and errors is the same.
        if (userId > -1 && "STORE" == cardNumber) {
            val disposable = getRepository().getProductSiblings(ePin, userId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ searchProducts: ArrayList<ProductResponseData>? ->
                    if (!searchProducts.isNullOrEmpty()) {
                        // The list is already loaded; wrapping it in Single.just lets the
                        // fulfillment chain be reused unchanged.
                        loadFulfillmentOptions(Single.just(searchProducts))
                    } else {
                        getView().setLoadingVisible(false)
                        getView().showErrorRes(ResourceIds2.genericError)
                        getView().showEmpty()
                    }
                }, { throwable ->
                    timber.log.Timber.e("Error: ${throwable.message}")
                    getView().setLoadingVisible(false)
                    getView().showErrorRes(ResourceIds2.genericError)
                    getView().showEmpty()
                })
            addDisposables(disposable)
        } else {
            val disposable = getRepository().getProductSiblings(ePin)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ searchProducts: ArrayList<ProductResponseData>? ->
                    if (!searchProducts.isNullOrEmpty()) {
                        loadFulfillmentOptions(Single.just(searchProducts))
                    } else {
                        getView().setLoadingVisible(false)
                        getView().showErrorRes(ResourceIds2.genericError)
                        getView().showEmpty()
                    }
                }, { throwable ->
                    timber.log.Timber.e("Error: ${throwable.message}")
                    getView().setLoadingVisible(false)
                    getView().showErrorRes(ResourceIds2.genericError)
                    getView().showEmpty()
                })
            addDisposables(disposable)
        }
    }

    /** Sorts the product's articles in place and returns them. */
    fun getSortedArticles(): ArrayList<PdArticleVm>? {
        // Sorts the product's own list in place with the articles' natural ordering, so later
        // reads of product.articles also see the sorted order; it returns null if no product is
        // loaded.
        product?.articles?.sort()
        return product?.articles
    }

    /** Returns the current product being displayed. */
    fun getProduct(): PdVm? = product

    /** Sets the model id used to pick the product from the search results. */
    @JvmName("setModelIdValue") // the private modelId's setter holds setModelId on the JVM
    fun setModelId(modelId: String?) {
        this.modelId = modelId
    }

    /** Adds the specified article (from [data] via key "EXTRA_ARTICLE_SELECTED") to the cart. */
    fun addArticleToCart(data: Bundle) {
        // The checks run in order: login, loaded product, selected article, then cart build. The
        // first failure shows its message and stops, so no request is made.
        if (!isLoggedIn) {
            getView().showErrorRes(ResourceIds2.loginRequired)
            return
        }
        val vm = data.getParcelable<PdArticleVm>("EXTRA_ARTICLE_SELECTED")
        val isTakeaway = data.getBoolean("extra_takeaway_available", false)

        if (product == null) {
            getView().showErrorRes(ResourceIds2.productUnavailable)
            return
        }

        if (vm == null) {
            getView().showErrorRes(ResourceIds2.selectSize)
            return
        }

        val cart = buildCreateCart(vm, isTakeaway)
        if (cart == null) {
            getView().showErrorRes(ResourceIds2.productUnavailable)
            return
        }

        // The cached cart id may still be blank before the first successful add; it is filled
        // further down once the server returns one.
        val carID = getRepository().cache.getString("carId")
        // doOnSubscribe publishes LOADING when the request starts, and then exactly one of ERROR
        // or COMPLETE follows.
        val disposable = getRepository().addToCart(cart, carID)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { publishState(LoadState.LOADING) }
            .doOnError { publishState(LoadState.ERROR) }
            .doOnSuccess { publishState(LoadState.COMPLETE) }
            .subscribe({ response ->
                if (response.status) {
                    // Both prices are truncated to Int before the discount is worked out: with a
                    // slashed price of 1299.9 and a price of 999.5, the discount is 1299 − 999,
                    // sent as "300".
                    val price = product?.basicDetails?.slashedPrice?.toInt() ?: 0
                    val current = product?.basicDetails?.price?.toInt() ?: 0

                    // Overwritten on every successful add, and stored as an empty string when the
                    // response has no cart id.
                    getRepository().cache.put(
                        UserCache("carId_analytics", response.cartId ?: ""))

                    getView().trackEvent(AnalyticsEvent.productAddedToCart(
                        vm = product,
                        size = vm.itemLabel
                    ))

                    // The discount string computed above is used only in this event; the other
                    // events get the raw price fields as strings.
                    getView().sendEvent(AnalyticsEvent2.addToCart(
                        productId = product?.basicDetails?.modelId,
                        productTitle = product?.basicDetails?.productName,
                        categoryTitle = product?.categoryName,
                        decideOnQuantity = vm.itemLabel,
                        brandTitle = product?.brand,
                        price = product?.basicDetails?.price.toString(),
                        quantity = 1,
                        categoryName = product?.categoryId?.toString(),
                        discountedFrom = product?.basicDetails?.slashedPrice,
                        discountAmount = (price - current).toString()
                    ))

                    // A lifecycle of -1 and a max lead time of -1 stand in for missing values, and
                    // a missing rating count is sent as 0.
                    getView().onOpenLink(FbAnalyticsEvent.addToCart(
                        product?.basicDetails?.modelId,
                        product?.basicDetails?.productName,
                        product?.categoryName,
                        vm.itemLabel,
                        product?.brand,
                        product?.basicDetails?.price.toString(),
                        1,
                        product?.stockPicture,
                        vm.sizeStock,
                        product?.basicDetails?.slashedPrice.toString(),
                        product?.basicDetails?.discountPercentage.toString(),
                        product?.imageHeader?.stickerName,
                        product?.basicDetails?.avgRating?.toString(),
                        product?.lifeCycle ?: -1,
                        dimension106 = vm.itemId,
                        dimension96 = product?.basicDetails?.ratingCount ?: 0,
                        dimension144 = getRepository().cache.getString("userPincode"),
                        dimension182 = product?.basicDetails?.maxLeadTimeHours ?: -1,
                        dimension146 = null,
                        dimension180 = getRepository().cache.getString("locationSrc"),
                        dimension53 = response.cartId
                    ))

                    getView().sendTrackedEvent(TrackingEvent.addedToCart(
                        productCode = product?.basicDetails?.modelId,
                        productName = product?.basicDetails?.productName,
                        productFinalPrice = product?.basicDetails?.price,
                        productQuantity = 1,
                        convenience = if (isTakeaway) "TAKEAWAY" else "DELIVERY",
                        storeId = userId,
                        size = vm.itemLabel,
                        brandName = product?.brand,
                        categoryName = product?.categoryName,
                        stock = product?.stockPicture))

                    // The cart id is written only when none is cached yet, so the first cart id
                    // stays in place for later adds.
                    if (getRepository().cache.getString("carId").isBlank()) {
                        getRepository().cache.put(
                            UserCache("carId", response.cartId ?: ""))
                    }

                    // The badge count comes from the server's totalLineCount rather than a local
                    // increment.
                    getView().notifyCartCount(response.totalLineCount)
                } else {
                    // A status-false response is shown only if it carries an error message;
                    // otherwise it is ignored without any feedback.
                    response.errorDetails?.let {
                        it.errorMessage?.let {
                            getView().onError(it)
                        }
                    }
                }
            }, {
                // Transport or parsing failures show the generic error resource; ERROR has already
                // been published by doOnError.
                getView().onError(ResourceIds2.genericError)
                timber.log.Timber.e(it, "L:864")
            })

        addDisposables(disposable)
    }
}
