/*
 * Loads pickup-store details for an order part, asks the repository for pickup fulfillment options
 * for order lines at a postal code, and reloads the store when a store-change event arrives.
 * Repository work runs on the io scheduler, and the view is updated on the ui scheduler. Every
 * subscription goes through addDisposables. loadPickupStore sets pickupLocationId, which
 * requestFulfillmentOptions later filters by, so it should run first. optionsAvailable,
 * fulfillmentLabel and collectOptionId are overwritten by whichever option request or loadStore
 * call completes last, and optionsAvailable drives the confirm button.
 */
package presentation

import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.fullfillerPickup.FullfillmentPickupRequest
import com.zalrador.evacustomer.common.data.dto.fullfillerPickup.Item
import com.zalrador.evacustomer.common.data.dto.fullfillerPickup.ItemDimension
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.gson.Gson
import app.checkout.CustomerRepository
import timber.log.Timber
import app.res.ResourceIds2
import io.reactivex.Observable
import io.reactivex.Single
import rx.SchedulerProvider
import unnamed.ExpressCollectOption
import unnamed.FulfillmentOptions
import unnamed.CollectOption

class StoreChoicePresenter(
    view: StoreChoiceView,
    private val schedulers: SchedulerProvider,
    repository: CustomerRepository
) : BasePresenter<StoreChoiceView, CustomerRepository>(view, repository) {

    /**
     * Reads the cached "SurName" string on every access; the presenter stores nothing.
     */
    val surName get() = repository.cache.getString("SurName")

    /**
     * Set true by a matching pickup option or by any successful loadStore, and passed to
     * view.setConfirmEnabled.
     */
    var optionsAvailable: Boolean = false
    var storeId = ""
        private set
    var collectOptionId = ""
    var fulfillmentLabel = ""
    var pickupLocationId = ""
        private set
    var fulfillmentOptions: FulfillmentOptions? = null
    var pinCode: String = ""
        private set
    var storeStartTime: String = ""
        private set

    /**
     * Only storeId is reset here; the other fields keep their values until they are next assigned.
     */
    override fun clear() {
        storeId = ""
        super.clear()
    }

    /**
     * Wrapping the state in Observable.just delivers it to loadStateConsumer on the ui scheduler
     * wherever it is called from; a consumer error is only logged.
     */
    private fun emitState(state: LoadState) = addDisposables(
        Observable.just(state)
            .observeOn(schedulers.ui())
            .subscribe(loadStateConsumer) {
                Timber.tag("StoreChoicePresenter").d(it)
            })

    //region PickupStore
    fun loadPickupStore(orderPartViewModel: PhOrderPartViewModelNew) {
        // TAKEAWAY uses locationId, LOCKER yields no id, and every other type uses
        // pickupLocationId.
        val id: String? = when (orderPartViewModel.orderType) {
            "TAKEAWAY" -> orderPartViewModel.locationId
            "LOCKER" -> null
            else -> orderPartViewModel.pickupLocationId
        }

        // A null id, as for LOCKER, leaves the previous pickupLocationId in place; a blank id is
        // still stored.
        id?.also { pickupLocationId = it }

        // A null or blank id skips the repository and shows an empty Store.
        val store: Single<Store> = if (id != null && id.isNotBlank()) {
            repository.getStore(id)
        } else {
            Single.just(Store())
        }

        //Update view on main thread
        addDisposables(
            store.subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    view.showStoreDetails(it)
                }, {
                    Timber.d(it)
                    // On a failed lookup the view receives null instead of a store.
                    view.showStoreDetails(null)
                })
        )

    }

    /**
     * postalCode.toInt() throws for an empty or non-numeric code before the network check runs.
     */
    fun requestFulfillmentOptions(polv: ArrayList<PhOrderLineViewModelNew>?, postalCode: String): Unit =
        FullfillmentPickupRequest(
            postalCode.toInt(),
            null,
            polv?.map {
                // Each order line becomes an Item with fixed code, dimension and product-type
                // values; a null itemCode or productName becomes "", and a null list sends no
                // items.
                Item(
                    it.itemCode ?: "",
                    it.productName ?: "",
                    it.productImage,
                    it.size,
                    "000",
                    it.weight,
                    ItemDimension(1, 1, 1),
                    it.qty,
                    "STANDARD_PRODUCT",
                    it.sellingPrice,
                    it.itemCost,
                    it.additionalShippingFee,
                    it.additionalWeight
                )
            } ?: listOf()
        ).let {
            // When offline, the method returns before any LOADING state or request.
            if (!view.isNetworkAvailable()) {
                view.showErrorRes(ResourceIds2.noInternet)
                return
            }

            // The map runs on the io scheduler and writes the presenter fields there, before the
            // result reaches the ui subscriber.
            repository.fetchPickupOptions(it)
                .map { it ->
                    val standardFiltered =
                        it.fulfillmentOptions?.standardCollectOptions?.filter { standardOption: CollectOption -> standardOption.locationId == pickupLocationId }
                    val expressFiltered =
                        it.fulfillmentOptions?.expressCollectOptions?.filter { expressOption: ExpressCollectOption -> expressOption.getLocationId() == pickupLocationId }
                    // Standard options win over express ones, and only the first match is used.
                    // Example: if no standard option has pickupLocationId but two express options
                    // do, the first express option sets the label.
                    if (standardFiltered != null && standardFiltered.isNotEmpty()) {
                        // optionsAvailable is set to true here and reset below when no option
                        // matches.
                        optionsAvailable = true
                        // The label joins the first fulfillment's pre-text and date with a space
                        // and ends with a trailing space.
                        standardFiltered.first().let { option ->
                            fulfillmentLabel =
                                "${option.fulfillment?.first()?.timeForDeliveryPreText} ${option.fulfillment?.first()?.timeForDeliveryDate} "
                            // Because options were filtered by locationId, collectOptionId equals
                            // pickupLocationId's text for a match.
                            collectOptionId = option.locationId.toString()
                        }
                    } else if (expressFiltered != null && expressFiltered.isNotEmpty()) {
                        optionsAvailable = true
                        expressFiltered.first().let { option ->
                            fulfillmentLabel =
                                "${option.fulfillment?.first()?.timeForDeliveryPreText} ${option.fulfillment?.first()?.timeForDeliveryDate} "
                            collectOptionId = option.getLocationId().toString()
                        }
                    } else {
                        optionsAvailable = false
                        fulfillmentLabel = ""
                        collectOptionId = ""
                    }
                    it
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { emitState(LoadState.LOADING) }
                .doOnError { emitState(LoadState.ERROR) }
                .doOnSuccess { emitState(LoadState.COMPLETE) }
                .subscribe({
                    // A false status disables confirm even when a matching option was found.
                    // fulfillmentOptions is still stored either way.
                    if (it.status == false) {
                        optionsAvailable = false
                        view.setConfirmEnabled(optionsAvailable)
                    }
                    fulfillmentOptions = it.fulfillmentOptions
                    view.setConfirmEnabled(optionsAvailable)
                }, {
                    // Any failure shows the generic error, and doOnError has already emitted
                    // ERROR.
                    view.showErrorRes(ResourceIds2.genericError)
                })
                .let { addDisposables(it) }
        }
    //endregion

    //Incase store itself has changed, need to update all values
    fun observeStoreUpdates() {
        // Only STORE_ID_UPDATED events are handled. The start time is stored before loadStore is
        // triggered, and the pin code is stored after it.
        HomeAnalytics.getInstance().events()
            .observeOn(schedulers.ui())
            .subscribe({
                if (it.event == "STORE_ID_UPDATED") {
                    it.args?.getString("EXTRA_STORE_START_TIME")?.let { value ->
                        storeStartTime = value
                    }
                    it.args?.getString("extra_store_id")?.let { value ->
                        storeId = value
                        // A missing store id leaves both storeId and the displayed store
                        // unchanged.
                        loadStore(value)
                    }
                    it.args?.getString("EXTRA_UPDATED_PIN_CODE")?.let { value ->
                        pinCode = value
                    }
                }
            }, ErrorLogger)
            .let { addDisposables(it) }
    }

    /**
     * A successful load shows the store and enables confirm without checking fulfillment options.
     */
    fun loadStore(storeId: String) {
        val returnWithinJson = repository.getReturnWithin()
        val store: Single<Store> = if (storeId.isBlank()) {
            Single.just(Store())
        } else {
            repository.getStore(storeId)
        }

        // zip waits for both the settings JSON and the store. A failure in either, or in the Gson
        // parse that follows, goes to the error branch and shows null.
        Single.zip<String, Store, Pair<String, Store>>(
            returnWithinJson,
            store,
            StoreIdToPair
        )
            .map(SettingsTripleMapper)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view.showStoreDetails(it.second)
                optionsAvailable = true
                view.setConfirmEnabled(optionsAvailable)
            },
                {
                    Timber.d(it)
                    view.showStoreDetails(null)
                })
            .let { addDisposables(it) }
    }

    /**
     * Parses the settings JSON with Gson into a Triple of settings, store and a null third
     * element.
     */
    private object SettingsTripleMapper :
        Function1<Pair<String, Store>, Triple<GenericAppSettingResponse, Store, Any?>> {
        override fun invoke(settingsAndStore: Pair<String, Store>):
                Triple<GenericAppSettingResponse, Store, Any?> =
            Triple(
                Gson().fromJson(
                    settingsAndStore.first,
                    GenericAppSettingResponse::class.java
                ),
                settingsAndStore.second,
                null
            )
    }

    private object StoreIdToPair : Function2<String, Store, Pair<String, Store>> {
        override fun invoke(settingsJson: String, store: Store): Pair<String, Store> = Pair(settingsJson, store)
    }

    /**
     * Passed as the error handler so that an error on the event stream is logged at debug level
     * rather than left unhandled.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            Timber.d(e)
        }
    }

}
