/*
 * Loads cancellation reasons for an order and submits exchange cancellations through the customer
 * repository. Work runs on the io scheduler and results arrive on the main thread. The first
 * non-empty reason list is cached in items, so later calls skip the network. Each request reports
 * LOADING, then COMPLETE or ERROR, through subscribeState. Every subscription is passed to
 * addDisposables.
 */
package app.cancelreason

import app.checkout.CustomerRepository
import app.res.ResourceIds2
import rx.SchedulerProvider
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.returns.NewExchangeCancellationRequest
import io.reactivex.Observable
import timber.log.Timber

class CancelReasonPresenter(view: CancelReasonView, repository: CustomerRepository, private val schedulers: SchedulerProvider) : BasePresenter<CancelReasonView, CustomerRepository>(view, repository) {
    /**
     * Cache of the last non-empty reason list; an empty list means nothing has loaded yet.
     */
    var items : ArrayList<*> = arrayListOf<Any>()

    fun loadCancelReasons(orderId:String?){
        // A cached list is shown whatever orderId is passed, and the network is not checked.
        if(items.isNotEmpty()){
            getView().showCancelReasons(items)
        }else{
            val isConnected = getView().isNetworkAvailable()
            if(isConnected) {
                getRepository().getCancelReasonsForOrder(orderId).subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
                    .doOnSubscribe { subscribeState(LoadState.LOADING) }.doOnError { subscribeState(LoadState.ERROR) }.doOnSuccess { subscribeState(LoadState.COMPLETE) }
                    .subscribe({
                        // A null or empty reply is shown as an error and leaves the cache empty,
                        // so the next call fetches again.
                        if(it != null && it.isNotEmpty()){
                            items = it
                            getView().showCancelReasons(items)
                        }else{
                            getView().showError(ResourceIds2.GENERIC_ERROR_MESSAGE)
                        }
                    },{ getView().showError(ResourceIds2.GENERIC_ERROR_MESSAGE)}).run { addDisposables(this) }
            }else{
                getView().showError(ResourceIds2.NO_NETWORK_MESSAGE)
            }
        }
    }

    fun cancelReturn(orderId:String?,returnExchangeCancellationRequest: NewExchangeCancellationRequest){
        getRepository().cancelExchangeOrder(orderId,returnExchangeCancellationRequest).subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
            .doOnSubscribe { subscribeState(LoadState.LOADING) }.doOnError { subscribeState(LoadState.ERROR) }.doOnSuccess { subscribeState(LoadState.COMPLETE) }
            .subscribe({
                   // Failures are only logged, so the view learns of them just through the ERROR
                   // load state.
                   getView().onCancellationSuccess(it)
                },
                { Timber.e(it.message) }).run { addDisposables(this) }

    }


    private fun subscribeState(state: LoadState) {
        Observable.just(state).observeOn(schedulers.mainThread())
            .subscribe(loadStateConsumer, { e -> Timber.tag("CancelReasonPrsentr").e(e, "L:31") }).run { addDisposables(this) }

    }


    companion object
}
