/*
 * Drives the home screen: repository calls run as Rx streams on the io scheduler, results are
 * delivered on the ui scheduler, and the HomeView is told what to show. Every subscription is
 * handed to addDisposable or addDisposables on the base presenter. Methods share state through
 * fields (addressList, cartCount, hasScanGo, the push primer pair) and through cache keys such as
 * "userPincode", "locationSrc", "carId" and "insideStore", which several methods read and write.
 * Location updates pass through a freshness check, an optional store download and persist step,
 * and then a nearest-store match that is written back to the cache. String events from
 * HomeAnalytics, subscribed in observeEvents, are routed by handleEvent to view navigation or
 * presenter actions.
 */
package com.zalrador.evacustomer.home

import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.format.DateUtils
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.OptinResponse
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import com.zalrador.evacustomer.common.data.dto.omsNotification.NotifyMeRequest
import com.zalrador.evacustomer.common.data.dto.searchAnimation.SearchBarAnimation
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.common.data.entity.UserCache
import app.res.AppConfig
import app.res.ResourceIds2
import app.checkout.CustomerRepository
import app.home2.HomeTracker
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.user.profile.UserProfileUpdate
import retrofit2.HttpException
import rx.SchedulerProvider
import app.ui2.DurationUnit
import app.ui2.HomeView
import app.analytics.util.AppUtils
import java.io.IOException
import java.util.Date

/**
 * Presenter bound to one HomeView and one CustomerRepository; memberName, cardNumber,
 * isSessionActive and isLoggedIn come from BasePresenter.
 */
class HomePresenter(view: HomeView, private val schedulers: SchedulerProvider, repository: CustomerRepository) : BasePresenter<HomeView, CustomerRepository>(view, repository) {

    /**
     * Last known cart line count. It is set by refreshCartCount and the UPDATE_CART_COUNT event,
     * reset to 0 when there is neither a session nor a cart id, and read through getCartCount.
     */
    private var cartCount: Long = 0
    /**
     * True only when the last fetched cart had a non-empty scanGoProductList. It keeps its
     * previous value when the device is offline or the fetch fails.
     */
    var hasScanGo = false
    /**
     * Null means the addresses have not been loaded, or were cleared by CLEAR_ADDRESS_LIST. An
     * empty list means they were loaded and none exist. refreshPinCode relies on this difference
     * to decide whether to fetch.
     */
    var addressList: ArrayList<CommonAddressViewModel>? = null
    var isFirstLoad = true
        private set
    /**
     * Read once at construction, so getFeatureEnabledValue does not see later changes to the
     * preference.
     */
    private val featureEnabled = repository.appPreferences.isExpeLocationStripShown()
    /**
     * Starts as a bare 24. After loadPushPrimer succeeds it holds the configured time multiplied
     * by intervalUnit.millis.
     */
    var pushPrimerInterval = 24L
    /**
     * Replaced only when the push primer response type matches one of the spellings listed there;
     * otherwise the previous unit is kept.
     */
    var intervalUnit = DurationUnit.HOURS

    companion object {
        const val DEFAULT_SPAN = 8
    }

    /**
     * On success, or on any error except HTTP 409 (Conflict), this moves on to loadOptinStatus. A
     * 409 starts registerOmsUser instead, which also ends in loadOptinStatus, so every outcome
     * reaches the opt-in check.
     */
    private fun verifyOmsUser(omsToken: String) {
        repository.modifyOmsUser(omsToken)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                loadOptinStatus()
            }) { throwable ->
                if (throwable is HttpException && throwable.code() == 409) {
                    registerOmsUser()
                } else {
                    loadOptinStatus()
                }
            }
            .apply { addDisposable(this) }
    }

    /**
     * Runs only after stores have been persisted. Recording the download date here makes later
     * location updates treat the stored list as fresh today.
     */
    private fun applyStoreLocation(stores: List<Store?>, location: Location?) {
        repository.appPreferences.setStoreDownloadDate()
        updateInsideStore(stores, location)
    }

    /**
     * The network check comes before the null check, so the offline toast appears even when args
     * is null. When the bundle lacks a key, pincode and email fall back to the cached user values.
     */
    private fun handleNotifyAction(args: Bundle?) {
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.offlineMessage)
            return
        }
        if (args == null) return
        val artId = args.getString("extra_art_id", "")
        val pincode = args.getString("extra_pincode", repository.cache.getString("userPincode"))
        val email = args.getString("extra_email", repository.cache.getString("UserEmail"))
        // A blank cached surname is sent as null rather than as an empty string.
        val lastName = if (repository.cache.getString("SurName").isBlank()) {
            null
        } else {
            repository.cache.getString("SurName")
        }
        // Built with fixed platform and app version strings and the product id taken from the
        // bundle.
        val request = NotifyMeRequest(artId, "ANDROID", email, pincode, "3.30.3", lastName)
        repository.notifyMe(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // Runs only on success. Failures are only logged and give the user no feedback.
                showNotifyResult(args)
            }, { throwable -> timber.log.Timber.d(throwable) })
            .apply { addDisposable(this) }
    }

    /**
     * Reads product details from the same bundle the notify request came from. If a key is missing
     * it uses "", then sends both tracking events and shows the notifyMe message through
     * view.onError.
     */
    private fun showNotifyResult(args: Bundle) {
        val modelCode = args.getString("extra_model_code", "")
        val productName = args.getString("EXTRA_PRODUCT_NAME", "")
        val sizeName = args.getString("EXTRA_SIZE_NAME", "")
        val colorName = args.getString("EXTRA_COLOR_HEX", "")
        view.sendEvent(TrackingEvent.factory.notifyMeClicked(modelCode, productName, sizeName, colorName))
        view.sendTrackedEvent(AnalyticsEvent2.factory.notifyMe(productName))
        view.onError(ResourceIds2.notifyMeMessage)
    }

    /**
     * Either outcome continues to loadOptinStatus, so a failed registration does not block the
     * rest of startup.
     */
    private fun registerOmsUser() {
        repository.registerOmsUser()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // A null registrationId is stored as "". initOmsUser treats that as blank, so
                // registration is tried again on its next call.
                repository.cache.put(UserCache("pref_oms_token", it.registrationId ?: ""))
                loadOptinStatus()
            }) {
                loadOptinStatus()
            }
            .apply { addDisposable(this) }
    }

    /**
     * Runs inside Completable.fromAction on the io scheduler when called from refreshStoreData.
     */
    private fun syncStoreData() {
        repository.clearUserSession()
    }

    private fun onStoreSyncDone() {
        view.showProgress()
    }

    /**
     * When addresses are cached, the first address's pincode is used. savePincode returns Unit, so
     * the let expression is non-null exactly when that pincode exists. Example: addressList = []
     * makes getOrNull(0) null, so the code falls through to the network fetch.
     */
    fun refreshPinCode() {
        if (this.addressList != null) {
            val defaultAddress = addressList?.getOrNull(0)
            if (defaultAddress?.pinCode?.let { savePincode(it, "Address") } != null) {
                val catchment = getUserPincode()
                view.showPincodeZone(null, catchment)
                return
            }
        }
        repository.getCatalogueModeAndroid()
            .map(AddressListMapper)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ addressList: ArrayList<CommonAddressViewModel>? ->
                if (addressList != null && !addressList.isEmpty()) {
                    // Caches the fetched list so the next call can answer without the network.
                    this.addressList = addressList
                    // If the first address has no pincode, nothing is saved, but the zone is still
                    // shown with the pincode already in the cache.
                    addressList[0].pinCode?.let { savePincode(it, "Address") }
                    val catchment = getUserPincode()
                    view.showPincodeZone(null, catchment)
                } else {
                    // An empty list marks the addresses as loaded with none found, and the view is
                    // asked for location permission instead.
                    this.addressList = ArrayList()
                    view.requestLocationPermission()
                }
            }, { throwable ->
                view.requestLocationPermission()
                // A failed fetch also falls back to the location permission request, and the error
                // is logged.
                timber.log.Timber.tag("HomePresenter").e(throwable, "L:184")
            })
            .apply { addDisposable(this) }
    }

    /**
     * The fetch is skipped only when there is no session and no cached cart id. A guest with a
     * stored cart id still fetches. The count is passed to view.updateTimestamp.
     */
    fun refreshCartCount() {
        if (!super.isSessionActive && repository.cache.getString("carId").isBlank()) {
            cartCount = 0
            view.updateTimestamp(0L)
            return
        }
        repository.getCartById(repository.cache.getString("carId"))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // A null cart leaves both cartCount and the view unchanged.
                if (it != null) {
                    cartCount = it.totalLineCount.toLong()
                    view.updateTimestamp(it.totalLineCount.toLong())
                }
            }) { timber.log.Timber.d(it) }
            .apply { addDisposable(this) }
    }

    fun checkScanGoCart() {
        // Returns silently when offline, so hasScanGo keeps its old value.
        if (!view.isNetworkAvailable()) return
        repository.getCartWithCatchment()
            .map { it as CartViewModel }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ cartViewModel ->
                hasScanGo = !(cartViewModel == null || cartViewModel.scanGoProductList.isNullOrEmpty())
                // A cart id is stored only when none is cached, so an existing "carId" is never
                // replaced. A null cart stores "".
                if (repository.cache.getString("carId").isBlank()) {
                    repository.cache.put(UserCache("carId", cartViewModel?.cartId ?: ""))
                }
            }) { throwable -> timber.log.Timber.d(throwable) }
            .apply { addDisposable(this) }
    }

    fun getCartCount(): Long = cartCount

    fun getUserPincode(): String = repository.cache.getString("userPincode")

    fun getCatchmentPincode(): String = repository.cache.getString("catchmentPincode")

    fun isUserLoggedIn(): Boolean = repository.isLoggedIn()

    fun isLocationEnabled(): Boolean = repository.isInventoryLoaded()

    /**
     * Returns the value captured when the presenter was built.
     */
    fun getFeatureEnabledValue(): Boolean = featureEnabled

    /** The wishlist count under the toolbar title is shown only to a signed-in user. */
    fun isWishlistCountEnabled(): Boolean = isSessionActive

    fun inAppUpdateUiClickEvent() {
        view.sendTrackedEvent(AnalyticsEvent2("InApp_Update_Restart", null))
    }

    /** The signed-in user's details; null without a session. */
    fun getSession(): SessionUser? = if (isSessionActive) {
        // Combines the repository's email and mobile, the base presenter's memberName and
        // cardNumber, and the cached location source.
        SessionUser(repository.getUserEmail(), repository.getUserMobile(), memberName, cardNumber, repository.cache.getString("locationSrc"))
    } else {
        null
    }

    /** Keeps the device's notification status for the signed-in session in the user cache. */
    fun updateSessionStatus(sessionManagement: SessionManagement) {
        repository.cache.put(UserCache("notificationStatus", sessionManagement.notificationStatus))
    }

    /**
     * Emitted items are ignored; only errors are logged.
     */
    fun loadSports() {
        repository.getFavouriteSports()
            .flatMapPublisher { it as org.reactivestreams.Publisher<*> }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ }, { timber.log.Timber.d(it) })
            .apply { addDisposables(this) }
    }

    /**
     * Sends the state to the base presenter's loadStateConsumer on the ui scheduler, so callers
     * can use it from any thread.
     */
    fun setRequestState(requestState: BasePresenter.LoadState) {
        Observable.just(requestState)
            .observeOn(schedulers.ui())
            .subscribe(loadStateConsumer, { throwable -> timber.log.Timber.d(throwable) })
            .apply { addDisposables(this) }
    }

    fun saveLocationCoords(location: Location?) {
        repository.appPreferences.setLatitude("${location?.latitude}")
        repository.appPreferences.setLongitude("${location?.longitude}")
    }

    override fun start() {
        super.start()
        // The page config request runs on every start, after the base presenter's own start work.
        loadPageConfig()
    }

    fun loadSelectedStore() {
        // The store is looked up by the base presenter's memberName.
        repository.getStore(super.memberName)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ store ->
                if (repository.cache.getString("userPincode").isEmpty()) {
                    // The store's postal code fills the pincode only when none is cached, so a
                    // pincode chosen by the user or from GPS is kept.
                    repository.cache.put(UserCache("userPincode", store.postalCode))
                    repository.cache.put(UserCache("locationSrc", "Store"))
                }
                view.showToast(store.name)
                // Asks other home screens to refresh through the HomeTracker event bus.
                HomeTracker.getInstance().post(HomeTracker.HomeEvent("ACTION_HOME_FRAGMENT_REFRESH", null))
            }, {
                // On failure the user is marked as not inside any store, and the pincode zone
                // opens with an empty pincode.
                repository.cache.put(UserCache("insideStore", "-1"))
                view.showPincodeZone(null, "")
            })
            .apply { addDisposable(this) }
    }

    /**
     * A count of 0 forces a download. The count is replaced by 0 when the download date is -1
     * (never downloaded, or forced by refreshStoreData) or is not today. Example: a date from
     * yesterday with 120 stored stores gives counter 0, so the list is fetched again. Otherwise
     * counter > 0 reads the stored stores. The Boolean in the pair records whether the list came
     * from a download.
     */
    fun onLocationUpdated(location: Location?) {
        saveLocationCoords(location)
        val cachedLastEtag = repository.appPreferences.getStoreDownloadDate()
        var storesSingle = repository.countStores()
        if (cachedLastEtag > -1L) {
            if (!DateUtils.isToday(cachedLastEtag)) {
                storesSingle = Single.just(0L)
            }
        } else {
            storesSingle = Single.just(0L)
        }
        storesSingle
            .flatMap { counter: Long ->
                if (counter > 0) {
                    Single.zip(Single.just(false), repository.getAllStores()) { a, b -> Pair(a, b) }
                } else {
                    Single.zip(Single.just(true), repository.getCountryStates()) { a, b -> Pair(a, b) }
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ pair: Pair<Boolean, List<Store?>> ->
                if (pair.first) {
                    // Downloaded stores are persisted by syncStores, which also runs
                    // updateInsideStore once the save ends. The call below computes the inside
                    // store right away from the same list.
                    pair.second?.let { syncStores(it, location) }
                }
                // Converts the list to a typed List<Store> for updateInsideStore.
                val stores = AppUtils.castList(pair.second, Store::class.java)
                updateInsideStore(stores, location)
            }, { ex: Throwable ->
                timber.log.Timber.tag("HomePresenter").e(ex, "L:188")
                // On any error, a null list makes updateInsideStore reset "insideStore" to "-1".
                updateInsideStore(null, location)
            }).apply { addDisposable(this) }
    }

    fun syncCartState() {
        refreshCartCount()
    }

    fun refreshStoreData() {
        // A download date of -1 makes the next onLocationUpdated or loadStoresNearby fetch the
        // stores again. Both success and error then call showProgress.
        repository.appPreferences.setStoreDownloadDate(-1)
        Completable.fromAction(this::syncStoreData)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ onStoreSyncDone() }) { err ->
                view.showProgress()
                timber.log.Timber.d(err)
            }
            .apply { addDisposable(this) }
    }

    /**
     * A guest only gets a cart refresh, and only when online. For a signed-in user, the first
     * purpose of the first consent event decides the state. Example: an empty events list gives
     * null, so no sheet is shown and no state is saved. Every path ends with the online cart
     * refresh.
     */
    fun loadOptinStatus() {
        if (!isSessionActive) {
            if (view.isNetworkAvailable()) {
                refreshCartCount()
            }
            return
        }
        repository.getConsentPreferences()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ optinResponse: OptinResponse? ->
                val optinState = optinResponse?.events?.firstOrNull()?.consents?.purposes?.firstOrNull()?.enabled
                optinState?.let { state ->
                    view.showSheet(UserProfileUpdate.messagingOptIn(state))
                    view.sendTrackedEvent(AnalyticsEvent2.factory.pushNotificationToggle(if (state) "ON" else "OFF"))

                    // Saved only when the response carried a state, so an incomplete response
                    // keeps the previous preference.
                    repository.appPreferences.setOptStatus(state)
                }
                if (view.isNetworkAvailable()) {
                    refreshCartCount()
                }
            }, { throwable ->
                timber.log.Timber.d(throwable)
                if (view.isNetworkAvailable()) {
                    refreshCartCount()
                }
            })
            .apply { addDisposable(this) }
    }

    fun observeEvents() {
        HomeAnalytics.getInstance()
            .getEvents()
            .observeOn(schedulers.ui())
            .subscribe(this::handleEvent) { timber.log.Timber.d(it) }
            .apply { addDisposables(this) }
    }

    fun openPincodeScreen(pincode: String) {
        view.showPincodeZone(null, pincode)
    }

    private fun openAddressForm(defaultAddress: CommonAddressViewModel?) {
        view.showAddress(defaultAddress)
    }

    /**
     * The setting arrives as JSON and is parsed on the io thread. Example: type "d" with
     * pushPrimerTime 2 gives 2 × DurationUnit.DAYS.millis. A missing time gives 24 units. The
     * loader is hidden once that interval, added to the repository's getCacheCount value, lies in
     * the past.
     */
    fun loadPushPrimer() {
        repository.getPushPrimerDuration()
            .map { com.google.gson.Gson().fromJson(it, GenericAppSettingResponse::class.java) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnError { setRequestState(BasePresenter.LoadState.ERROR) }
            .subscribe({ response: GenericAppSettingResponse ->
                when (response.type) {
                    "h", "H", "hour", "hours" -> intervalUnit = DurationUnit.HOURS
                    "d", "D", "day", "days" -> intervalUnit = DurationUnit.DAYS
                    "w", "W", "week", "weeks" -> intervalUnit = DurationUnit.WEEKS
                }
                // Uses intervalUnit as it stands after the switch, which may be a unit left by an
                // earlier call when the type is unrecognised.
                pushPrimerInterval = (response.pushPrimerTime?.toLong() ?: 24L) * intervalUnit.millis
                val syncTime = repository.getCacheCount() + pushPrimerInterval
                if (System.currentTimeMillis() > syncTime) {
                    view.hideLoader()
                }
            }, { timber.log.Timber.d(it) })
            .apply { addDisposable(this) }
    }

    fun loadPageConfig() {
        repository.getReturnPolicyUrl()
            .map { it as GenericAppSettingResponse }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnError { setRequestState(BasePresenter.LoadState.ERROR) }
            .subscribe({ response: GenericAppSettingResponse ->
                val dataId = response.idDataApp
                val pageType = response.pageTypeApp
                // The message is shown only when both fields are present; otherwise the response
                // is ignored.
                if (dataId != null && pageType != null) {
                    view.showMessage(dataId, pageType)
                }
            }, { timber.log.Timber.d(it) })
            .apply { addDisposable(this) }
    }

    /**
     * OMS work needs both a session and a non-blank FCM token. A blank OMS token leads to
     * registration, and any other token is verified. Both paths end in loadOptinStatus, which
     * refreshes the cart. Without OMS work, the cart is refreshed directly when online.
     */
    fun initOmsUser() {
        val fcmToken = repository.cache.getString("pref_fcm_token")
        if (isSessionActive && !fcmToken.isBlank()) {
            val omsToken = repository.cache.getString("pref_oms_token")
            if (omsToken.isBlank()) {
                registerOmsUser()
            } else {
                verifyOmsUser(omsToken)
            }
        } else {
            if (view.isNetworkAvailable()) {
                refreshCartCount();
            }
        }
    }

    fun loadWishlistIcon() {
        repository.getWishlistNewSticker()
            .map { it as GenericAppSettingResponse }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response: GenericAppSettingResponse? ->
                if (response != null) {
                    // A null response changes nothing. A failed request instead calls
                    // applyAppSettings(null).
                    view.applyAppSettings(response)
                }
            }) {
                timber.log.Timber.e(it, "FailureWishlistNewIcon")
                view.applyAppSettings(null)
            }
            .apply { addDisposable(this) }
    }

    fun loadSearchAnimation() {
        repository.getSearchBarAnimation()
            .map { it as SearchBarAnimation }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ view.animateSearchBar(it) }, { timber.log.Timber.d(it) })
            .apply { addDisposable(this) }
    }

    /**
     * Uses the same source and mapper as refreshPinCode, but hands the result to
     * view.showCategories. On error, addressList is left as it was.
     */
    private fun loadAddressList() {
        repository.getCatalogueModeAndroid()
            .map(AddressListMapper)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ addressList: ArrayList<CommonAddressViewModel>? ->
                if (addressList != null) {
                    this.addressList = addressList
                    view.showCategories(addressList)
                } else {
                    this.addressList = ArrayList()
                    view.showCategories(null)
                }
            }, {
                view.showCategories(null)
                timber.log.Timber.tag("HomePresenter").e(it, "L:205")
            }).apply { addDisposable(this) }
    }

    fun resolvePincode(context: Context) {
        // An empty or unparsable saved value becomes 0.0. This includes the text "null" written by
        // saveLocationCoords for a missing location.
        val preselectedA = if (repository.appPreferences.getLatitude().isEmpty()) 0.0 else repository.appPreferences.getLatitude().toDoubleOrNull() ?: 0.0
        val preselectedB = if (repository.appPreferences.getLongitude().isEmpty()) 0.0 else repository.appPreferences.getLongitude().toDoubleOrNull() ?: 0.0
        // Geocoder is a blocking call, so it runs inside map on the io scheduler. LOADING,
        // COMPLETE and ERROR are pushed to the view around it.
        Single.just("")
            .map { _: String ->
                // Reverse-geocodes the saved coordinates into a postal code
                Geocoder(context).getFromLocation(preselectedA, preselectedB, 1)?.firstOrNull()?.postalCode ?: ""
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { setRequestState(BasePresenter.LoadState.LOADING) }
            .doOnError { setRequestState(BasePresenter.LoadState.ERROR) }
            .doOnSuccess { setRequestState(BasePresenter.LoadState.COMPLETE) }
            .subscribe({
                // A postal code is accepted only when it is non-blank and has at least six
                // characters; the source is then recorded as "GPS". Any other result stores the
                // fixed fallback pincode with the source "Default".
                if (!it.isNullOrBlank() && it.length >= 6) {
                    repository.cache.put(UserCache("userPincode", it))
                    repository.cache.put(UserCache("locationSrc", "GPS"))
                    view.showPincodeZone(null, it)
                } else {
                    repository.cache.put(UserCache("userPincode", "560001"))
                    repository.cache.put(UserCache("locationSrc", "Default"))
                    view.showPincodeZone(null, "560001")
                }
            }) { error ->
                if (error !is IOException) {
                    timber.log.Timber.d(error)
                }
                repository.cache.put(UserCache("userPincode", "560001"))
                repository.cache.put(UserCache("locationSrc", "Default"))
                view.showPincodeZone(null, "560001")
            }
            .apply { addDisposable(this) }
    }

    /**
     * The pincode and its source are always written as a pair, so "locationSrc" describes the
     * current "userPincode".
     */
    fun savePincode(pinCode: String, source: String) {
        repository.cache.put(UserCache("userPincode", pinCode))
        repository.cache.put(UserCache("locationSrc", source))
    }

    fun clearUserSession() {
        repository.clearSession()
    }

    fun resetAppCache() {
        repository.clearCatalogueCache()
    }

    /**
     * Routes each event string from HomeAnalytics to a view call or a presenter action. Strings
     * with no match are ignored. Many branches only forward event.args to a view method.
     */
    private fun handleEvent(event: HomeAnalytics.HomeEvent) {
        when (event.event) {
            "ACTION_BACK" -> view.refresh()

            "MANAGE_ADDRESS_CLICKED" -> view.openAddresses(null)
            "ADD_ADDRESS_CLICKED" -> openAddressForm(event.args?.getParcelable("extra_address"))
            "PURCHASE_HISTORY_CLICKED" -> view.openHistory(null)
            "WALLET_CLICKED" -> view.openWallet(null)
            "ACCOUNT_DETAILS_CLICKED" -> view.openAccount(null)
            "ACTION_SEARCH_CLICK" -> view.showDialog(event.args?.getString("extra_search_query"), event.args?.getString("source"), false)
            "ACTION_FOOTER_SELECTED" -> view.openPage(event.args)
            "ACTION_SPORT_CATEGORY_ITEM_CLICKED" -> view.openChat(event.args)
            "ACTION_ADD_ADDRESS_TO_CHOICE", "ACTION_ADD_ADDRESS_FROM_PURCHASE" -> view.navigateToAddUpdateAddress(event.args)
            "ACTION_SELECT_ADDRESS_DONE" -> {
                val newAddress = event.args?.getParcelable<CommonAddressViewModel>("extra_address")
                // The pincode is saved and shown only when the selected address has a non-blank
                // one.
                if (!newAddress?.pinCode.isNullOrBlank()) {
                    savePincode(newAddress?.pinCode!!, "Address")
                    view.showPincodeZone(null, getUserPincode())
                }
                // The address is added only when the list is already loaded; a null addressList
                // stays null.
                newAddress?.let { addressList?.add(it) }
                view.refresh()
            }

            "ACTION_ORDER_PRODUCT_DETAILS_CLICK" -> view.onOrderProductDetailsClicked(event.args)

            "ACTION_UPDATE_ADDRESS_LIST" -> {
                // Missing args, or a bundle without the list, both leave an empty list, meaning
                // loaded with no addresses.
                if (event.args == null) {
                    this.addressList = ArrayList()
                    return
                }
                val addresses = event.args?.getParcelableArrayList<CommonAddressViewModel>("extra_address_list")
                if (addresses != null) {
                    this.addressList = addresses
                } else {
                    this.addressList = ArrayList()
                }
            }
            "EVENT_GET_ADDRESS_LIST" -> this.loadAddressList()
            "CLEAR_ADDRESS_LIST" -> {
                this.addressList?.clear()
                // Setting the list to null makes the next refreshPinCode fetch the addresses
                // again.
                this.addressList = null
            }

            "INITIATE_SOLVOVAN_NAVIGATION" -> {
                view.openCart(event.args)
            }

            "NAVIGATE_TO_RETURN_TRACKING" -> view.navigateToReturnTracking(event.args)
            "NAVIGATE_ALGOLIA_PRODUCTS" -> view.openSearchResults(event.args)
            "NAVIGATE_ORDER_PRODUCT" -> view.navigateToOrderProduct()
            "NAVIGATE_PURCHASE_HISTORY" -> view.openHistory(null)
            "NAVIGATE_BILL_DETAILS" -> view.openCheckout(event.args)

            "NAVIGATE_TO_ALL_IMAGE_DIALOG" -> view.openPrivacy(event.args)
            "NAVIGATE_RECENT_SEARCH" -> view.openRecent(event.args)

            "ACTION_NAVIGATE_ADD_UPDATE_ADDRESS" -> view.navigateToAddUpdateAddress(event.args)
            "SORT_SELECTED" -> view.openPromotions(event.args)

            "REFRESH_WISHLIST_ICON" -> view.hideKeyboard()
            "NAVIGATE_TO_WISHLIST_PAGE" -> view.showError()

            "NAVIGATE_TO_CART" -> view.startCartActivity(null)
            "UPDATE_TOOLBAR" -> event.args?.let { view.openRegister(it) }
            "NAVIGATE_TO_VIEW_ALL_STORE_STOCK_CHECK" -> view.openStores(event.args)
            "NAVIGATE_TO_YOUTUBE_PLAYER" -> view.openTerms(event.args)
            "NAVIGATE_TO_COMPOSE_WEB_VIEW" -> view.openPayments(event.args)

            "NAVIGATE_RETURN_DETAILS" -> view.openReturns(event.args)
            "NAVIGATE_REPLACEMENT_THANKYOU" -> view.openSubscriptions(event.args)

            "NAVIGATE_RETURNS_MODE" -> view.openDeliveryOptions(event.args)
            "RETURN_REASON_SELECTED" -> view.refresh()
            "NAVIGATE_EXCHANGE_CANCEL" -> view.openCompare(event.args)

            "NAVIGATE_REFUND_MODE" -> view.navigateToRefundMode(event.args)
            "NAVIGATE_ADDRESS_CHOICE_TO_CANCEL_COMMON_ADDRESS" -> view.openMap(event.args)
            "NAVIGATE_CANCEL_REASON" -> view.openSurvey(event.args)
            "ADD_MODIFY_DONE" -> view.refresh()
            "NAVIGATE_ADDRESS_CHOICE_TO_REFUND_MODE" -> view.navigateToRefundMode(event.args)
            "NAVIGATE_RETURNS_RESULT" -> view.navigateToReturnsResult(event.args)

            "NAVIGATE_RETURN_REASON" -> view.navigateToReturnReason(event.args)

            "NAVIGATE_VERIFY_CONTACT" -> view.openOffers(event.args)
            "NAVIGATE_ADDRESS_CHOICE" -> view.navigateToAddressChoice(event.args)

            "NAVIGATE_TO_CANCEL_WRONG_SIZE_COMMON_ADDRESS" -> view.openMap(event.args)
            "NAVIGATE_TO_CANCEL_WRONG_SIZE_REASON" -> view.navigateToCancelWrongSizeReason(event.args)
            "NAVIGATE_TO_CANCEL_WRONG_SIZE_TO_REFUND" -> view.navigateToRefundMode(event.args)

            "NAVIGATE_PRODUCT_EXCHANGE" -> view.navigateToProductExchange(event.args)
            "UPDATE_EXCHANGE_SCREEN_TOOLBAR" -> view.openVideo(event.args)
            "UPDATE_EXCHANGE_SCREEN_TOOLBAR_ICON" -> view.navigateBack()

            "NAVIGATE_PRODUCT_DETAIL" -> view.openProductDetail(event.args)
            "NAVIGATE_STORE_LIST" -> view.navigateToStoreList(event.args)
            "NAVIGATE_TO_REVIEW" -> { event.args?.let { view.openAbout(it) } }
            "NAVIGATE_TO_VIDEO_PLAYER" -> view.openDealsPage(event.args)

            "UPDATE_CART_COUNT" -> event.args?.let { bundle ->
                cartCount = bundle.getInt("cart_count").toLong()
                // Bundle.getInt returns 0 when "cart_count" is missing, so such an event resets
                // the count to 0.
                view.updateTimestamp(bundle.getInt("cart_count").toLong())
            }
            "UPDATE_WISHLIST_COUNT" -> view.hideKeyboard()
            "navigate_to_scan" -> view.openNotifications(event.args)

            "NAVIGATE_TO_SPORTS" -> view.clearSearch()
            "NAVIGATE_TO_SUB_CATEGORIES" -> { view.openCategory(event.args) }
            "NAVIGATE_TO_STORE_SELECT" -> view.navigateToStoreSelect(event.args)

            "NAVIGATE_TO_SOLVOVAN" -> view.openCart(event.args)
            "NAVIGATE_TO_SELECT_STORE" -> view.navigateToSelectStore(event.args)

            "NAVIGATE_STORE_CHOICE" -> view.navigateToStoreChoice(event.args)

            "NAVIGATE_BILLED_ITEMS" -> view.navigateToBilledItems(event.args)
            "CANCEL_ORDER_DONE" -> view.refresh()
            "NAVIGATE_SUB_ORDER_DETAILS" -> view.openOrders(event.args)
            "DELIVERY_FEEDBACK_DONE" -> view.refresh()
            "NAVIGATE_TRACK_ORDER" -> view.openTracking(event.args)

            "NAVIGATE_RETURN_SELECTED" -> view.navigateToReturnSelected(event.args)
            "DOWNLOAD_INVOICE_STATUS" -> view.openAddresses(event.args)

            "UPDATE_CART_ICON" -> view.showEmptyState()
            "UPDATE_WISHLIST_ICON" -> view.hideKeyboard()
            "BOTTOM_SHEET_HIDE_SHOW" -> view.restoreSavedState(event.args)
            "ACTION_NOTIFY" -> handleNotifyAction(event.args)
            "INSIDE_STORE_CHANGED" -> view.requestLocationPermission()

            "UPDATE_LOCATION" -> event.args?.let { view.onLocationUpdated(it.getParcelable<Location>("EXTRA_LOCATION")) }

            "UPDATE_LOCATION_BAR" -> view.showPincodeZone(null, repository.cache.getString("userPincode"))

            "internet not available" -> {
                view.showNoNetwork()
                // The no-internet event is tracked only for a logged-in member.
                if (super.isLoggedIn) {
                    view.sendTrackedEvent(AnalyticsEvent2.factory.noInternet(super.memberName, null))
                }
            }

            "LOG_USER_OUT" -> {
                view.openGiftCards(event.args)
            }

            "EVENT_CART_COUNT_REFRESH" -> {
                refreshCartCount()
            }
            "REMOVE_TUTORIALS" -> view.isLoggedIn()

            "NAVIGATE_HOME_FRAGMENT" -> view.refreshHome()
            "NAVIGATE_THANK_YOU" -> view.openSubscriptions(event.args)
            "FILTER_APPLIED" -> { view.openLegal(event.args) }
            "NAVIGATE_FILTER" -> { view.openFilter(event.args) }
            "GENDER_SELECTED" -> { view.openGallery(event.args) }
            "app_shortcuts" -> {
                // Without args nothing happens. A bundle without the key passes null to
                // showBanners.
                event.args?.let { bundle ->
                    view.showBanners(bundle.getStringArrayList("app_shortcut_list"))
                }
            }
            "LOCATION_PINCODE_SELECTED" -> { view.openWebView(event.args) }

        }
    }

    /**
     * Every store gets the current time as lastModified, and a null or empty addressLine2, phone
     * or state becomes "". Null entries are skipped here and filtered out before the insert.
     * LOADING is signalled on subscribe, COMPLETE on completion and ERROR on failure.
     */
    private fun syncStores(stores: List<Store?>, location: Location?) {
        stores.forEach { it?.lastModified = Date() }
        stores.forEach { if (it?.addressLine2.isNullOrEmpty()) it?.addressLine2 = "" }
        stores.forEach { if (it?.phone.isNullOrEmpty()) it?.phone = "" }
        stores.forEach { if (it?.state.isNullOrEmpty()) it?.state = "" }
        Completable.fromAction { persistStores(stores) }
            .doOnSubscribe { setRequestState(BasePresenter.LoadState.LOADING) }
            .doOnError { setRequestState(BasePresenter.LoadState.ERROR) }
            .doOnComplete { markSyncComplete() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ applyStoreLocation(stores, location) }) { ex: Throwable ->
                timber.log.Timber.tag("HomePresenter").e(ex, "L:208")
                // On a failed save the inside store is still computed from the in-memory list. The
                // download date is not recorded, so the next location update downloads again.
                updateInsideStore(stores, location)
            }
            .apply { addDisposable(this) }
    }

    private fun persistStores(stores: List<Store?>) {
        repository.insertStores(stores.filterNotNull())
    }

    private fun markSyncComplete() {
        setRequestState(BasePresenter.LoadState.COMPLETE)
    }

    /**
     * The previous store id is read first so hasMemberChanged can compare against it. With no
     * location, no stores, or a mock location when AppConfig.allowMockLocation is false, only
     * "insideStore" and "catchmentType" are reset, and the method returns without touching the
     * rfid flag, "locationSrc" or the view.
     */
    private fun updateInsideStore(stores: List<Store?>?, location: Location?) {
        val existingStore = repository.cache.getLong("insideStore", -1L)
        var catchmentType = ""
        if (location == null) {
            repository.cache.put(UserCache("insideStore", "-1"))
            repository.cache.put(UserCache("catchmentType", ""))
            return
        }
        if (stores.isNullOrEmpty()) {
            repository.cache.put(UserCache("insideStore", "-1"))
            repository.cache.put(UserCache("catchmentType", ""))
            return
        }
        if (location.isFromMockProvider && !AppConfig.allowMockLocation) {
            repository.cache.put(UserCache("insideStore", "-1"))
            repository.cache.put(UserCache("catchmentType", ""))
            return
        }

        var storeId = "-1"
        // Distances are in metres. A store farther than this cap is never chosen, even when its
        // radius is larger.
        var minimumDistance = 100000f
        var isRfidEnabled = false

        // Stores that are null, inactive or have a non-positive latitude are skipped. The device
        // must be within a store's radius and strictly closer than the best so far. Example: A at
        // 150 m with radius 200 and B at 90 m with radius 500 gives B. A store at 300 m with
        // radius 200 is never chosen. On equal distances the earlier store wins.
        stores.forEach { store ->
            if (store != null && !(store.gpsLatitude <= 0.0) && store.isActive) {
                val radius = store.gpsRadius
                // The provider name is unused; distanceTo reads only the coordinates.
                val storeLocation = Location("?").apply {
                    latitude = store.gpsLatitude
                    longitude = store.gpsLongitude
                }
                val storeDistance = location.distanceTo(storeLocation)
                if (storeDistance <= radius && storeDistance < minimumDistance) {
                    storeId = store.getId()
                    catchmentType = store.getCatchmentType()
                    isRfidEnabled = store.rfid
                    minimumDistance = storeDistance
                }
            }
        }

        repository.cache.put(UserCache("insideStore", storeId))
        repository.cache.put(UserCache("catchmentType", catchmentType))
        repository.appPreferences.setUserExperienceChanged(this.hasMemberChanged(existingStore))
        repository.appPreferences.setRfid(isRfidEnabled)
        // "-1" means no store matched, so the source is recorded as GPS; a match records Store.
        repository.cache.put(UserCache("locationSrc", if ("-1" == storeId) "GPS" else "Store"))
        view.requestLocationPermission()
        view.showContent()
    }

    /**
     * Uses the same freshness rule as onLocationUpdated, but acts only when the stores were
     * downloaded; stored lists cause no inside-store update here. Errors are only logged.
     */
    fun loadStoresNearby(location: Location?) {
        val cachedLastEtag = repository.appPreferences.getStoreDownloadDate()
        var storesSingle = repository.countStores()
        if (cachedLastEtag > -1L) {
            if (!DateUtils.isToday(cachedLastEtag)) {
                storesSingle = Single.just(0L)
            }
        } else {
            storesSingle = Single.just(0L)
        }
        storesSingle
            .flatMap { counter ->
                if (counter > 0) {
                    Single.zip(Single.just(false), repository.getAllStores()) { a, b -> Pair(a, b) }
                } else {
                    Single.zip(Single.just(true), repository.getCountryStates()) { a, b -> Pair(a, b) }
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ storePair ->
                if (storePair.first) {
                    storePair.second?.let { syncStores(it, location) }
                }
            }, { timber.log.Timber.d(it) })
            .apply { addDisposable(this) }
    }
}
