/*
 * Builds an AddToCartPresenter for a bag sheet view, with a new instance per call.
 */
package app.wellaren.factory

import app.bag.AddToCartPresenter
import app.bag.BagSheetView
import app.checkout.CustomerRepository
import rx.SchedulerProvider

class WellaRenPresenterFactory {
    fun create(
        wellaRenView: BagSheetView,
        schedulersFacade: SchedulerProvider,
        repository: CustomerRepository
    ): AddToCartPresenter {
        // The constructor takes repository before schedulers, so the last two arguments are
        // swapped relative to create's parameters.
        return AddToCartPresenter(wellaRenView, repository, schedulersFacade)
    }
}
