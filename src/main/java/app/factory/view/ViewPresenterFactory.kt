/*
 * Builds a fresh SelectStorePresenter on each call; the factory keeps no state.
 */
package app.factory.view

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.store.select.SelectStorePresenter
import app.store.select.SelectStoreView

class ViewPresenterFactory {

    fun createPresenter(view:SelectStoreView, schedulersFacade:SchedulerProvider,repository: CustomerRepository):SelectStorePresenter{
        // Arguments reach the constructor in the caller's order: view, schedulers, then
        // repository.
        return SelectStorePresenter(view,schedulersFacade,repository)
    }
}
