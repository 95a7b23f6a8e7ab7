/*
 * Loads a user's return history and a seller's policy from the repository on the io scheduler and
 * hands the results to the view on the ui scheduler. Each subscription goes to addDisposables, and
 * the view's loading state is switched on before each request and off when it ends.
 */
package ui.returntracking

import app.checkout.CustomerRepository
import app.home2.parseSellerInformation
import app.res.ResourceIds2
import app.session.BasePresenter
import io.reactivex.Flowable
import rx.SchedulerProvider
import timber.log.Timber

class ReturnTrackingPresenter (view: ReturnTrackingView, repository: CustomerRepository,
                               private val schedulers: SchedulerProvider)
        :BasePresenter<ReturnTrackingView, CustomerRepository>(view, repository) {
    /**
     * Without a network no request is made and the no-internet animation shows instead.
     */
    fun fetchReturnHistory(userId: Long, forceRefresh: Boolean) {
        when {
            // Loading is cleared in doOnError and doOnSuccess, which run before the subscribe
            // callbacks, so the indicator is off before the list or the not-found animation
            // appears.
            view.isNetworkAvailable -> addDisposables(repository.getReturnHistory(userId, forceRefresh)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .doOnSubscribe { view.setLoading(true) }
                    .doOnError { view.setLoading(false) }
                    .doOnSuccess { view.setLoading(false) }
                    .subscribe({ returnTrackingResponse ->
                        if (returnTrackingResponse != null && (!returnTrackingResponse.returnResponseList.isNullOrEmpty())) {
                            view.setStatusList(returnTrackingResponse.returnResponseList, false)
                        }else
                        {
                            // Both a null response and an empty list end here, so an empty history
                            // looks the same as a failed request.
                            view.showStatusAnimation(true, ResourceIds2.notFoundMessage,"404_not_found.json")
                        }
                    }, {
                        view.showStatusAnimation(true, ResourceIds2.notFoundMessage,"404_not_found.json")
                        Timber.tag("ReturnTrackingPresenter").e(it, "L:37")
                    }))
            else -> {
                view.showStatusAnimation(true, ResourceIds2.noInternetMessage,"internet_error.json")
            }
        }
    }

    fun loadSellerInformation(sellerId: String) {
        // Loading is switched on here, before subscribing, and not in doOnSubscribe; no network
        // check is made first.
        view.setLoading(true)
        addDisposables(repository.getSellerInformation(sellerId)
                // Each result is parsed into seller information inside a deferred callable
                .flatMap { Flowable.fromCallable { parseSellerInformation(it) } }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    // Because the source is a Flowable, this runs once for each emitted item, so
                    // loading is cleared after the first item.
                    view.setLoading(false)

                    it?.let {
                        view.showSellerPolicy(it)
                    }

                }, {
                    view.setLoading(false)
                    // Failures are only logged at debug level; apart from clearing loading, the
                    // view gets no error state.
                    Timber.tag("ReturnTrackingPresenter").d(it)
                }))
    }

    companion object

}
