package app.seller

import app.checkout.CustomerRepository
import app.home2.parseSellerInformation
import app.res.ResourceIds2
import rx.SchedulerProvider
import app.session.BasePresenter
import io.reactivex.Flowable
import timber.log.Timber

class SellerPresenter(
    view: SellerPolicyView,
    repository: CustomerRepository,
    private val schedulersFacade: SchedulerProvider
) : BasePresenter<SellerPolicyView, CustomerRepository>(view, repository) {

    /**
     * Loads seller info on the io scheduler and delivers it on main, so view.showSellerPolicy always
     * runs on the main thread.
     */
    fun loadSellerInfo(sellerId: String) {
        val disposable = repository
            .getSellerInformation(sellerId)
            .flatMap { cdaArray -> Flowable.fromCallable { parseSellerInformation(cdaArray) } }
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.main())
            .subscribe(
                {view.showSellerPolicy(it)  },
                {
                    // Errors are handed to Timber.d and reported to the view.
                    Timber.d(it)
                    view.onError(ResourceIds2.seller_not_found_error)
                }
            )
        // Registering the subscription lets BasePresenter dispose of it, so a late result does not
        // reach a view that is gone.
        addDisposables(disposable)
    }

    companion object
}
