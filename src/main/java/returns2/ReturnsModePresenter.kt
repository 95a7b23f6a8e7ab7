/*
 * Loads two app-setting notices and decides which return-service options the view shows. Each
 * notice is fetched as text and parsed by Gson into GenericAppSettingResponse on the io scheduler,
 * then handed to the view on the main thread; on failure the view receives null instead.
 * submitReturn checks the network first. For four home-delivery-style return types it converts the
 * billed items into fulfiller items, asks the repository for return services, records the first
 * service's carrier and shows the options. Other types and failed fetches show options with a null
 * list and a false flag.
 */
package returns2

import app.checkout.CustomerRepository
import app.res.ResourceIds2
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.BilledItem
import com.zalrador.evacustomer.common.data.dto.FulfillerItem
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhAddressViewModelNew
import com.zalrador.evacustomer.common.data.dto.returns.ReturnsFulfillmentRequest
import com.google.gson.Gson
import io.reactivex.Observable
import rx.SchedulerProvider
import timber.log.Timber

class ReturnsModePresenter(
    returnsModeView: ReturnsModeView,
    private val schedulers: SchedulerProvider,
    customerRepository: CustomerRepository
) : BasePresenter<ReturnsModeView, CustomerRepository>(returnsModeView, customerRepository) {

    /**
     * Starts at 0 and changes only after a successful service fetch. Callers can read it, but only
     * this presenter can set it.
     */
    var carrierId = 0
        private set

    fun loadGeneralSettings() {
        // Drop-at-store notice text feeds showDescriptionNote; a null parse result on success is
        // ignored rather than shown.
        repository.getDropAtStoreNotice()
            .map { Gson().fromJson(it, GenericAppSettingResponse::class.java) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { response ->
                    response?.let { view.showDescriptionNote(it) }
                },
                { throwable: Throwable ->
                    Timber.e(
                        throwable,
                        "Please check wcms for wrong gson"
                    )
                    // A fetch or parse error still calls the view, with null, so the note area is
                    // always updated.
                    view.showDescriptionNote(null)
                })
            .run { addDisposables(this) }
    }

    fun loadOtherSettings() {
        // Return-pickup notice text is handled like the drop-at-store one, but it goes to
        // showSecondaryNote.
        repository.getReturnPickupNotice()
            .map { Gson().fromJson(it, GenericAppSettingResponse::class.java) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { response ->
                    response?.let { view.showSecondaryNote(it) }
                },
                { throwable: Throwable ->
                    Timber.e(
                        throwable,
                        "Please check wcms for wrong gson"
                    )
                    view.showSecondaryNote(null)
                })
            .run { addDisposables(this) }
    }

    fun submitReturn(
        orderId: String?,
        userAddressViewModel: PhAddressViewModelNew?,
        returnDeliveryType: String?,
        generalSeeItemsList: ArrayList<BilledItem>?
    ) {
        // When offline, only the no-network message is shown: no request is made and no LoadState
        // is emitted.
        if (!view.isNetworkAvailable()) {
            view.showSetupView(ResourceIds2.NO_NETWORK_MESSAGE)
            return
        }
        // Delivery-based return types need the available return services fetched first
        if (
            "WH_HOME_DELIVERY".equals(returnDeliveryType, true)
            || "STORE_HOME_DELIVERY".equals(returnDeliveryType, true)
            || "HUB_HOME_DELIVERY".equals(returnDeliveryType, true)
            || "DELIVERY".equals(returnDeliveryType, true)
        ) {
            // The postal code falls back to 0 when the address model or its postalCode is null.
            val returnsFulfillmentRequest =
                ReturnsFulfillmentRequest.createNewReturnsRequest(
                    orderId,
                    buildFulfillerItems(generalSeeItemsList),
                    userAddressViewModel?.postalCode ?: 0
                )
            repository.fetchReturnsFulfillment(
                returnsFulfillmentRequest
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .doOnSubscribe { emitState(LoadState.LOADING) }
                .doOnError { emitState(LoadState.ERROR) }
                .doOnSuccess { emitState(LoadState.COMPLETE) }
                .subscribe({ response ->
                    val services = response?.returnServices?.service
                    // All three conditions must hold; for example, a response with success false
                    // but a non-empty service list still takes the else branch.
                    if (response?.returnServices != null && response.success && !services.isNullOrEmpty()) {
                        // The list is non-empty here, so the first service is always taken; -1
                        // marks a first service whose carrierId is null, and carrierId is left
                        // unchanged on the other paths.
                        carrierId = services.firstOrNull()?.carrierId ?: -1
                        view.showServiceOptions(
                            services,
                            userAddressViewModel,
                            true,
                            returnDeliveryType
                        )
                    } else {
                        view.showServiceOptions(
                            null,
                            userAddressViewModel,
                            false,
                            returnDeliveryType
                        )
                    }
                }, { throwable ->
                    Timber.tag("ReturnsModePresenter").e(throwable, "L:96")
                    // A request error is shown the same way as an empty or unsuccessful response:
                    // a null list with the false flag.
                    view.showServiceOptions(
                        null,
                        userAddressViewModel,
                        false,
                        returnDeliveryType
                    )
                }).run { addDisposables(this) }

        } else {
            // Non-delivery return types skip the fetch and the load states entirely.
            view.showServiceOptions(
                null,
                userAddressViewModel,
                false,
                returnDeliveryType
            )
        }
    }

    /**
     * Each billed item becomes one fulfiller item, in the same order. artID is copied into itemId
     * and quantityToReturn into quantity, and height, length and width go into a fresh Dimension.
     * A null or empty input returns an empty list.
     */
    private fun buildFulfillerItems(itemsToReturn: ArrayList<BilledItem>?): ArrayList<FulfillerItem> {
        val fulfillerItemList = ArrayList<FulfillerItem>()
        if (!itemsToReturn.isNullOrEmpty()) {
            itemsToReturn.forEach {
                val fulfillerItem = FulfillerItem()
                fulfillerItem.ean = it.ean
                fulfillerItem.itemId = it.artID
                fulfillerItem.price = it.price
                fulfillerItem.quantity = it.quantityToReturn
                fulfillerItem.weight = it.weight
                fulfillerItem.additionalPackagingWeight = it.additionalWeight
                fulfillerItem.additionalShippingFee = it.additionalShippingCost
                fulfillerItem.type = "E"
                val dimension = FulfillerItem.Dimension()
                dimension.height = it.height
                dimension.length = it.length
                dimension.width = it.width
                fulfillerItem.dimension = dimension
                fulfillerItemList.add(fulfillerItem)
            }
        }
        return fulfillerItemList
    }

    /**
     * State changes are re-posted on the main thread so loadStateConsumer always runs there, whatever
     * thread called emitState.
     */
    private fun emitState(state: LoadState) {
        Observable.just(state)
            .observeOn(schedulers.mainThread())
            .subscribe(loadStateConsumer,
                { t: Throwable? -> Timber.tag("ReturnsModePresenter").e(t, "L:46") }
            ).run { addDisposables(this) }
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
