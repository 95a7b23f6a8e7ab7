/*
 * Creates a SearchPresenter, passing view, schedulers and repository in the order received, and
 * keeps nothing between calls.
 */
package app.presenter.factory2

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.search3.PresenterView
import app.search3.SearchPresenter

class ViewPresenterFactory {

    fun createPresenter(view: PresenterView, schedulersFacade: SchedulerProvider, repository: CustomerRepository): app.search3.SearchPresenter {
        return app.search3.SearchPresenter(view, schedulersFacade, repository)
    }
}
