package app.seller

import app.checkout.CustomerRepository
import app.home2.parseSellerInformation
import rx.SchedulerProvider
import app.session.BasePresenter
import gx.f_2
import v00.a_2

class SellerPresenter(
    view: SellerPolicyView,
    repository: CustomerRepository,
    private val schedulersFacade: SchedulerProvider
) : BasePresenter(view, repository) {

    /**
     * Loads seller info on the io scheduler and delivers it on main, so view.showSellerInfo always
     * runs on the main thread.
     */
    fun loadSellerInfo(sellerId: String) {
        val disposable = repository
            .getSellerInformation(sellerId)
            .k { cdaArray -> f_2.m { parseSellerInformation(cdaArray) } }
            .D(schedulersFacade.io())
            .q(schedulersFacade.main())
            .z(
                {view.showSellerInfo(it)  },
                {
                    // Errors are only handed to a_2.a.d; the view is not told that loading failed.
                    a_2.a.d(it)
                }
            )
        // Registering the subscription lets BasePresenter dispose of it, so a late result does not
        // reach a view that is gone.
        addDisposables(disposable)
    }

    companion object
}
