/*
 * Builds a SearchPresenter for a search view, passing the view, the scheduler provider and the
 * repository in that order.
 */
package presenterfactory

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.search2.SearchPresenter
import app.search2.PresenterView as SearchView

class PresenterFactory {

    fun create(view: SearchView,
               schedulersFacade: SchedulerProvider,
               repository: CustomerRepository
    ): SearchPresenter = SearchPresenter(view, schedulersFacade, repository)
}
