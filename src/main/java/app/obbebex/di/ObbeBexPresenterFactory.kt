/*
 * Builds a CartAddedPresenter from a view, scheduler provider and cart repository, handing the
 * repository to its constructor before the schedulers.
 */
package app.obbebex.di

import app.cartdialog.CartAddedPresenter
import app.cartdialog.CartAddedView
import app.checkout.CartRepository
import rx.SchedulerProvider

class ObbeBexPresenterFactory {

    fun create(
        obbeBexContract: CartAddedView,
        schedulersFacade: SchedulerProvider,
        repository: CartRepository
    ): CartAddedPresenter {
        return CartAddedPresenter(obbeBexContract, repository, schedulersFacade)
    }
}
