/*
 * Builds a ShippingSelectionPresenter from the view, the scheduler provider and a cart repository,
 * passed in that order.
 */
package cart.presenter

import app.checkout.CartRepository
import rx.SchedulerProvider
import presentation.ShippingSelectionPresenter
import presentation.ShippingSelectionView

class SlotPresenterFactory {
  fun createSlotPresenter(
      view: ShippingSelectionView,
      schedulersFacade: SchedulerProvider,
      repository: CartRepository
  ): ShippingSelectionPresenter {
    return ShippingSelectionPresenter(view, schedulersFacade, repository)
  }
}
