/*
 * Adds one article of a product card to the cart and reports the result to a dialog view.
 * addToCart checks the network, builds a CreateCart through buildCartRequest, and sends it on the
 * IO scheduler with the cached "carId" value as access token, handling the result on the UI
 * scheduler. Load state is published through emitState: LOADING on subscribe, then ERROR or
 * COMPLETE. A response with a true status caches the returned cart id, sends four tracking events
 * and calls onAddedToCart. A false status or a stream error shows an error instead.
 */
package cart

import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics2.FbAnalyticsEvent
import analytics2.TrackingEvent
import app.checkout.CartRepository
import app.res.R
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.Catchment
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.persoReco.Articles
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.UserCache
import io.reactivex.Observable
import rx.SchedulerProvider
import timber.log.Timber

class CartPresenter(
    view: DialogContract,
    repository: CartRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<DialogContract, CartRepository>(view, repository) {

    fun addToCart(
        modelCard: HomePageResponse.ModelCard,
        analytic: Analytics?,
        quantity: Int,
        article: Articles
    ) {

        // Without a network, the method returns before any request is made or any load state is
        // emitted.
        if (!view.isNetworkAvailable()) {
            view.showToast(R.string.no_network_retry)
            view.showStatus()
            return
        }

        val cartLine = buildCartRequest(
            articles = article,
            modelCard = modelCard,
            analytics = analytic,
            quantity = quantity
        )
        // COMPLETE is emitted for every response that arrives, including one whose status is
        // false; ERROR is emitted only when the stream itself fails.
        val disposable =
            repository.createCart(
                addToCartRequest = cartLine,
                accessToken = repository.userCacheDao().getValue("carId")
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { emitState(LoadState.LOADING) }
                .doOnError { emitState(LoadState.ERROR) }
                .doOnSuccess { emitState(LoadState.COMPLETE) }
                .subscribe(
                    { response ->
                        if (response.status) {
                            // A missing price counts as 0. For example, originalPrice 1000 and
                            // sellingPrice 800 give savings of 200, and a missing sellingPrice
                            // makes the savings the full 1000.
                            val productPrice = modelCard.originalPrice?.toInt() ?: 0
                            val promotionPrice = modelCard.sellingPrice?.toInt() ?: 0
                            val diff = productPrice - promotionPrice

                            // The cart id goes under its own key, apart from the "carId" value
                            // read as access token; a missing id is stored as an empty string.
                            repository.userCacheDao().insert(
                                UserCache(
                                    key = "carId_analytics",
                                    value = response.cartId ?: ""
                                )
                            )

                            // Every tracking call runs before onAddedToCart, so the view learns of
                            // success only after all events have been handed over.
                            view.trackAnalytics(AnalyticsEvent.fromModelCard(modelCard, article.sizeName))
                            view.trackEcommerce(
                                AnalyticsEvent2.addToCart(
                                    itemId = modelCard.modelcode,
                                    itemName = modelCard.productName,
                                    size = article.sizeName,
                                    brand = modelCard.brand,
                                    price = modelCard.sellingPrice,
                                    quantity = quantity,
                                    actualPrice = modelCard.originalPrice?.toDouble(),
                                    savings = diff.toString()
                                )
                            )

                            view.trackFbEvent(
                                FbAnalyticsEvent.addToCart(
                                    itemId = modelCard.modelcode,
                                    itemName = modelCard.productName,
                                    size = article.sizeName,
                                    homeStore = modelCard.brand,
                                    price = modelCard.sellingPrice,
                                    quantity = quantity,
                                    availableQty = article.availableStock.toString(),
                                    actualPrice = modelCard.originalPrice,
                                    discountPercentage = modelCard.discountPercentage,
                                    stickerImage = modelCard.stickerImage,
                                    ratings = modelCard.ratings,
                                    productVariantId = article.articleID.toString(),
                                    pinCode = getUserPincode(),
                                    intStoreType = view.getAnalytics(),
                                    locationSrc = repository.userCacheDao().getValue("locationSrc"),
                                    carId = response.cartId
                                )
                            )

                            view.trackCartEvent(TrackingEvent.factory.addedToCart(
                                itemId = modelCard.modelcode,
                                itemName = modelCard.productName,
                                itemPrice = modelCard.sellingPrice?.toDouble(),
                                quantity = quantity,
                                addType = "DELIVERY",
                                memberId = getUserId(),
                                size = article.sizeName,
                                availableQty = article.availableStock.toString()
                            ))

                            view.onAddedToCart()
                        } else {
                            // A false status with no error message shows nothing beyond the
                            // COMPLETE state already emitted.
                            response.errorDetails?.errorMessage?.let {
                                view.onError(it)
                                view.showStatus(it)
                            }
                        }
                    },
                    { error ->
                        view.showStatus()
                        // A failed stream shows a generic message and logs the throwable; the
                        // ERROR state was already emitted by doOnError.
                        view.onError(R.string.key_general_error)
                        Timber.e(error, "L:338")
                    })

        addDisposables(disposable)

    }

    private fun buildCartRequest(
        articles: Articles,
        modelCard: HomePageResponse.ModelCard,
        analytics: Analytics?,
        quantity: Int
    ): CreateCart {

        // Logged-in users get the TAKEAWAY line type and everyone else gets DELIVERY. This is
        // separate from the fixed DELIVERY addType sent to tracking.
        val catchmentType = if (isLoggedIn) "TAKEAWAY" else "DELIVERY"

        // A catchment is attached only when getUserId is zero or more; it pairs that id with
        // getCustomerId as its type. Otherwise the request carries no catchment.
        val catchment = if (getUserId() > -1) Catchment(
            id = "${getUserId()}",
            type = getCustomerId()
        ) else null

        // Builds a single cart line for the chosen article and quantity. The store is assigned
        // from the cached "userPincode", the same value getUserPincode returns, and a missing
        // selling price is sent as 0.0.
        return CreateCart(
            channel = "3.30.3",
            cartLines = listOf(
                CartLine(
                    articleId = articles.articleID.toString(),
                    catchmentType = catchmentType,
                    modelCode = modelCard.modelcode,
                    quantity = quantity.toLong(),
                    analytics = analytics,
                    source = "Sportivo",
                    diliveryEligibity = true
                )
            ),
            catchment = catchment,
            from = "ANDROID",
            assignStoreId = repository.userCacheDao().getValue("userPincode"),
            itemName = modelCard.productName,
            itemPrice = modelCard.sellingPrice?.toDouble() ?: 0.0,
            size = articles.sizeName
        )
    }

    // Publishes the load state to the base presenter's state consumer on the UI scheduler
    private fun emitState(loadState: LoadState) {
        // Each call adds its own disposable, so every addToCart leaves two state subscriptions
        // behind: LOADING plus either ERROR or COMPLETE.
        addDisposables(
            Observable.just(loadState)
                .observeOn(schedulers.ui())
                .subscribe(loadStateRelay) { error -> Timber.d(error) }
        )
    }

    /**
     * Reads the cache on every call; the same value is sent as pinCode in the Fb add-to-cart
     * event.
     */
    fun getUserPincode():String = repository.userCacheDao().getValue("userPincode")
}
