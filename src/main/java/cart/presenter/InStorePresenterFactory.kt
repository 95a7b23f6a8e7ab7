/*
 * Builds an AddressChoicePresenter from the view, the scheduler provider and a cart repository,
 * passed in that order.
 */
package cart.presenter

import app.checkout.CartRepository
import rx.SchedulerProvider
import presentation.AddressChoicePresenter
import presentation.AddressChoiceView

class InStorePresenterFactory {
  fun createInStorePresenter(
      view: AddressChoiceView,
      schedulersFacade: SchedulerProvider,
      repository: CartRepository
  ): AddressChoicePresenter {
    return AddressChoicePresenter(view, schedulersFacade, repository)
  }
}
