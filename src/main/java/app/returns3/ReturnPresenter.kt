/*
 * Drives a return screen: checks connectivity, submits either kind of return request, loads
 * return-mode settings and seller policy, and passes results to ReturnView. Each request runs on
 * the io scheduler and delivers on main, and its disposable is handed to addDisposables from
 * BasePresenter. Progress goes through observeState. The submit and seller flows post LOADING on
 * subscribe and ERROR before their error callback runs.
 */
package app.returns3

import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import app.checkout.CustomerRepository
import app.home2.parseSellerInformation
import app.res.ResourceIds2
import rx.SchedulerProvider
import app.session.BasePresenter
import com.contentful.java.cda.CDAArray
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.returns.create.CreateReturnAMIRequest
import com.zalrador.evacustomer.common.data.dto.returns.create.CreateReturnRequest
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Observable
import org.reactivestreams.Publisher
import timber.log.Timber

class ReturnPresenter(view: ReturnView, private val schedulers: SchedulerProvider, repository: CustomerRepository) :
    BasePresenter<ReturnView, CustomerRepository>(view, repository) {

    companion object {

        /**
         * The result is nullable, and loadAppSettings shows nothing when it is null.
         */
        private fun Gson.parseContentfulAppSettings(json: String): GenericAppSettingResponse? {
            return fromJson(json, GenericAppSettingResponse::class.java)
        }

        private fun Throwable.logAppSettingError() {
            Timber.e(this, "Please check wcms for wrong gson")
        }

        private object SellerInformationMapper {
            /**
             * Flowable.fromCallable defers parsing until flatMap subscribes, and any exception
             * from parseSellerInformation becomes an onError signal instead of being thrown out of
             * flatMap.
             */
            fun toSellerSource(array: CDAArray): Publisher<SellerInformation> {
                return Flowable.fromCallable { mapToSellerInformation(array) }
            }

            private fun mapToSellerInformation(array: CDAArray): SellerInformation {
                return parseSellerInformation(array)
            }
        }


        /**
         * Drops the throwable. Passing it as the error consumer keeps RxJava from sending the
         * failure to its global error handler, so a failed seller lookup only leaves the ERROR
         * state.
         */
        private object NoOpErrorHandler {
            operator fun invoke(throwable: Throwable) {
                // no operation
            }
        }

        /**
         * The throwable is ignored, so every failed AMI submission shows the same generic message.
         */
        private fun onSubmitAmiReturnErrorHandler(throwable: Throwable, view: ReturnView) {
            view.onError(ResourceIds2.something_went_wrong)
        }
    }


    fun submitReturnAmi(returnRequest: CreateReturnAMIRequest, orderId: String) {
        // Offline calls stop here, never reach the repository and post no LOADING state.
        if (!view.isNetworkAvailable()) {
            view.onError(ResourceIds2.no_internet_connection)
            return
        }
        val disposable = repository.createAmiReturn(returnRequest, orderId)
            .subscribeOn(schedulers.io()).observeOn(schedulers.main())
            .doOnSubscribe { observeState(BasePresenter.LoadState.LOADING) }
            .doOnError { observeState(BasePresenter.LoadState.ERROR) }
            .subscribe({
                observeState(BasePresenter.LoadState.COMPLETE)
                view.onReturnComplete()
            }, {
                onSubmitAmiReturnErrorHandler(it, view)
            })
        addDisposables(disposable)
    }

    fun loadAppSettings() {
        // When the parsed response is null, no modes are shown. A fetch or parse failure is
        // logged, and then showReturnModes(null) is called.
        val settingsResponse =
            repository.getAmiReturnSummary()
                .map { Gson().parseContentfulAppSettings(it) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({
                    if (it != null)
                        view.showReturnModes(it)
                }, {
                    it.logAppSettingError()

                    view.showReturnModes(null)
                })
        addDisposables(settingsResponse)
    }


    fun loadSellerInformation(sellerId: String) {
        val disposable = repository.getSellerInformation(sellerId)
            .flatMap(SellerInformationMapper::toSellerSource)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { observeState(BasePresenter.LoadState.LOADING) }
            .doOnError { observeState(BasePresenter.LoadState.ERROR) }
            .subscribe({ sellerInformation ->
                observeState(BasePresenter.LoadState.COMPLETE)
                view.showSellerPolicy(sellerInformation)
            }, {
                NoOpErrorHandler.invoke(it)
            })
        addDisposables(disposable)
    }

    fun createReturn(
        returnRequest: CreateReturnRequest,
        orderId: String,
        orderPartId: String,
        items: ArrayList<*>?
    ) {
        if (!view.isNetworkAvailable()) {
            view.onError(ResourceIds2.no_internet_connection)
            return
        }
        // The request is keyed by orderPartId; orderId is used only in the tracking event.
        val disposable = repository.placeReturnOrder(returnRequest, orderPartId)
            .subscribeOn(schedulers.io()).observeOn(schedulers.main())
            .doOnSubscribe { observeState(BasePresenter.LoadState.LOADING) }
            .doOnError { observeState(BasePresenter.LoadState.ERROR) }
            .doOnSuccess { observeState(BasePresenter.LoadState.COMPLETE) }
            .subscribe({
                // With a null result, returnCreated is skipped and productReturned gets a null
                // returnId, but navigation still happens.
                it?.let {
                    view.sendTrackedEvent(AnalyticsEvent2.returnCreated(it.returnId))
                }
                // Any non-blank dropLocationId marks a store drop-off. For example, "D12" gives
                // "Drop At Store", while null or blank gives home pickup.
                val action = if (!returnRequest.dropLocationId.isNullOrBlank()) {
                   "Drop At Store"
                } else {
                    "PickUp From Home"
                }

                view.sendTrackedEvent(
                    TrackingEvent.productReturned(
                        items as ArrayList<com.zalrador.evacustomer.common.data.dto.BilledItem>?,
                        orderId,
                        it?.returnId,
                        action,
                        returnRequest.dropLocationId
                    )
                )
                view.onNavigateBack()
            }, {
                view.onError(ResourceIds2.something_went_wrong)
            })
        addDisposables(disposable)
    }

    private fun observeState(loadState: BasePresenter.LoadState) {
        // Each call makes its own one-item subscription that hands the state to the inherited
        // loadStateConsumer on the main scheduler. Errors from the consumer are logged.
        val disposable = Observable.just(loadState)
            .observeOn(schedulers.main())
            .subscribe(loadStateConsumer,
                {
                    logReturnSelectionError(it)
                })
        addDisposables(disposable)
    }

    private fun logReturnSelectionError(throwable: Throwable) {
        Timber.tag("ReturnSelectedPsnter").e(throwable, "L:36")
    }
}
