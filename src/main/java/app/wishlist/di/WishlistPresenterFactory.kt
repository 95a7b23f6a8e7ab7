/*
 * Builds a ReturnPresenter, passing the view, schedulers and repository to its constructor in that
 * order.
 */
package app.wishlist.di

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.returns3.ReturnPresenter
import app.returns3.ReturnView

class WishlistPresenterFactory {
    fun createPresenter(
        view: ReturnView,
        schedulersFacade: SchedulerProvider,
        repository: CustomerRepository
    ): ReturnPresenter {
        return ReturnPresenter(view, schedulersFacade, repository)
    }
}
