/*
 * Builds a StorePresenter from a store view, scheduler provider and cart repository, passed
 * unchanged to its constructor.
 */
package app.store.di

import app.checkout.CartRepository
import rx.SchedulerProvider
import app.voucher.flow.StorePresenter
import app.voucher.flow.StoreView

class StoreFactory {
  fun create(view: StoreView, schedulersFacade: SchedulerProvider, repository: CartRepository): StorePresenter {
    return StorePresenter(view, schedulersFacade, repository)
  }
}
