/*
 * Builds a StoreChoicePresenter from the view, the scheduler provider and a customer repository,
 * passed in that order.
 */
package cart.presenter

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import presentation.StoreChoicePresenter
import presentation.StoreChoiceView

class OrderPresenterFactory {
  fun createOrderPresenter(
      view: StoreChoiceView,
      schedulersFacade: SchedulerProvider,
      repository: CustomerRepository
  ): StoreChoicePresenter {
    return StoreChoicePresenter(view, schedulersFacade, repository)
  }
}
