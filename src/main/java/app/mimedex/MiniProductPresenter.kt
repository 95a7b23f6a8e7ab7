package app.mimedex

import app.checkout.CustomerRepository
import app.home.toPdVm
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
     * Reads the current setting on every call, and nothing is cached here.
     */
    fun isShoppingEnabled(): Boolean {
        return (repository as CustomerRepository).settingsStore.isShoppingAllowed()
    }

    /**
     * The three cache keys and the rfid are written together so that later reads see one
     * consistent store context.
     */
    fun saveStoreLocation(store: Store) {
        (repository as CustomerRepository).userCacheManager.putName(UserCache("locationSrc", "Store"))
        (repository as CustomerRepository).userCacheManager.putName(UserCache("insideStore", store.id))
        (repository as CustomerRepository).userCacheManager.putName(UserCache("catchmentType", store.catchmentType))
        (repository as CustomerRepository).settingsStore.rfid = store.rfid
    }

    /**
     * Writes straight to the settings store, so the value outlives this presenter.
     */
    fun setPickupMode(pickupMode: Boolean) {
        (repository as CustomerRepository).settingsStore.pickupMode = pickupMode
    }

    // Delivers the state to the load-state consumer on the UI scheduler
    private fun emitLoadState(state: BasePresenter.LoadState) {
        // Each state change is a separate disposable subscription. Emission order follows call
        // order on the ui scheduler.
        addDisposables(
            Observable.just(state)
                .observeOn(schedulers.ui())
                .subscribe(loadState, ErrorLogger)
        )
    }

    fun addArticleToCart(
        productViewModel: PdVm,
        itemNo: Int,
        catchmentArticleList: Analytics?
    ) {
        // Checked before building the request so that no LOADING state is emitted when offline.
        if (!(view as MiniProductDetailsView).isNetworkConnected()) {
            (view as MiniProductDetailsView).showErrorMessage(ResourceIds2.noConnectionMessage)
            return
        }
        // Throws rather than returning null if itemNo is outside the article list. Only a missing
        // list or a null entry reaches the unavailable message.
        val productArticle = productViewModel.articles?.get(itemNo)
        if (productArticle == null) {
            (view as MiniProductDetailsView).showErrorMessage(ResourceIds2.articleUnavailableMessage)
            return
        }
        // Each call adds a single line with quantity 1. Repeated taps create repeated lines.
        val addToCart = buildCreateCart(productArticle, productViewModel, catchmentArticleList)
        addDisposables(
            (repository as CustomerRepository).addToCart(
                addToCart,
                (repository as CustomerRepository).userCacheManager.getString("carId")
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { emitLoadState(BasePresenter.LoadState.LOADING) }
                .doOnError { emitLoadState(BasePresenter.LoadState.ERROR) }
                .doOnSuccess { emitLoadState(BasePresenter.LoadState.COMPLETE) }
                .subscribe({
                    if (it.status) {
                        // MRP minus selling price, truncated to whole units before subtracting.
                        // For example, slashedPrice 999.9 and price 749.5 give 999 - 749 = 250. A
                        // missing field counts as 0, which can make the result negative.
                        val discount =
                            (productViewModel.basicDetails?.slashedPrice?.toInt() ?: 0) -
                                    (productViewModel.basicDetails?.price?.toInt() ?: 0)

                        (repository as CustomerRepository).userCacheManager.putName(
                            UserCache("carId_analytics", it.cartId ?: "")
                        )

                        (view as MiniProductDetailsView).trackAddToCart(
                            AnalyticsEvent.FACTORY.productAddedToCart(
                                productTitle = productViewModel,
                                size = productArticle.itemLabel
                            )
                        )
                        (view as MiniProductDetailsView).trackProductAddedToCart(
                            AnalyticsEvent2.factory.selectItem(
                                productCode = productViewModel.basicDetails?.modelId,
                                name = productViewModel.basicDetails?.productName,
                                category = productViewModel.categoryName,
                                variant = productArticle.itemLabel,
                                brand = productViewModel.brand,
                                price = (productViewModel.basicDetails?.price).toString(),
                                quantity = 1,
                                catId = productViewModel.categoryId,
                                mrp = productViewModel.basicDetails?.slashedPrice,
                                discount = discount.toString()
                            )
                        )

                        (view as MiniProductDetailsView).trackProductDetails(
                            FbAnalyticsEvent.addToCart(
                                productCode = productViewModel.basicDetails?.modelId,
                                name = productViewModel.basicDetails?.productName,
                                category = productViewModel.categoryName,
                                variant = productArticle.itemLabel,
                                brand = productViewModel.brand,
                                price = (productViewModel.basicDetails?.price).toString(),
                                quantity = 1,
                                imgUrl = productViewModel.stockPicture,
                                url = productArticle.sizeStock,
                                mrp = (productViewModel.basicDetails?.slashedPrice).toString(),
                                discount = (productViewModel.basicDetails?.discountPercentage).toString(),
                                lable = productViewModel.imageHeader?.stickerName,
                                rating = productViewModel.basicDetails?.avgRating?.toString(),
                                productLifeCycle = productViewModel.lifeCycle,
                                variantId = productArticle.itemId,
                                ratingCount = productViewModel.basicDetails?.ratingCount ?: 0,
                                productSearchTerm = getUserPincode(),
                                catchmentArticleList = catchmentArticleList,
                                locationSrc = (repository as CustomerRepository).userCacheManager.getString("locationSrc"),
                                dmsId = it.cartId
                            )
                        )

                        (view as MiniProductDetailsView).trackEvent(
                            TrackingEvent.factory.addedToCart(
                                productCode = productViewModel.basicDetails?.modelId,
                                productName = productViewModel.basicDetails?.productName,
                                productPrice = productViewModel.basicDetails?.price,
                                quantity = 1,
                                eventSource = "TAKEAWAY",
                                userId = userId,
                                size = productArticle.itemLabel,
                                thumbnail = productViewModel.stockPicture
                            )
                        )
                        // The first successful add stores the returned cart id, and later adds
                        // reuse it instead of creating a new cart. An existing non-blank id is
                        // never overwritten here.
                        if ((repository as CustomerRepository).userCacheManager.getString("carId")
                                .isBlank()
                        ) {
                            (repository as CustomerRepository).userCacheManager.putName(
                                UserCache(
                                    "carId",
                                    it.cartId ?: ""
                                )
                            )
                        }
                        (view as MiniProductDetailsView).updateCartCount(it.totalLineCount)
                    } else {
                        // A failed status without an error message is silently ignored, and the
                        // view gets no feedback.
                        it.errorDetails?.errorMessage?.let { message ->
                            (view as MiniProductDetailsView).onError(message)
                            (view as MiniProductDetailsView).showMessage(message)
                        }
                    }
                }, {
                    (view as MiniProductDetailsView).onError(ResourceIds2.addToCartFailedMessage)
                    // Network or parse failures end up here, separately from a server reply whose
                    // status is false.
                    Timber.e(it, "L:338")
                })
        )
    }

    private fun buildCreateCart(
        article: PdArticleVm,
        productViewModel: PdVm,
        catchmentArticleList: Analytics?
    ): CreateCart {
        // Guest users (userId -1 or below) send no catchment, so the cart is created without
        // customer linkage.
        val catchment = if (userId > -1) Catchment(userId.toString(), customerId) else null
        // A missing basicDetails counts as an in-house product, which selects itemId as the
        // article code.
        val isDecathlonProduct = productViewModel.basicDetails?.isDecathlonProduct ?: true
        val articleCode =
            if (isDecathlonProduct) article.itemId else article.skuArticleId
        return CreateCart(
            platformVersion = "3.30.3",
            cartLines = listOf(
                CartLine(
                    articleCode = articleCode,
                    eventSource = "TAKEAWAY",
                    modelId = productViewModel.basicDetails?.modelId,
                    quantity = 1,
                    catchmentArticleList = catchmentArticleList,
                    packageInstructions = productViewModel.basicDetails?.sellerDetail?.sellerId,
                    isDecathlonProduct = isDecathlonProduct
                )
            ),
            catchment = catchment,
            platformName = "ANDROID",
            pincode = (repository as CustomerRepository).userCacheManager.getString("userPincode"),
            productName = productViewModel.basicDetails?.productName,
            price = article.actualPrice,
            articleSize = article.itemLabel
        )
    }

    fun loadStore(modelId: String?, articleCode: String?, storeId: String) {
        addDisposables(
            (repository as CustomerRepository).getStore(storeId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ store ->
                    if (store.id.trim().toLong() > -1 && store.isActive) {
                        // The store is persisted only when its id parses to a non-negative number
                        // and it is active. A non-numeric id throws here and lands in the error
                        // handler.
                        saveStoreLocation(store)
                    }
                    // Takeaway availability is checked independently of the save above. An
                    // inactive takeaway store still loads products.
                    if (store.sngTakeaway) {
                        // The id is parsed again without trim, so surrounding whitespace that
                        // passed the check above would throw here.
                        loadProductDetails(modelId, articleCode, storeId = store.id.toLong())
                    } else {
                        (view as MiniProductDetailsView).setLoading(false)
                        (view as MiniProductDetailsView).showStoreUnavailable()
                    }
                }, {
                    (view as MiniProductDetailsView).setLoading(false)
                    (view as MiniProductDetailsView).showStoreUnavailable()
                })
        )
    }

    /**
     * Also sent as the search term in the add-to-cart analytics event.
     */
    fun getUserPincode(): String {
        return (repository as CustomerRepository).userCacheManager.getString("userPincode")
    }

    fun loadProductDetails(
        modelId: String?,
        details: String?,
        storeId: Long
    ) {
        if (!(view as MiniProductDetailsView).isNetworkConnected()) {
            (view as MiniProductDetailsView).setLoading(false)
            (view as MiniProductDetailsView).showErrorMessage(ResourceIds2.noConnectionMessage)
            return
        }
        // An article code or EAN takes priority over the model id. Only a null or blank code falls
        // back to the sibling lookup by model.
        val request = if (!details.isNullOrBlank()) {
            // Store customers get stock scoped to storeId, and everyone else is looked up by code
            // alone.
            if (customerId == "STORE") {
                (repository as CustomerRepository).getEanProduct(details, storeId)
            } else {
                (repository as CustomerRepository).getEanProductByCode(details)
            }
        } else {
            if (customerId == "STORE") {
                (repository as CustomerRepository).getProductSiblings(modelId, storeId)
            } else {
                (repository as CustomerRepository).getProductSiblingsByCode(modelId)
            }
        }
        addDisposables(
            request
                .map {
                    // Mapping runs on the io scheduler together with the request, because map sits
                    // before subscribeOn in the chain.
                    it.toPdVm(
                        modelId = modelId,
                        articleCode = details,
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
                    // A null mapping result leaves the screen as it is, without a product or an
                    // error.
                    it?.let { (view as MiniProductDetailsView).showProduct(it) }
                }, {
                    (view as MiniProductDetailsView).showProductError()
                    Timber.tag("MiniProductDtPresenter").e(it, "L:83")
                })
        )
    }

    companion object
}
