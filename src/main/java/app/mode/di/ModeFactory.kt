/*
 * Builds a PaymentSummaryPresenter by passing the given view, scheduler provider and cart
 * repository straight to its constructor.
 */
package app.mode.di

import app.checkout.CartRepository
import paymentsummary.ModeView
import paymentsummary.PaymentSummaryPresenter
import rx.SchedulerProvider

class ModeFactory {
  fun create(view: ModeView, schedulersFacade: SchedulerProvider, repository: CartRepository): PaymentSummaryPresenter {
    return PaymentSummaryPresenter(view, schedulersFacade, repository)
  }
}
