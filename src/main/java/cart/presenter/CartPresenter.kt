/*
 * Loads the cart and submits cart-page updates through the repository, running each call on the io
 * scheduler and handing the result to the view on the main scheduler. Each request reports
 * LOADING, COMPLETE or ERROR through setRequestState, toggles the view's loading indicator and
 * registers its subscription with the base presenter. subscribeToEvents listens on the shared
 * event bus: an address-list event fills addressList, read back through getAddressList, and a
 * location event calls loadCart. submitCartUpdate builds the request from bundle extras and cached
 * values, and a successful update asks the view to refresh rather than showing the returned cart.
 */
package cart.presenter

import android.os.Bundle
import address.pincode.EventBus
import address.pincode.PincodePresenter
import analytics2.AnalyticsEvent2
import app.analytics.util.CartMapper
import app.checkout.CustomerRepository
import rx.SchedulerProvider
import timber.log.Timber
import app.res.ResourceIds2
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartFromCartPageRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartLineCatchment
import com.zalrador.evacustomer.common.data.entity.UserCache
import io.reactivex.Observable

class CartPresenter(
    view: CartView,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider,
) : BasePresenter<CartView, CustomerRepository>(view, repository) {
  companion object {
    /**
     * Tag for the Timber logs written when a load or an update fails.
     */
    val TAG = CartPresenter::class.java.simpleName
  }

  // An address list event stores the list from its extras; a location event reloads the cart.
  private fun dispatchEvent(
          event: EventBus.Event
      ) {
    // Event names other than these two are ignored.
    when (event.event) {
      "EVENT_GET_ADDRESS_LIST" -> {
        // An event without extras is dropped, and addressList keeps its previous value.
        val extras = event.extras ?: return
        // A bundle without this key yields null, which replaces any list stored earlier.
        addressList = extras.getParcelableArrayList("extra_address_list")
      }
      "EVENT_GET_LOCATION" -> loadCart()
    }
  }

  private var cartLines: ArrayList<CartLine>? = null
  private var addressList: ArrayList<CommonAddressViewModel>? = null

  fun getCartLines() = cartLines

  /**
   * Re-emits the state on the main scheduler, so loadStateConsumer gets it there from whichever
   * thread calls this; a failure is only logged.
   */
  fun setRequestState(requestState: LoadState) {
    val disposable =
        Observable.just(requestState)
            .observeOn(schedulers.main())
            .subscribe(loadStateConsumer, { Timber.d(it) })
    addDisposables(disposable)
  }

  /**
   * Each call adds one more subscription, so calling this twice would dispatch every event twice.
   */
  fun subscribeToEvents() {
    val disposable =
            EventBus.getInstance().events
                    .observeOn(schedulers.main())
                    .subscribe(
                            {event -> dispatchEvent(event)},
                            {throwable -> Timber.tag(PincodePresenter.TAG).e(throwable, "L:51")}
                    )
    addDisposables(disposable)
  }

  fun submitCartUpdate(events: Bundle) {
    val extraStoreId = events.getString("extra_store_id")
    val pinCode = events.getString("extra_pincode")
    val extraCartId = events.getString("extra_cart_id")
    val userId = userId
    var updateCartLineCatchment: UpdateCartLineCatchment? = null
    // A userId of -1 or below leaves the catchment null, and the request goes out without one.
    if (userId > -1) updateCartLineCatchment = UpdateCartLineCatchment(userId.toInt(), customerId)
    // A missing store id extra is written as the text "null", because the string template renders
    // null that way.
    repository.cache.put(UserCache("guest_user_insideStore", "$extraStoreId"))
    // Nothing is added to this list, so the request carries no cart lines.
    val updateCartLines = ArrayList<UpdateCartFromCartPageRequest.UpdateCartLines>()
    val couponCode = repository.getCouponCode()
    val deliveryType = repository.getDeliveryType()
    // A cached pincode that is not a whole number also falls back to the default pincode.
    val pinCodeInt: Int = repository.cache.getString("userPincode").takeIf { it.isNotBlank() }?.toIntOrNull() ?: 560001
    val request =
        UpdateCartFromCartPageRequest(
            "3.30.3",
            updateCartLines,
            "ANDROID",
            updateCartLineCatchment,
            couponCode,
            deliveryType,
            extraStoreId,
            pinCodeInt
        )
    // A missing cart id extra is passed on as null.
    submitUpdatedCart(request, extraCartId)
  }

  fun getAddressList(): ArrayList<CommonAddressViewModel>? {
    return addressList
  }

  fun loadCart() {
    // When offline, no request is made and the loading indicator is left as it is; only a
    // logged-in user gets an analytics event.
    if (!view.isNetworkAvailable()) {
      if (isLoggedIn) {
        view.sendEvent(
            AnalyticsEvent2.create(memberName, null)
        )
      }
      return
    }

    view.setLoading(true)

    // Each doOn hook goes through setRequestState, which posts the state again on the main
    // scheduler.
    val single =
            repository.getCartWithCatchment()
                    .map { CartMapper.toCartViewModel(it, null, null, null) }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                    .doOnSubscribe { setRequestState(LoadState.LOADING) }
                    .doOnSuccess { setRequestState(LoadState.COMPLETE) }
                    .doOnError { setRequestState(LoadState.ERROR) }

    val disposable =
            single.subscribe(
                    {model ->
                      view.setLoading(false)
                      // Caches the cart id for analytics, or an empty string when the model has
                      // none.
                      repository.cache.put(
                              UserCache(
                                      "carId_analytics", model?.cartId ?: ""))
                      view.showCart(model)
                    },
                    {throwable ->
                      Timber.tag(TAG).d(throwable)
                      view.setLoading(false)
                      // A failed load shows the generic error resource through showItemCount.
                      view.showItemCount(ResourceIds2.genericError)
                    }
            )
    addDisposable(disposable)
  }

  /**
   * The mapped cart is discarded; on success refreshCart lets the view reload the cart itself.
   */
  private fun submitUpdatedCart(
      request: UpdateCartFromCartPageRequest,
      cartId: String?
  ) {
    view.setLoading(true)

    val single =
            repository
                    .updateCartFromCartPage(request, cartId)
                    .map { CartMapper.toCartViewModel(it, null, null, null) }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                    .doOnSubscribe { setRequestState(LoadState.LOADING) }
                    .doOnSuccess { setRequestState(LoadState.COMPLETE) }
                    .doOnError { setRequestState(LoadState.ERROR) }

    val disposable =
            single.subscribe(
                    {
                      view.setLoading(false)
                      view.refreshCart()
                    },
                    {throwable ->
                      Timber.tag(TAG).e(throwable, "L:158")
                      view.showItemCount(ResourceIds2.genericError)
                      view.setLoading(false)
                    }
            )
    addDisposable(disposable)
  }
}
