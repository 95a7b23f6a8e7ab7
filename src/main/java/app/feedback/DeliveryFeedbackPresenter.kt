/*
 * Sends delivery feedback for an order and reports the outcome to the view. It first checks
 * network access, then requests on the IO scheduler and delivers results on the UI scheduler.
 * Along the way it pushes LOADING, COMPLETE or ERROR through setRequestState, and every
 * subscription is registered with addDisposables so it shares the presenter's disposal.
 */
package app.feedback

import analytics2.AnalyticsEvent2
import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.model.types.SatisfactionLevel as FeedbackStatus
import app.model.types.FeedbackCategory as FeedbackType
import timber.log.Timber
import app.res.ResourceIds2
import io.reactivex.Observable
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.DeliveryFeedbackRequest
import retrofit2.HttpException
import java.net.HttpURLConnection

class DeliveryFeedbackPresenter (view: SizeView,
                                     repository: CustomerRepository,
                                    private val schedulers: SchedulerProvider
) : BasePresenter<SizeView, CustomerRepository>(view , repository) {

    /**
     * Wraps the state in a one-item Observable so loadStateConsumer always receives it on the UI
     * scheduler, whichever thread called this.
     */
    fun setRequestState(requestState: LoadState) {
        addDisposables(
            Observable.just(requestState)
                .observeOn(schedulers.getUI())
                .subscribe(loadStateConsumer, { Timber.d(it) })
        )
    }

    fun submitFeedback(feedbackComment: String, feedbackStatus: FeedbackStatus, feedbackType: FeedbackType, orderId: String?) {

        // When offline, the error is shown and no request is made. The no-internet analytics event
        // is sent only for logged-in members.
        if (!view.isNetworkAvailable()) {
            view.onError(ResourceIds2.no_internet_connection)
            if (isLoggedIn) {
                view.sendTrackedEvent(AnalyticsEvent2.factory.trackDeliveryFeedbackNoInternet(memberName, null))
            }
            return
        }

        // A null orderId skips the request entirely and shows the generic error. Otherwise LOADING
        // is emitted on subscribe, then COMPLETE or ERROR once the request finishes.
        orderId?.let {
            addDisposables(
                repository.sendDeliveryFeedback(
                    DeliveryFeedbackRequest(
                        feedbackComment, it, feedbackStatus.value, feedbackType.value
                    )).subscribeOn(schedulers.getIO())
                    .observeOn(schedulers.getUI())
                    .doOnSubscribe { setRequestState(LoadState.LOADING) }
                    .doOnComplete { setRequestState(LoadState.COMPLETE) }
                    .doOnError { setRequestState(LoadState.ERROR) }
                    .subscribe(
                        { view.onFeedbackSaved() },
                        {
                            Timber.tag("DeliveryFeedbckPrsentr").e(it, "L:52")
                            // The server's error body is read only for HTTP 409. For example, a
                            // 409 with text shows that text, while a 409 with a blank body, a 500
                            // or a non-HTTP failure shows generic_error.
                            val exceptionMessage = if (it is HttpException)  {
                                 if (it.code() == HttpURLConnection.HTTP_CONFLICT)
                                     it.response()?.errorBody()?.string().orEmpty()
                                 else
                                     ""
                            } else {
                                ""
                            }
                            if (it is HttpException
                                && it.code() == HttpURLConnection.HTTP_CONFLICT
                                && exceptionMessage.isNotBlank()
                            ) {
                                view.onError(exceptionMessage)
                            } else {
                                view.onError(ResourceIds2.generic_error)
                            }
                        }))
        } ?: view.onError(ResourceIds2.generic_error)
    }

}
