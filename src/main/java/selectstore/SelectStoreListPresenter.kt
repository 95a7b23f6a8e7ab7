/*
 * Requests pickup options for an order part. A numeric pincode from an analytics event updates the
 * stored pin and sends a request built from orderPart's lines. The call runs on the io scheduler
 * and its result arrives on the main thread, while loadStateConsumer receives LOADING, then ERROR
 * or COMPLETE.
 */
package selectstore

import app.checkout.CustomerRepository
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.fullfillerPickup.FullfillmentPickupRequest
import com.zalrador.evacustomer.common.data.dto.fullfillerPickup.Item
import com.zalrador.evacustomer.common.data.dto.fullfillerPickup.ItemDimension
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.home.HomeAnalytics
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import resources.ResourceIds
import rx.SchedulerProvider
import timber.log.Timber

class SelectStoreListPresenter(
    view: PresenterView,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<PresenterView, CustomerRepository>(view, repository) {


    /**
     * Each call adds another subscription to the analytics stream, so calling it twice handles
     * every event twice.
     */
    fun observeStoreEvents() {
        addDisposables(
            HomeAnalytics.getInstance()
                .events()
                .observeOn(schedulers.mainThread())
                .subscribe(
                    { event -> handleStoreEvent(event) },
                    LoadErrorLogger::invoke
                )
        )
    }

    private fun handleStoreEvent(event: HomeAnalytics.HomeEvent) {
        // Only STORE_PIN_UPDATED is handled, and any other event name is ignored.
        when (event.event) {
            "STORE_PIN_UPDATED" -> {
                event.args?.getString("extra_pincode")?.let {
                    // A non-numeric pincode is ignored and no request is sent.
                    it.toIntOrNull()?.let { pin ->
                        pincode = pin
                        submitFulfillmentPickup()
                    }
                }
            }
        }
    }

    fun submitFulfillmentPickup() {
        // Each order line becomes one Item, with a missing code or name replaced by an empty
        // string. A null orderPart or line list sends an empty item list.
        val items = orderPart?.orderLineList?.map {
            Item(
                itemId = it.itemCode ?: "",
                itemName = it.productName ?: "",
                itemImage = it.productImage,
                itemSize = it.size,
                ean = "000",
                itemWeight = it.weight,
                itemDimension = ItemDimension(1, 1, 1),
                itemQty = it.qty,
                type = "STANDARD_PRODUCT",
                itemPrice = it.sellingPrice,
                itemSellingPrice = it.itemCost,
                additionalShippingFee = it.additionalShippingFee,
                additionalPackagingWeight = it.additionalWeight
            )
        } ?: emptyList()

        val request = FullfillmentPickupRequest(pincode, null, items)
        var disposable: Disposable
        // Without a network only the error resource is shown, and no load state is emitted.
        if (!view.isNetworkAvailable()) {
            view.showErrorRes(ResourceIds.requestUnavailable)
            return
        }
        // doOnSubscribe fires before the io work starts, so LOADING always comes first, followed
        // by exactly one of ERROR or COMPLETE.
        disposable = repository.fetchPickupOptions(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { setLoadState(LoadState.LOADING) }
            .doOnError { setLoadState(LoadState.ERROR) }
            .doOnSuccess { setLoadState(LoadState.COMPLETE) }
            .subscribe(
                { response ->
                    response?.fulfillmentOptions?.let {
                        // Both branches can run for one response: the options are shown first,
                        // then errorDetails calls updateView again with null options and its
                        // message.
                        view.updateView(it, "")
                    }
                    response?.errorDetails?.let {
                        view.updateView(null, it.errorMessage)
                    }
                },
                {
                    view.showErrorRes(ResourceIds.fulfillmentOptionsError)
                }
            )

        addDisposable(disposable)
    }

    /**
     * Delivers the state to loadStateConsumer on the main thread and tracks each one-shot
     * subscription among the presenter's disposables.
     */
    private fun setLoadState(state: LoadState) {
        Observable.just(state)
            .observeOn(schedulers.mainThread())
            .subscribe(loadStateConsumer,
                { e -> logError(e) }
            ).apply {
                addDisposables(this)
            }
    }

    private fun logError(e: Throwable) {
        Timber.tag("SelectStoreListPresenter").d(e)
    }

    var orderPart: PhOrderPartViewModelNew? = null
    /**
     * Stays 1 until a numeric pincode arrives, and each request sends the current value.
     */
    var pincode:Int = 1
}
