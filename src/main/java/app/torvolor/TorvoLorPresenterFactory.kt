/*
 * Builds a CartPresenter for a DialogContract view, reordering arguments because the constructor
 * takes the repository before the schedulers.
 */
package app.torvolor

import cart.CartPresenter
import cart.DialogContract

import rx.SchedulerProvider

import app.checkout.CartRepository

class TorvoLorPresenterFactory(){

    fun createPresenter(torvoLorView: DialogContract, schedulersFacade: SchedulerProvider, repository: CartRepository): CartPresenter {
        return CartPresenter(torvoLorView, repository, schedulersFacade)
    }

}
