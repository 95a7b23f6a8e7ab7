/*
 * Picks the user's pincode and hands it to the AddressSelectionView from one of three sources: the
 * nearest active store covering a location, a postal code geocoded from cached coordinates, or a
 * code the user types. detectStore loads every store into resolveNearestStore. That method falls
 * back to fetchPostalCode when no store matches, or when the list is empty or fails to load.
 * Accepted codes go through savePincode into the repository cache that getUserPincode reads.
 * Repository work runs on the io scheduler and results arrive on the main thread, with LOADING,
 * COMPLETE or ERROR published around each call.
 */
package address.pincode

import analytics.EventFactory
import android.content.Context
import android.location.Geocoder
import android.location.Location
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import app.analytics4.CartPresenter
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.entity.UserCache
import rx.SchedulerProvider
import app.checkout.CustomerRepository
import io.reactivex.Observable
import app.res.AppConfig
import res.R
import app.analytics.util.AppUtils
import timber.log.Timber
import java.util.Locale

class PincodePresenter(view: AddressSelectionView, repository: CustomerRepository, schedulers: SchedulerProvider) :
    BasePresenter<AddressSelectionView, CustomerRepository>(view, repository) {

    private val schedulers = schedulers
    val addressSelection = repository.getSessionId()
    var addressList: ArrayList<CommonAddressViewModel>? = null

    fun getUserPincode(): String? {
        // Returns what savePincode last stored under this key, or null when nothing has been
        // saved.
        return getRepository().cache.getStringOrNull("userPincode")
    }

    /**
     * Only EVENT_GET_ADDRESS_LIST is acted on, and other event names are ignored. Null extras
     * leave addressList untouched. A Bundle without the list key sets addressList to null and
     * passes null to showAddresses.
     */
    private fun handleEvent(event: EventBus.Event) {
        when (event.event) {
            "EVENT_GET_ADDRESS_LIST" -> {
                if (event.extras != null) {
                    addressList =
                        event.extras?.getParcelableArrayList("extra_address_list")
                    view.showAddresses(addressList)
                }
            }
            else -> {

            }
        }
    }


    /**
     * Each event is handled on the main thread. Stream errors are only logged, and the
     * subscription is kept through addDisposables.
     */
    fun subscribeToEvents() {

        addDisposables(
            EventBus.getInstance().getEvents()
                .observeOn(schedulers.mainThread())
                .subscribe(
                    { event -> handleEvent(event) },
                    { error -> Timber.tag(TAG).e(error, "L:51") }
                )
        )

    }

    /**
     * Chooses the closest active store whose GPS radius contains the location, caches its id as
     * insideStore along with its catchmentType, and reports its postal code with source Store.
     * Without a match, or with a null or empty list, insideStore is cached as -1 and the postal
     * code comes from fetchPostalCode instead.
     */
    private fun resolveNearestStore(list: List<Store>?, location: Location, context: Context?) {
        if (!list.isNullOrEmpty()) {
            var storeName = ""
            var currentStoreId = "-1"
            var catchmentType = ""
            var postalCode = ""
            var insideStore = false

            // Unless AppConfig allows it, a mock-provider location skips the store search and sets
            // the fixed pincode 560001 with source Default, while insideStore stays -1.
            if (location.isFromMockProvider && !AppConfig.allowMockLocation) {

                getRepository().cache.put(UserCache("insideStore", currentStoreId))
                getRepository().cache.put(UserCache("catchmentType", catchmentType))
                savePincode("560001", "Default")
                view.onPinCodeSelected("560001", null, "Default")
                return

            }
            // use to find nearest store
            var distanceInMeter = 100000.0f
            for (store in list) {
                // Null entries are skipped, as are stores with a latitude of 0 or below and stores
                // with isActive false.
                if (store != null && (store.gpsLatitude > 0.0 && store.isActive)) {
                    val gpsRadius = store.gpsRadius
                    val storeLocation = Location("?")
                    storeLocation.latitude = store.gpsLatitude
                    storeLocation.longitude = store.gpsLongitude
                    val currentDistance = location.distanceTo(storeLocation)
                    // A store must have the location inside its radius and be nearer than the best
                    // so far, which starts at 100000 m. Example: A is at 300 m with radius 500, B
                    // at 200 m with radius 1000, and C at 100 m with radius 50. C lies outside its
                    // own radius, so B is chosen.
                    if (currentDistance <= gpsRadius && currentDistance < distanceInMeter) {
                        storeName = store.name
                        currentStoreId = store.id
                        postalCode = store.postalCode
                        catchmentType = store.catchmentType
                        insideStore = store.rfid
                        distanceInMeter = currentDistance
                    }
                }
            }

            getRepository().cache.put(UserCache("insideStore", currentStoreId))
            getRepository().cache.put(UserCache("catchmentType", catchmentType))
            getRepository().appPreferences.setUserExperienceChanged(hasMemberChanged(userId))
            getRepository().appPreferences.setRfid(insideStore)
            // A blank name means no store matched, so the pincode falls back to geocoding.
            if (storeName.isBlank()) {
                fetchPostalCode(context)
            } else {
                savePincode(postalCode, "Store")
                view.onPinCodeSelected(postalCode, storeName, "Store")
            }
        } else {
            getRepository().cache.put(UserCache("insideStore", "-1"))
            getRepository().cache.put(UserCache("catchmentType", ""))
            fetchPostalCode(context)
        }
    }

    fun fetchPostalCode(context: Context?){
        // These cache values are parsed as latitude and longitude. An empty or non-numeric value
        // (such as the saved text "null") becomes 0.0.
        val latitude = if (getRepository().getPinCodeCache().isEmpty()) 0.0 else getRepository().getPinCodeCache().toDoubleOrNull() ?: 0.0
        val longitude = if (getRepository().getCachedToken().isEmpty()) 0.0 else getRepository().getCachedToken().toDoubleOrNull() ?: 0.0

        // The value emitted by getEmptyString is ignored; it only starts the map that geocodes the
        // coordinates on the io scheduler.
        addDisposables(getRepository().getEmptyString()
            .map {
                var postalCode: String? = null
                if (context != null) {
                    val geocoder = Geocoder(context, Locale.getDefault())
                    val addresses =
                        geocoder.getFromLocation(latitude, longitude, 1)

                    // The first result's postal code is used. A null result or null code gives an
                    // empty string, which the pattern below rejects, and a null context does the
                    // same. An empty result list makes get(0) throw, which reaches the error
                    // handler and shows the network error.
                    postalCode = addresses?.get(0)?.postalCode
                }
                postalCode ?: ""
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { publishState(LoadState.LOADING) }
            .doOnError {
                publishState(LoadState.ERROR)
            }
            .doOnSuccess {
                publishState(LoadState.COMPLETE)
            }
            .subscribe({
                // Accepts exactly six digits with no leading 0. 560001 passes, while 060001 or
                // 56000 lead to showPincodeAlert.
                val patternPinCode = "^[1-9][0-9]{5}$".toRegex()

                if(it != null && it.matches(patternPinCode)){
                    savePincode(it, "GPS")
                    view.onPinCodeSelected(it, null, "GPS")
                }else{
                    view.showPincodeAlert()
                }
            }, {
                Timber.d(it)
                view.onError(R.string.msg_error_network)
            }))


    }

    /**
     * Load states are always delivered to loadStateConsumer on the main thread.
     */
    fun publishState(requestState: LoadState) {
        addDisposables(
            Observable.just(requestState)
                .observeOn(schedulers.mainThread())
                .subscribe(loadStateConsumer, { Timber.d(it) })
        )
    }

    /**
     * With a null location, the concatenation stores the text null for both values.
     */
    fun saveLocation(location: Location?) {
        getRepository().appPreferences.setLatitude("" + location?.latitude)
        getRepository().appPreferences.setLongitude("" + location?.longitude)
    }

    /**
     * A null store list or a failed load still calls resolveNearestStore with null, so the flow
     * continues into the geocoding fallback.
     */
    fun detectStore(currentLocation: Location, context: Context?) {
        addDisposables(
            getRepository().getAllStores()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .doOnSubscribe { publishState(LoadState.LOADING) }
                .doOnError {
                    publishState(LoadState.ERROR)
                }
                .doOnSuccess {
                    publishState(LoadState.COMPLETE)
                }
                .subscribe({
                    if (it != null)
                        resolveNearestStore(AppUtils.castList(it,Store::class.java), currentLocation,context)
                    else
                        resolveNearestStore(null, currentLocation,context)

                }, {
                    Timber.tag(CartPresenter.TAG).d(it)
                    resolveNearestStore(null, currentLocation,context)
                })
        )
    }

    /**
     * Without network the pincode is neither checked nor saved. An error is shown, and for a
     * logged-in user an event built from memberName is sent.
     */
    fun submitPincode(pinCode: String) {
        if (!view.isNetworkAvailable()) {
            view.onError(R.string.msg_no_network)
            if (isLoggedIn) {
                view.sendEvent(EventFactory.createEvent(memberName, null))
            }
            return
        }

        // The pincode counts as serviceable only when getCancelReasons returns a non-empty list.
        // An empty list or a failed call both show the not-serviceable message and save nothing.
        addDisposables(
            getRepository().getCancelReasons(pinCode)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .doOnSubscribe { publishState(LoadState.LOADING) }
                .doOnError { publishState(LoadState.ERROR) }
                .doOnSuccess { publishState(LoadState.COMPLETE) }
                .subscribe({
                    if (!it.isNullOrEmpty()) {
                        savePincode(pinCode, "User")
                        view.onPinCodeSelected(pinCode, null, "User")
                    } else {
                        view.onError(R.string.msg_pinocde_not_serviceable)
                    }
                }, {
                    view.onError(R.string.msg_pinocde_not_serviceable)
                })
        )
    }

    /**
     * A null postalCode writes nothing. Otherwise userPincode and locationSrc are overwritten
     * together.
     */
    fun savePincode(postalCode: String?, locationSrc: String) {
        postalCode?.let {
            getRepository().cache.put(UserCache("userPincode", it))
            getRepository().cache.put(UserCache("locationSrc", locationSrc))
        }
    }

    companion object {
        val TAG: String = PincodePresenter::class.java.simpleName
    }
}
