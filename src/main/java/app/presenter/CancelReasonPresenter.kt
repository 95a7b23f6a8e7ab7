/*
 * Loads the cancellation reasons for an order and submits an order cancellation, passing results
 * to a PresenterView. Both repository calls run on the io scheduler and deliver results on the ui
 * scheduler. Around each call, LOADING, ERROR or COMPLETE is pushed to loadStateConsumer through
 * emitState. Subscriptions are registered with addDisposable. The first non-empty reason list is
 * kept in reasons, so later loadReasons calls show it again without a network check or repository
 * call.
 */
package app.presenter

import analytics2.AnalyticsEvent2
import app.checkout.CustomerRepository
import app.res.ResourceIds2
import rx.SchedulerProvider
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.orderCancel.CancelReason
import com.zalrador.evacustomer.common.data.dto.orderCancel.OrderCancelRequest
import io.reactivex.Observable
import timber.log.Timber

class CancelReasonPresenter(
    view: PresenterView,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider,
) : BasePresenter<PresenterView, CustomerRepository>(view, repository) {

    companion object

    /**
     * Changed only through setLoading and read only through isLoading; no request in this class
     * touches it.
     */
    private var loading = false

    var selectedReason: String? = ""

    private var reasonComment = ""

    /**
     * Cache of the last non-empty reason list; it stays empty after a failed or empty load, so the
     * next loadReasons call retries.
     */
    var reasons = ArrayList<CancelReason>()

    /**
     * Wraps the state in a one-item Observable and delivers it to loadStateConsumer on the ui
     * scheduler, so it arrives after the current callback returns.
     */
    private fun emitState(state: LoadState){
        addDisposable(Observable.just(state).observeOn(schedulers.ui()).subscribe(loadStateConsumer, { logError(it) }))
    }

    private fun logError(e: Throwable) {
        Timber.tag("CancelReasonPrsentr").e(e, "L:31")
    }

    /**
     * Exposed to Java under the name setLoadingFlag.
     */
    @JvmName("setLoadingFlag") fun setLoading(status: Boolean) {
        loading = status
    }


    fun isLoading() = loading



    fun loadReasons(orderId: String?){

        // A cached list is shown even when the network is down, because this check runs before the
        // connectivity check.
        if (reasons.isNotEmpty()) {
            view.showList(reasons)
            return
        }

        if (!view.isNetworkAvailable()) {
            view.showPage(ResourceIds2.noConnection)
            return
        }

        addDisposable(getRepository().getCancelReasonsForOrder(orderId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { emitState(LoadState.LOADING) }
            .doOnError { emitState(LoadState.ERROR) }
            .doOnSuccess { emitState(LoadState.COMPLETE) }
            .subscribe(
                { reasonsList ->
                    if (!reasonsList.isNullOrEmpty()) {
                        // The cast requires the repository to return an ArrayList; a null or empty
                        // list instead shows the error page and leaves the cache empty.
                        reasons = reasonsList as ArrayList<CancelReason>
                        view.showList(reasons)
                    } else {
                        view.showPage(ResourceIds2.somethingWentWrong)
                    }
                },
                {
                    view.showPage(ResourceIds2.somethingWentWrong)
                }
            )
        )
    }


    fun cancelOrder(orderId: String?, cancelReason: String, reasonLabel: String?, refundMode:String) {
        // A null, empty or whitespace-only order id fails before the network is checked.
        if (orderId.isNullOrBlank()) {
            view.showErrorRes(ResourceIds2.somethingWentWrong)
            return
        }

        if (!view.isNetworkAvailable()) {
            view.showErrorRes(ResourceIds2.noConnection)
            return
        }

        addDisposable(
            getRepository().cancelOrder(OrderCancelRequest(orderId, cancelReason, refundMode))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { emitState(LoadState.LOADING) }
                .doOnError { emitState(LoadState.ERROR) }
                .doOnSuccess { emitState(LoadState.COMPLETE) }
                .subscribe(
                    { responseModel ->
                        var success = false
                        // The tracked event fires for any non-null response, with status "" when
                        // message is null. Success needs a non-null message: a null message sends
                        // the event and then shows cancelFailed.
                        if (responseModel != null) {
                            view.sendTrackedEvent(AnalyticsEvent2.factory.orderCancellationPopup(status = responseModel.message ?: "", source = "Cancel_Reason", reason = reasonLabel))
                            responseModel.message?.let { message ->
                                success = true
                                view.showDetails(orderId, "Cancel_Reason", message, refundMode)
                            }
                        }
                        if (!success) {
                            view.showErrorRes(ResourceIds2.cancelFailed)
                        }
                    },
                    { err ->
                        Timber.tag("CancelReasonPrsentr").e(err, "L:111")
                        // A request error shows the same cancelFailed message as a response
                        // without a message.
                        view.showErrorRes(ResourceIds2.cancelFailed)
                    }
                )
        )
    }


}
