package app.analytics4

import android.location.Location
import android.os.Bundle
import analytics2.AnalyticsEvent2
import app.analytics.util.AppUtils
import app.analytics.util.CartMapper
import app.analytics.util.DebugLog
import app.analytics4.AnalyticsTracker.ScanEvent
import app.checkout.CustomerRepository
import app.res.AppConfig
import app.res.ResourceIds
import rx.SchedulerProvider
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.cart.CartItem.CartOtherArticleInfo
import com.zalrador.evacustomer.common.data.dto.cart.CartItem.CartProducts
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartFromCartPageRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartLine
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartLineCatchment
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlin.collections.arrayListOf
import kotlin.collections.listOf
import timber.log.Timber

/**
 * Presenter for the cart and in-store screens. It fetches and updates the cart, resolves which
 * store the user is standing in, and reacts to scan events. Each request runs on the io scheduler
 * and delivers its result on the ui scheduler. Every subscription is registered with
 * addDisposables, so the base presenter owns its lifetime.
 */
class CartPresenter(
  view: ErrorDialogHelper,
  repository: CustomerRepository,
  private val schedulers: SchedulerProvider
) : BasePresenter<ErrorDialogHelper, CustomerRepository>(view, repository) {

  companion object {
    /**
     * Tag used for the Timber debug and error logs written by this presenter.
     */
    val TAG = CartPresenter::class.java.simpleName
  }

  /**
   * Latest cart returned by the server, replaced in applyCartModel after every successful cart
   * call. Its couponCode and cartId feed requestCartPageUpdate, and its being non-null decides
   * whether modifyCartItem sends removal analytics.
   */
  private var cartModel: CartViewModel? = CartViewModel()
  /**
   * Stays null until loadAppSetting delivers a parsed setting or setAppSetting is called.
   */
  private var appSetting: GenericAppSettingResponse? = null
  /**
   * Second copy of the same response that cartModel receives, written only in applyCartModel.
   */
  private var cartModelCopy: CartViewModel? = CartViewModel()


  fun updatePincode(pincode: String) {
    repository.savePinCode(pincode)
  }

  /**
   * Offline, no request is made: the user gets a no-internet message, and logged-in users also
   * send a noInternetStore event. isAutoNavigate is not read here.
   */
  fun loadCart(isAutoNavigate: Boolean) {
    if (view.isNetworkAvailable()) {

      // subscribeOn(io) runs the fetch and mapping off the main thread, and observeOn(ui) delivers
      // the callbacks on the main thread so they can touch the view.
      val disposable = repository.getCartWithCatchment()
        .map {
          CartMapper.toCartViewModel(it, null, null, null)
        }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .doOnSubscribe { setRequestState(LoadState.LOADING) }
        .doOnSuccess { setRequestState(LoadState.COMPLETE) }
        .doOnError { setRequestState(LoadState.ERROR) }
        .subscribe({
          // Caches the cart id for analytics, or an empty string when the mapped cart or its id is
          // null.
          repository.cache.put(UserCache("carId_analytics", it?.cartId ?: ""))
          this.applyCartModel(it)
          DebugLog.w("Cart Success")

        }, {
          // Stops the pull-to-refresh spinner before the error is shown, because applyCartModel is
          // never reached on this path.
          view.setRefreshing(false)
          Timber.tag(TAG).d(it)
          view.showError(ResourceIds.genericErrorMessage, ResourceIds.genericErrorTitle)
        })
      addDisposables(disposable)


    } else {
      view.showMessage(ResourceIds.noInternetMessage)
      if (isLoggedIn) view.sendEvent(AnalyticsEvent2.factory.noInternetStore(memberName, null))
    }
  }

  /**
   * Every successful cart response passes through here. The cart is stored first, then delivery
   * type and coupon code are persisted, so getDeliveryType and later update requests use the
   * server's values. After that the screen is chosen.
   */
  private fun applyCartModel(model: CartViewModel?) {
    cartModel = model?.copy()
    cartModelCopy = model?.copy()
    repository.setDeliveryType(model?.deliveryType)
    repository.setCouponCode(model?.couponCode)

    fun isErrorCode() =
      !model?.errorDetails?.errorCode.isNullOrBlank()

    // The "== true" turns a null model or null list into false. A null response therefore shows
    // the empty cart, just as an empty list does.
    val hasCartItems = model?.cartList?.isNotEmpty() == true

    when {
      !hasCartItems -> {
        view.setRefreshing(false)
        view.showEmptyCart()
      }
      model != null && model.cartList?.isNotEmpty() == true -> {
        view.setRefreshing(false)
        // The cart's postal code, when present, becomes the saved pincode.
        model.postalCode?.let { updatePincode(it) }
        view.showCartItems(model)
      }
      isErrorCode() -> {
        view.setRefreshing(false)
        view.showSplitError()
      }
      else -> {
        view.setRefreshing(false)
        if (isLoggedIn) view.onError(ResourceIds.genericErrorMessage) else view.onError(ResourceIds.genericErrorMessage)
      }
    }
  }

  /**
   * Reads the catalogue-mode setting JSON. When its shouldShow flag is false, the
   * app-notice-product JSON is fetched instead and used. A parse or network failure is only
   * logged, and appSetting keeps its previous value.
   */
  fun loadAppSetting() {
    val disposable = repository.getCatalogueModeAndroidValue()
      .map { Gson().fromJson(it, GenericAppSettingResponse::class.java) }

      .flatMap { response ->
        if (response.shouldShow)
          Single.just(response)
        else
          repository.getAppNoticeProduct().map {
            Gson().fromJson(it, GenericAppSettingResponse::class.java)
          }
      }

      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .subscribe(
        {
          it?.let {
            setAppSetting(it)
          }
        },
        { Timber.e(it, "Please check wcms for wrong gson") }
      )
    addDisposables(disposable)
  }

  fun setRfidEnabled(isEnabled: Boolean) {
    repository.appPreferences.setRfid(isEnabled)
  }


  fun clearCoupon() = repository.appPreferences.setSelectedCoupon(null)

  /**
   * A missing or blank "extra_store_id" continues at once with the bundle. A fetch error also
   * continues, while an inactive store stops the flow with a not-active message instead.
   */
  fun loadStoreFromBundle(bundle: Bundle?) {
    val extraStoreId = bundle?.getString("extra_store_id")
    if (extraStoreId.isNullOrBlank()) {
      view.onStoreLoaded(bundle)
    } else {
      val disposable = repository.getStore(extraStoreId)
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribe(
          {
            if (it.isActive) {
              // "-1" is the placeholder id applyNearestStore saves when no store matches. An
              // active store with that id is not saved, but the flow still continues.
              if (it.id.toLong() > -1) {
                repository.saveStoreSelection(it)
                HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("INSIDE_STORE_CHANGED", null))
              }
              view.onStoreLoaded(bundle)
            } else {
              view.showStoreNotActive()
            }
          },
          {
            view.onStoreLoaded(bundle)
          })

      addDisposables(disposable)
    }
  }

  /**
   * Looks the store name up by memberName. On failure a null name is still passed to showLocation,
   * so the screen always gets a callback.
   */
  fun loadInsideStore(emailNotVerified: Boolean) {
    DebugLog.w("InsidestoreId  $memberName")
    val disposable = repository.getStoreNameById(memberName)
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .doOnSubscribe { setRequestState(LoadState.LOADING) }
      .doOnError { setRequestState(LoadState.ERROR) }
      .doOnSuccess { setRequestState(LoadState.COMPLETE) }
      .subscribe(
        { view.showLocation(it, emailNotVerified) },
        {
          Timber.tag(TAG).d(it)
          view.showLocation(null, emailNotVerified)
        })
    addDisposables(disposable)
  }

  fun isRfidEnabled() = repository.appPreferences.isRfid()
  fun getAppSetting() = appSetting


  fun getDeliveryType(): String {
    val deliveryType = repository.getDeliveryType()
    // When no delivery type is saved, home delivery is used.
    return deliveryType ?: "HOME_DELIVERY"
  }

  /**
   * A null location stores the text "null" for both coordinates, because toString on a null Double
   * yields that string.
   */
  fun updateLocationCoordinates(location: Location?) {
    repository.appPreferences.setLatitude(location?.latitude.toString())
    repository.appPreferences.setLongitude(location?.longitude.toString())
  }

  /**
   * On failure, applyNearestStore receives a null list, which saves the placeholder store and
   * shows a blank location.
   */
  fun loadNearbyStores(location: Location?) {
    val disposable = repository.getAllStores()
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .doOnSubscribe { setRequestState(LoadState.LOADING) }
      .doOnError { setRequestState(LoadState.ERROR) }
      .doOnSuccess { setRequestState(LoadState.COMPLETE) }
      .subscribe(
        { stores -> stores?.let { applyNearestStore(AppUtils.castList(it, Store::class.java), location) } },
        {
          Timber.tag(TAG).d(it)
          applyNearestStore(null, location)
        }
      )
    disposable.let { addDisposables(it) }
  }


  /**
   * Picks the closest active store whose GPS radius contains the user. Distances come from
   * Location.distanceTo in metres, starting from a 100000 m ceiling. Example: store A is 80 m away
   * with radius 100, and store B is 50 m away with radius 40. B fails its radius, so A is chosen.
   */
  private fun applyNearestStore(storeList: List<Store?>?, location: Location?) {
    var nearestName = ""
    val selectedStore = Store().apply {
      id = "-1"
      catchmentType = ""
    }
    var rfID = false
    var shortestDistance = 100000f
    val userLocation = location
    // With no location or no stores, the placeholder store (id "-1", empty catchment) is saved and
    // a blank location is shown.
    if (userLocation == null || storeList.isNullOrEmpty()) {
      repository.saveStoreSelection(selectedStore)
      view.showLocation("", false)
      return
    } else {
      // A mock location that the config does not allow writes placeholder values straight to the
      // cache and returns early. The rfid flag and experience flag are left unchanged.
      if (userLocation.isFromMockProvider && !AppConfig.mockLocationAllowed) {
        repository.cache.put(UserCache("insideStore", "-1"))
        repository.cache.put(UserCache("catchmentType", ""))
        view.showLocation("", false)
        return
      }
      // Stores with a latitude of zero or below, and inactive stores, are never considered.
      for (store in storeList.filterNotNull().filter { it.gpsLatitude > 0 && it.isActive }) {
        val gprRadius = store.gpsRadius
        val storeLocation = Location("?")
        storeLocation.latitude = store.gpsLatitude
        storeLocation.longitude = store.gpsLongitude
        val distance = userLocation.distanceTo(storeLocation)
        // The strict "<" keeps the first store found when two are equally distant.
        if (distance <= gprRadius && distance < shortestDistance) {
          nearestName = store.name
          selectedStore.id = store.id
          selectedStore.catchmentType = store.catchmentType
          rfID = store.rfid
          shortestDistance = distance
        }
      }
    }
    // After a match, or when nothing is in range, the selection, experience flag and rfid flag are
    // written. The rfid flag falls back to false when no store matched.
    repository.saveStoreSelection(selectedStore)
    repository.appPreferences.setUserExperienceChanged(hasMemberChanged(userId))
    repository.appPreferences.setRfid(rfID)
    // Records whether the location came from a matched store ("Store") or only from GPS ("GPS").
    repository.cache.put(UserCache("locationSrc", if (nearestName.isNotBlank()) "Store" else "GPS"))
    view.showLocation(nearestName, false)
  }


  fun showDeliveryOptions() {
    if (!repository.isInventoryLoaded()) {
      view.showInventoryLoading()
    } else {
      view.showInventoryReady()
    }
  }

  fun setAppSetting(appSetting: GenericAppSettingResponse?) {
    this.appSetting = appSetting
  }

  /**
   * Routes a scan event by its event string, and unknown events are ignored.
   * "ACTION_REFRESH_AFTER_PAYMENT" reloads the cart, passing isSessionActive as isAutoNavigate.
   */
  fun handleProductEvent(productEvents: ScanEvent) {

    when (productEvents.event) {
      "ACTION_RESUME_CAMERA_FROM_MINI_PRODUCT_DETAILS" -> view.onCameraResume()
      "ACTION_REFRESH_AFTER_PAYMENT" -> loadCart(isSessionActive)

      "ACTION_DELETE_FROM_MINI_SCAN_GO" -> productEvents.args?.getParcelable<CartProducts>("EXTRA_CART_PRODUCT_ITEM").also {
        // The product may be null here, in which case the delete request carries a null line id.
        modifyCartItem(it, ModifyCartItemRequest(listOf(it?.cartLineId))) }

      "ACTION_STOPE_CAMERA_FROM_MINI_PRODUCT_DETAILS" -> view.onCameraStop()

      "ACTION_UPDATE_SCAN_GO_MINI_SIZE" -> {
        val orderLine = productEvents.args?.getString("extra_order_line")
        val cartLineId = productEvents.args?.getString("extra_cart_line_id")
        // Bundle.getInt returns 0 for a missing key, so quantity is null only when args itself is
        // null. The same holds for getBoolean, which returns false.
        val quantity = productEvents.args?.getInt("EXTRA_CART_QUANTITY")
        val isDecathlon= productEvents.args?.getBoolean("extra_is_decathlon")
        val sellerId= productEvents.args?.getString("extra_seller_id")

        val product = productEvents.args?.getParcelable<CartOtherArticleInfo>("GET_SELECTED_PRODUCT")
        product?.let {
          if (orderLine != null
            && cartLineId!=null
            && quantity!=null) {
            // The update is sent only when the product, order line, cart line id and quantity are
            // all present.
            view.updateScanGoMini(it, cartLineId, orderLine, quantity, isDecathlon?:false, sellerId)
          }
        }
      }
      "ACTION_DISMISS_DIALOG" -> view.dismissDialog(productEvents.args)
      "ACTION_PRODUCT_ADDED" -> view.onProductAdded(productEvents.args)
      "ACTION_BAG_ADDED" -> view.onBagAdded(productEvents.args)
      "ACTION_QR_CODE_ERROR" -> view.onQrCodeError()
      "ACTION_UPDATE_SCAN_GO_MINI_QUANTITY" -> updateCartProductQuantity(
        productEvents.args?.getParcelable<CartProducts>(
          "EXTRA_CART_PRODUCT_ITEM"
        )!!,
        productEvents.value
      )
      else -> {
      }
    }
  }

  /**
   * The try/catch keeps this subscription alive. An exception thrown inside onNext, such as the
   * "!!" on a missing cart product, would otherwise end the event stream.
   */
  fun observeProductEvents() {
    val disposable = AnalyticsTracker.getInstance().getEvents()
      .observeOn(schedulers.ui())
      .subscribe({
        try {
          handleProductEvent(it)
        } catch (e: Exception) {
          Timber.e(e, "L:74")
        }
      }, {
        Timber.e(it, "L:74")
      })
    addDisposables(disposable)
  }

  /**
   * Offline, this returns silently with no message. The removal analytics are sent right after the
   * request starts, before its result is known, using a quantity of 0 when the product is null.
   */
  fun modifyCartItem(cartProduct: CartProducts?, modifyCartLineReq: ModifyCartItemRequest) {
    if (!view.isNetworkAvailable()) return
    kotlin.run {
      requestCartItemModify(modifyCartLineReq)
      if (cartModel != null) {
        view.sendEvent(AnalyticsEvent2.factory.deleteCartProduct(cartProduct, userId))
        view.trackRemoval(AnalyticsEvent2.factory.removeFromCart(cartProduct, cartProduct?.quantity ?: 0))
      }
    }
  }

  /**
   * Sends the new quantity as a single cart-page line. finalPrice.toInt() drops any fraction, so
   * 499.9 becomes 499. A catchment is attached only when userId is above -1.
   */
  fun updateCartProductQuantity(cartProduct: CartProducts, newQuantity: Int) {
    kotlin.run {
      if (!view.isNetworkAvailable()) {
        view.showMessage(ResourceIds.noInternetMessage)
        if (isLoggedIn) view.sendEvent(AnalyticsEvent2.factory.noInternetStore(memberName, null))
        return
      } else {
        view.showLoading(true)
        val line = UpdateCartFromCartPageRequest.UpdateCartLines(
          cartProduct.isDecathlon,
          cartProduct.sellerDetail?.sellerId ?: "", // sellerId code
          cartProduct.itemCode ?: "",  // itemCode
          cartProduct.lineType,  // lineType
          cartProduct.modelCode?.toInt() ?: 0,  // modelCode,
          newQuantity,
          cartProduct.finalPrice.toInt()
        )
        val lines = arrayListOf(line)
        val customeridNumber = userId
        val catchment = if (customeridNumber > -1) UpdateCartLineCatchment(customeridNumber.toInt(), customerId) else null
        val couponCode = cartModel?.couponCode
        val deliveryType = getDeliveryType()
        // A cached "userPincode" that is not a number, including an empty value, falls back to the
        // default pincode.
        val pincode = repository.cache.getString("userPincode").toIntOrNull() ?: 560001
        // The request carries fixed version and platform values along with the current coupon and
        // delivery type.
        requestCartPageUpdate(UpdateCartFromCartPageRequest("3.30.3", lines, "ANDROID", catchment, couponCode, deliveryType, null, pincode))
      }
    }
  }

  /**
   * The requested quantity is capped at the article's available stock: asking for 5 with 3
   * available sends 3. requestCartItemUpdate then checks the network again and rejects a blank
   * item code.
   */
  fun updateOtherArticle(cartProduct: CartOtherArticleInfo, cartLineId: String, lineType: String, productQuantity: Int, isFromCartActivity: Boolean, storeCatchment: String?) {
    kotlin.run {
      if (!view.isNetworkAvailable()) {
        view.showMessage(ResourceIds.noInternetMessage)
        if (isLoggedIn) view.sendEvent(AnalyticsEvent2.factory.noInternetStore(memberName, null))
        return
      } else {
        view.showLoading(true)

        val itemCode = cartProduct.itemCode
        val quantity = if (cartProduct.availableQuantity < productQuantity) cartProduct.availableQuantity else productQuantity
        val cartLine = UpdateCartLine(isFromCartActivity, storeCatchment, quantity, cartLineId, itemCode, lineType)
        val customerid = userId
        val catchment = if (customerid > -1) UpdateCartLineCatchment(customerid.toInt(), customerId) else null
        val request = UpdateCartItemRequest(cartLine, "ANDROID", "3.30.3")

        requestCartItemUpdate(request)
      }
    }
  }

  /**
   * Loads one cart line for editing. isDecathlon and sellerDetail are copied from the product
   * passed in, defaulting to false and null when it is absent.
   */
  fun loadCurrentProductDetails(cartLineId: String, cartProducts: CartProducts?) {
    if (!view.isNetworkAvailable()) {
      view.showMessage(ResourceIds.noInternetMessage)
      return
    }
    view.showLoading(true)
    val disposable: Disposable = repository.getEditCartItems(cartLineId)
      .map { CartMapper.toCartProducts(it, it.selectedArticleInfo?.itemCode) }
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .doOnSubscribe { setRequestState(LoadState.LOADING) }
      .doOnSuccess { setRequestState(LoadState.COMPLETE) }
      .doOnError {
        setRequestState(LoadState.ERROR)
        view.showLoading(false)
      }
      .subscribe(
        { response ->
          view.showLoading(false)
          response?.let {
            it.isDecathlon = cartProducts?.isDecathlon ?: false
            it.sellerDetail = cartProducts?.sellerDetail
            view.setProductDetails(it, cartProducts?.brandSize)
          }
        },
        {
          view.showLoading(false)
          Timber.tag(TAG).e(it, "L:86")
        })

    addDisposables(disposable)
  }

  /**
   * A blank or missing item code shows the empty-cart error, and no request is made.
   */
  private fun requestCartItemUpdate(request: UpdateCartItemRequest?) {
    if (!view.isNetworkAvailable()) {
      view.showMessage(ResourceIds.noInternetMessage)
      return
    }
    val itemCode = request?.cartLine?.itemCode
    if (itemCode.isNullOrBlank()) {
      view.onError(ResourceIds.emptyCartMessage)
      return
    }
    val disposable = repository.updateCartItem(request)
      .map { CartMapper.toCartViewModel(it, null, null, null) }
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .doOnSubscribe { setRequestState(LoadState.LOADING) }
      .doOnError { setRequestState(LoadState.ERROR) }
      .doOnSuccess { setRequestState(LoadState.COMPLETE) }
      .subscribe(
        {
          applyCartModel(it)
        }, {
        view.showLoading(false)
          Timber.tag(TAG).e(it, "L:158")
          view.showError(ResourceIds.genericErrorMessage, ResourceIds.genericErrorTitle)
        }
      )
    addDisposables(disposable)
  }

  /**
   * The cart id comes from the last applied cart model and is null if none has been loaded.
   */
  private fun requestCartPageUpdate(request: UpdateCartFromCartPageRequest?) {
    val cartId = cartModel?.cartId
    val disposable = repository.updateCartFromCartPage(request, cartId)
      .map { CartMapper.toCartViewModel(it, null, null, null) }
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .doOnSubscribe { setRequestState(LoadState.LOADING) }
      .doOnSuccess { setRequestState(LoadState.COMPLETE) }
      .doOnError { setRequestState(LoadState.ERROR) }
      .subscribe(
        {
          applyCartModel(it)
        }, {
          Timber.tag(TAG).e(it, "L:158")
          view.showError(ResourceIds.genericErrorMessage, ResourceIds.genericErrorTitle)
      }
      )
    addDisposables(disposable)
  }

  /**
   * The loading indicator is shown before the request. On success, the new cart is applied first
   * and then the result callback receives the same model.
   */
  private fun requestCartItemModify(request: ModifyCartItemRequest) {
    view.showLoading(true)
    val disposable = repository.modifyCartItem(request)
      .map { CartMapper.toCartViewModel(it, null, null, null) }
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .doOnSubscribe { setRequestState(LoadState.LOADING) }
      .doOnSuccess { setRequestState(LoadState.COMPLETE) }
      .doOnError { setRequestState(LoadState.ERROR) }
      .subscribe(
        { response ->
        applyCartModel(response)
         response?.let{
        view.showCartResult(it)
         }
        },
        {
          Timber.tag(TAG).e(it, "L:147")
          view.onError(ResourceIds.genericErrorMessage)
      }
      )
    addDisposables(disposable)
  }

  /**
   * doOnSubscribe callbacks run on the subscribing thread, so the state is re-emitted on the ui
   * scheduler. This ensures loadStateConsumer always runs on the main thread.
   */
  fun setRequestState(requestState: LoadState) {
    val disposable = Observable.just(requestState)
      .observeOn(schedulers.ui())
      .subscribe(loadStateConsumer) { Timber.d(it) }
    addDisposables(disposable)
  }

  /**
   * Reloads the cart, passing isSessionActive as isAutoNavigate.
   */
  fun refreshCart() {
    loadCart(isSessionActive)
  }
}
