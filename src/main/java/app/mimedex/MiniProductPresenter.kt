/*
 * Drives a small product detail sheet: it resolves a store, loads one product for it, and lets the
 * user add a single article to the cart. Store loading writes location keys to the repository
 * cache and preferences, and continues to product loading only when the store supports takeaway;
 * otherwise the sheet is dismissed. Product and cart requests run on the io scheduler, report
 * LOADING, COMPLETE or ERROR through emitLoadState, and deliver results to the view on the UI
 * scheduler. A successful add reports several analytics events, stores the returned cart id for
 * later adds, and shows the new line count. Every subscription is registered through
 * addDisposables.
 */
package app.mimedex

import app.checkout.CustomerRepository
import app.home.productToPdVm
import app.res.ResourceIds2
import rx.SchedulerProvider
import app.session.BasePresenter
import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics2.FbAnalyticsEvent
import analytics2.TrackingEvent
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.Catchment
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.common.data.entity.UserCache
import io.reactivex.Observable
import timber.log.Timber

class MiniProductPresenter(
    view: MiniProductDetailsView,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<MiniProductDetailsView, CustomerRepository>(view, repository) {

    /**
     * Pickup mode and quick add-to-cart share this one preference; setPickupMode writes the same
     * flag.
     */
    fun isShoppingEnabled(): Boolean {
        return repository.appPreferences.isQuickAddToCartEnabled()
    }

    /**
     * The "locationSrc" value written here is later sent as dimension180 in the add-to-cart event.
     */
    fun saveStoreLocation(store: Store) {
        repository.cache.put(UserCache("locationSrc", "Store"))
        repository.cache.put(UserCache("insideStore", store.id))
        repository.cache.put(UserCache("catchmentType", store.catchmentType))
        repository.appPreferences.setRfid(store.rfid)
    }

    fun setPickupMode(pickupMode: Boolean) {
        repository.appPreferences.setQuickAddToCartEnabled(pickupMode)
    }

    // Delivers the state to the load-state consumer on the UI scheduler
    private fun emitLoadState(state: BasePresenter.LoadState) {
        // Each call builds a fresh one-item stream kept with the presenter's disposables;
        // ErrorLogger only logs if the consumer throws.
        addDisposables(
            Observable.just(state)
                .observeOn(schedulers.ui())
                .subscribe(loadStateConsumer, ErrorLogger)
        )
    }

    /**
     * Adds quantity 1 of the article at position itemNo in the view model's articles; itemNo must
     * be a valid index into that list.
     */
    fun addArticleToCart(
        productViewModel: PdVm,
        itemNo: Int,
        catchmentArticleList: Analytics?
    ) {
        // Checked first, so an offline tap shows a message and sends no request.
        if (!view.isNetworkAvailable()) {
            view.showErrorRes(ResourceIds2.noConnectionMessage)
            return
        }
        val productArticle = productViewModel.articles?.get(itemNo)
        // Covers a missing articles list as well as a null article.
        if (productArticle == null) {
            view.showErrorRes(ResourceIds2.articleUnavailableMessage)
            return
        }
        // The request goes out with the cached "carId", so repeated adds target the same cart once
        // one exists.
        val addToCart = buildCreateCart(productArticle, productViewModel, catchmentArticleList)
        // doOnSubscribe emits LOADING, and exactly one of ERROR or COMPLETE follows, before the
        // matching subscribe callback runs.
        addDisposables(
            repository.addToCart(
                addToCart,
                repository.cache.getString("carId")
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { emitLoadState(BasePresenter.LoadState.LOADING) }
                .doOnError { emitLoadState(BasePresenter.LoadState.ERROR) }
                .doOnSuccess { emitLoadState(BasePresenter.LoadState.COMPLETE) }
                .subscribe({
                    // A response with status false is a business failure, handled in the else
                    // branch without emitting ERROR.
                    if (it.status) {
                        // Derived as slashed price minus price, each defaulting to 0 when missing;
                        // slashedPrice 1999 and price 1499 give 500, while a missing slashedPrice
                        // gives a negative value such as -1499.
                        val discount =
                            (productViewModel.basicDetails?.slashedPrice?.toInt() ?: 0) -
                                    (productViewModel.basicDetails?.price?.toInt() ?: 0)

                        // Overwritten on every success, with an empty string when the response has
                        // no cart id.
                        repository.cache.put(
                            UserCache("carId_analytics", it.cartId ?: "")
                        )

                        // Four reports follow, all built from the same view model with the chosen
                        // article's itemLabel as size or variant and a quantity of 1.
                        view.trackEvent(
                            AnalyticsEvent.productAddedToCart(
                                vm = productViewModel,
                                size = productArticle.itemLabel
                            )
                        )
                        // Nullable values passed through toString, such as price here, become the
                        // string "null" when absent.
                        view.sendEvent(
                            AnalyticsEvent2.factory.selectItem(
                                productCode = productViewModel.basicDetails?.modelId,
                                name = productViewModel.basicDetails?.productName,
                                category = productViewModel.categoryName,
                                variant = productArticle.itemLabel,
                                brand = productViewModel.brand,
                                price = (productViewModel.basicDetails?.price).toString(),
                                quantity = 1,
                                catId = productViewModel.categoryId?.toString(),
                                mrp = productViewModel.basicDetails?.slashedPrice,
                                discount = discount.toString()
                            )
                        )

                        // The cart id from this response is attached as dimension53, and the
                        // pincode and location source are read from the cache.
                        view.onOpenLink(
                            FbAnalyticsEvent.addToCart(
                                itemId = productViewModel.basicDetails?.modelId,
                                itemName = productViewModel.basicDetails?.productName,
                                itemCategory = productViewModel.categoryName,
                                itemVariant = productArticle.itemLabel,
                                itemBrand = productViewModel.brand,
                                price = (productViewModel.basicDetails?.price).toString(),
                                quantity = 1,
                                dimension32 = productViewModel.stockPicture,
                                dimension33 = productArticle.sizeStock,
                                dimension41 = (productViewModel.basicDetails?.slashedPrice).toString(),
                                discount = (productViewModel.basicDetails?.discountPercentage).toString(),
                                dimension52 = productViewModel.imageHeader?.stickerName,
                                dimension145 = productViewModel.basicDetails?.avgRating?.toString(),
                                lifeCycle = productViewModel.lifeCycle,
                                dimension106 = productArticle.itemId,
                                dimension96 = productViewModel.basicDetails?.ratingCount ?: 0,
                                dimension144 = getUserPincode(),
                                analytics = catchmentArticleList,
                                dimension180 = repository.cache.getString("locationSrc"),
                                dimension53 = it.cartId
                            )
                        )

                        view.sendEvent(
                            TrackingEvent.factory.addedToCart(
                                productCode = productViewModel.basicDetails?.modelId,
                                productName = productViewModel.basicDetails?.productName,
                                productFinalPrice = productViewModel.basicDetails?.price,
                                productQuantity = 1,
                                convenience = "TAKEAWAY",
                                storeId = userId,
                                size = productArticle.itemLabel,
                                stock = productViewModel.stockPicture
                            )
                        )
                        // Only the first successful add fills "carId"; later adds keep the
                        // existing id even if the response carries another.
                        if (repository.cache.getString("carId")
                                .isBlank()
                        ) {
                            repository.cache.put(
                                UserCache(
                                    "carId",
                                    it.cartId ?: ""
                                )
                            )
                        }
                        // Shows the server-reported number of cart lines, not a local count.
                        view.showCount(it.totalLineCount)
                    } else {
                        // The message is shown twice, through onError and a toast; if the response
                        // carries no message, nothing is shown.
                        it.errorDetails?.errorMessage?.let { message ->
                            view.onError(message)
                            view.showToastMessage(message)
                        }
                    }
                }, {
                    // Reached on transport or parsing failures, after ERROR has already been
                    // emitted.
                    view.onError(ResourceIds2.addToCartFailedMessage)
                    Timber.e(it, "L:338")
                })
        )
    }

    /**
     * Builds a one-line takeaway cart request for the given article, priced and sized from that
     * article.
     */
    private fun buildCreateCart(
        article: PdArticleVm,
        productViewModel: PdVm,
        catchmentArticleList: Analytics?
    ): CreateCart {
        // Catchment is sent only when userId is 0 or more; otherwise the field is null.
        val catchment = if (userId > -1) Catchment(userId.toString(), customerId) else null
        // The flag defaults to true when absent, so the article's itemId is used unless the
        // product is explicitly flagged false, in which case skuArticleId is used.
        val isDecathlonProduct = productViewModel.basicDetails?.isDecathlonProduct ?: true
        val articleCode =
            if (isDecathlonProduct) article.itemId else article.skuArticleId
        // postalCode reads the same cache key that getUserPincode returns.
        return CreateCart(
            appBuildVersion = "3.30.3",
            cartLines = listOf(
                CartLine(
                    itemCode = articleCode,
                    lineType = "TAKEAWAY",
                    modelCode = productViewModel.basicDetails?.modelId,
                    quantity = 1,
                    analytics = catchmentArticleList,
                    sellerId = productViewModel.basicDetails?.sellerDetail?.sellerId,
                    isDecathlon = isDecathlonProduct
                )
            ),
            catchment = catchment,
            channel = "ANDROID",
            postalCode = repository.cache.getString("userPincode"),
            title = productViewModel.basicDetails?.productName,
            price = article.actualPrice,
            size = article.itemLabel
        )
    }

    /**
     * Resolves the store first, because product loading needs its numeric id and the store's
     * takeaway flag decides whether the sheet stays open.
     */
    fun loadStore(modelId: String?, articleCode: String?, storeId: String) {
        addDisposables(
            repository.getStore(storeId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ store ->
                    if (store.id.trim().toLong() > -1 && store.isActive) {
                        // Location is saved only for an active store whose trimmed id parses to 0
                        // or more.
                        saveStoreLocation(store)
                    }
                    // Product loading continues whenever takeaway is supported, even if the
                    // location was not saved above.
                    if (store.sngTakeaway) {
                        loadProductDetails(modelId, articleCode, storeId = store.id.toLong())
                    } else {
                        view.hideProgress()
                        view.dismissMiniProductBottomSheet(null, false)
                    }
                }, {
                    // A failed lookup closes the sheet the same way a store without takeaway does.
                    view.hideProgress()
                    view.dismissMiniProductBottomSheet(null, false)
                })
        )
    }

    /**
     * Returns the cached "userPincode" value, also sent as dimension144 in the add-to-cart event.
     */
    fun getUserPincode(): String {
        return repository.cache.getString("userPincode")
    }

    /**
     * Loads one product as a PdVm; details holds a scanned EAN code and, when present, takes
     * priority over modelId.
     */
    fun loadProductDetails(
        modelId: String?,
        details: String?,
        storeId: Long
    ) {
        // Hides progress here because this early return skips the load-state stream.
        if (!view.isNetworkAvailable()) {
            view.hideProgress()
            view.showErrorRes(ResourceIds2.noConnectionMessage)
            return
        }
        // A non-blank details value selects the EAN lookup, otherwise a sibling lookup by modelId;
        // a customerId of "STORE" adds storeId to either call. For example, details "123" with
        // customerId "STORE" calls getEanProduct("123", storeId).
        val request = if (!details.isNullOrBlank()) {
            if (customerId == "STORE") {
                repository.getEanProduct(details, storeId)
            } else {
                repository.getEanProduct(details)
            }
        } else {
            if (customerId == "STORE") {
                repository.getProductSiblings(modelId, storeId)
            } else {
                repository.getProductSiblings(modelId)
            }
        }
        addDisposables(
            request
                .map {
                    // Converts the response while still on the io scheduler, passing the scanned
                    // EAN so the mapper can pick the matching article.
                    it.productToPdVm(
                        selectedModelId = modelId,
                        scannedEan = details,
                        null,
                        null
                    )
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { emitLoadState(BasePresenter.LoadState.LOADING) }
                .doOnSuccess { emitLoadState(BasePresenter.LoadState.COMPLETE) }
                .doOnError { emitLoadState(BasePresenter.LoadState.ERROR) }
                .subscribe({
                    // A null mapping result is skipped and leaves the sheet as it is.
                    it?.let { view.showProduct(it) }
                }, {
                    // Any load or mapping failure closes the sheet after ERROR has been emitted.
                    view.dismissMiniProductBottomSheet(null, false)
                    Timber.tag("MiniProductDtPresenter").e(it, "L:83")
                })
        )
    }

    /**
     * Declares an empty companion.
     */
    companion object
}
