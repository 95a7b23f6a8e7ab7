/*
 * Builds a fresh SelectStoreListPresenter on each call from a view, a repository and schedulers;
 * the factory keeps no state.
 */
package app.factory.presenter

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import selectstore.PresenterView
import selectstore.SelectStoreListPresenter

class PresenterFactory{

    fun createPresenter(view:PresenterView,repository: CustomerRepository,schedulers:SchedulerProvider):SelectStoreListPresenter {
        return SelectStoreListPresenter(view,repository,schedulers)
    }
}
