/*
 * Builds a MiniProductPresenter from a view, schedulers and repository, keeping no state between
 * calls.
 */
package app.bravalix.factory

import app.checkout.CustomerRepository
import app.mimedex.MiniProductDetailsView
import app.mimedex.MiniProductPresenter
import rx.SchedulerProvider

class MiniProductDetailsPresenterFactory {
    fun createPresenter(
        miniProductDetailsView: MiniProductDetailsView,
        schedulersFacade: SchedulerProvider,
        repository: CustomerRepository
    ): MiniProductPresenter {
        // The constructor takes the repository before the schedulers, unlike this method's
        // parameter order.
        return MiniProductPresenter(miniProductDetailsView, repository, schedulersFacade)
    }
}
