/*
 * Sends a replacement request for an order and reports the outcome to the view. The caller's
 * items, address, carrier and store-pickup choices go into one
 * AddressServiceForReplacementRequest, which the repository sends on the io scheduler. The result
 * is handled on the main thread. Alongside it, a LoadState is published: LOADING on subscribe,
 * COMPLETE on success and ERROR on failure. Each state passes through emitState to
 * loadStateConsumer. Every subscription, including each emitState one, is handed to
 * addDisposables.
 */
package ixlario

import app.checkout.CustomerRepository
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.UpdatedItemRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.AddressServiceForReplacementRequest
import io.reactivex.Observable
import rx.SchedulerProvider
import timber.log.Timber

class IxlaRioPresenter(
    addressCancelView: AddressCancelView,
    private val schedulers: SchedulerProvider,
    customerRepository: CustomerRepository
) : BasePresenter<AddressCancelView, CustomerRepository>(addressCancelView, customerRepository) {

    fun requestReplacement(
        itemsList: ArrayList<UpdatedItemRequest>?,
        carrierId: Int,
        orderId: String?,
        customerId: String?,
        address: String?,
        postalCode: String?,
        additionalContact: String?,
        isWrongSize: Boolean,
        isStorePickUp: Boolean,
        newStoreId: String?,
        isStorePickUpMinus1Day: Boolean
    ) {
        // Arguments are positional, so their order must follow the request constructor's parameter
        // order; carrierId sits between address and customerId, and the platform value is fixed to
        // "ANDROID".
        val replacementRequest = AddressServiceForReplacementRequest(
            itemsList,
            orderId,
            address,
            carrierId,
            customerId,
            "ANDROID",
            isWrongSize,
            isStorePickUp,
            postalCode,
            additionalContact,
            newStoreId,
            isStorePickUpMinus1Day
        )
        // The state hooks come after observeOn, so they run on the main thread, and each one
        // re-posts through emitState.
        repository.getReplacementAddressService(replacementRequest)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { emitState(LoadState.LOADING) }
            .doOnSuccess { emitState(LoadState.COMPLETE) }
            .doOnError { emitState(LoadState.ERROR) }
            .subscribe(
                { response ->
                    view.onReplacementResponse(response!!)
                    // The loader is hidden on both the success and the error path, separately from
                    // the LoadState stream.
                    view.showLoading(false)
                },
                { throwable ->
                    view.showGenericError2()
                    view.showLoading(false)
                    // Failures are logged under the simple class name held in TAG.
                    Timber.tag(TAG).e(throwable, "L:72")
                }
            ).run { addDisposables(this) }
    }

    /**
     * Wraps the state in a one-item stream so loadStateConsumer receives it on the main thread.
     */
    private fun emitState(state: LoadState) {
        Observable.just(state)
            .observeOn(schedulers.mainThread())
            .subscribe(loadStateConsumer,
                { t: Throwable? -> Timber.tag(TAG).e(t, "L:155") }
            ).run { addDisposables(this) }
    }

    companion object {
        val TAG = IxlaRioPresenter::class.java.simpleName
    }
}
