/*
 * Loads the shopper's cart through the repository on a background thread, maps it to a
 * CartViewModel and renders it on the UI thread. fetchCart checks the network, sends LOADING,
 * COMPLETE or ERROR states through setViewState, caches the cart id and then hands the model to
 * renderCart. renderCart stores copies of the model, pushes delivery type and coupon to the
 * repository, and then shows the cart, an error code or an empty-cart message. updateCartLine
 * loads one editable line and adds fields from the caller's product to it. Every subscription is
 * registered with the base presenter's disposables.
 */
package com.zalrador.evacustomer.home.scan.revamp.cart

import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import com.zalrador.evacustomer.common.data.entity.UserCache
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import io.reactivex.Observable
import app.checkout.CartRepository
import rx.SchedulerProvider
import app.res.ResourceIds
import app.analytics.util.CartMapper
import analytics2.AnalyticsEvent
import timber.log.Timber

class CartPresenter(view: CartScanView, private val schedulers: SchedulerProvider, repository: CartRepository) : BasePresenter<CartScanView, CartRepository>(view, repository) {
    private var cartModel: CartViewModel? = CartViewModel()
    private var cartSnapshot: CartViewModel? = null

    init {
        this.cartSnapshot = CartViewModel()
    }

    /**
     * Delivery type and coupon are pushed to the repository before any branch, so they are saved
     * even when the cart is empty or has an error.
     */
    private fun renderCart(model: CartViewModel?) {
        cartModel = model?.copy()
        cartSnapshot = model?.copy()
        repository.setDeliveryType(model?.deliveryType)
        repository.setCouponCode(model?.couponCode)
        // Example: a cartList of two items takes this branch and returns. An empty list with error
        // code "E1" shows that code. An empty list with no code shows the message for a logged-in
        // user or for a guest.
        if (model?.cartList.isNullOrEmpty().not()) {
            view.setButtonEnabled(false)
            model?.postalCode?.let {
                applyPostalCode(it)
            }
            view.showCart(model)
            view.setProgressVisible(false)
            return
        }
        // A blank or whitespace-only error code fails this check and falls through to the generic
        // empty-cart message.
        if (model?.errorDetails != null && !model.errorDetails?.errorCode.isNullOrBlank()) {
            view.showError(
                null, ResourceIds.emptyCartMessage,
                model.errorDetails?.errorCode
            )
            view.setProgressVisible(false)
            return
        }
        view.setProgressVisible(false)
        if (isLoggedIn)
            view.showError(
                null, ResourceIds.emptyCartMessage,
                ResourceIds.emptyCartLoggedIn.toString()
            )
        else
            view.showError(
                null, ResourceIds.emptyCartMessage,
                ResourceIds.emptyCartGuest.toString()
            )
    }

    /**
     * Wraps the state in a one-item Observable so loadStateConsumer gets it on the UI scheduler.
     * Publishing errors are dropped.
     */
    private fun setViewState(state: LoadState) {
        state.let { loadState ->
            val it = Observable.just(loadState)
                .observeOn(schedulers.ui())
                .subscribe(
                    loadStateConsumer,
                    { ignoreError(it) }
                )
            addDisposables(it)
        }
    }

    private fun ignoreError(error: Throwable) {
        // Errors while publishing the load state are ignored
    }

    private fun handleCartEvent(event: CartInstanceHolder.Listener) {
        when (event) {

        }
    }

    /**
     * The button is enabled here, and both the success and failure paths of fetchCart disable it
     * again.
     */
    fun refreshCart() {
        view.setButtonEnabled(true)
        fetchCart(isSessionActive)
    }

    fun applyPostalCode(pincode: String) {
        repository.saveUserPincode(pincode)
    }

    /**
     * Subscribes to events from the shared CartInstanceHolder instance. Stream errors are only
     * logged at debug level.
     */
    fun loadCart() {
        val it = CartInstanceHolder.getOrCreateInstance().events()
            .observeOn(schedulers.ui())
            .subscribe({ handleCartEvent(it) },
                { Timber.d(it) })
        addDisposables(it)
    }

    fun fetchCart(refresh: Boolean) {
        // When offline, no request is made. The analytics event is sent only for logged-in users.
        if (!view.isNetworkAvailable()) {
            view.showError(
                ResourceIds.offlineTitle,
                ResourceIds.errorMessage, null
            )
            if (isLoggedIn) {
                view.trackEvent(
                    AnalyticsEvent(memberName, null)
                )
            }
            return
        }
        // The doOn hooks publish each load state before the subscriber callbacks run. On success,
        // the cart id is cached under "carId_analytics" before rendering, and a null id is stored
        // as an empty string.
        val it = repository.checkoutCart(refresh)
            .map { CartMapper.toCartViewModel(it, null, null, null) }
            .subscribeOn(schedulers.backgroundThread())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                setViewState(LoadState.LOADING)
            }
            .doOnSuccess {
                setViewState(LoadState.COMPLETE)
            }
            .doOnError {
                setViewState(LoadState.ERROR)
            }
            .subscribe(
                { model ->
                    repository.cache.put(
                        UserCache(
                            "carId_analytics",
                            model?.cartId.orEmpty()
                        )
                    )
                    renderCart(model)
                    view.setButtonEnabled(false)
                },
                { e ->
                    view.setButtonEnabled(false)
                    Timber.tag("ScanGoMiniPresenter").d(e)
                    view.showError(
                        ResourceIds.errorTitle,
                        ResourceIds.errorMessage, null
                    )
                }
            )
        addDisposable(it)
    }

    /**
     * When offline, the message is shown without ever turning on the progress indicator.
     */
    fun updateCartLine(cartLineId: String, product: CartItem.CartProducts?) {
        if (!view.isNetworkAvailable()) {
            view.showError(null, ResourceIds.offlineTitle, null)
            return
        }
        view.setProgressVisible(true)
        // Fetches the editable line by id and maps it using the item code of its selected article.
        val it = repository.getEditCartItem(cartLineId)
            .map{
                CartMapper.toCartProducts(it,it.selectedArticleInfo?.itemCode) }
            .subscribeOn(schedulers.backgroundThread())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                setViewState(LoadState.LOADING)
            }
            .doOnSuccess {
                setViewState(LoadState.COMPLETE)
            }
            .doOnError {
                setViewState(LoadState.ERROR)
                // Progress is hidden both here and in the error callback, so a failure always
                // clears it.
                view.setProgressVisible(false)
            }
            .subscribe(
                { products ->
                    view.setProgressVisible(false)
                    // Fields from the caller's product are copied onto the mapped one. If product
                    // is null, the flag becomes false and the seller detail becomes null.
                    products?.let {
                        it.isDecathlon = product?.isDecathlon == true
                        it.sellerDetail = product?.sellerDetail
                        view.showProductUnavailable(it, product?.brandSize)
                    }
                },
                { e ->
                    view.setProgressVisible(false)
                    Timber.tag("ScanGoMiniPresenter").e(e, "L:86")
                }
            )
        addDisposable(it)
    }

    companion object
}
