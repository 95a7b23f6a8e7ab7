/*
 * Builds a CartPresenter, putting the repository before the scheduler provider, as its constructor
 * expects.
 */
package cart.presenter

import app.checkout.CustomerRepository
import rx.SchedulerProvider

class CartPresenterFactory {
  fun createCartPresenter(
      view: CartView,
      schedulersFacade: SchedulerProvider,
      repository: CustomerRepository
  ): CartPresenter {
    return CartPresenter(view, repository, schedulersFacade)
  }
}
