/*
 * Builds a SellerInfoPresenter from a returns view, scheduler provider and customer repository;
 * each call returns a new instance.
 */
package app.returns.di

import app.checkout.CustomerRepository
import returns.ReturnsModeView
import returns.SellerInfoPresenter
import rx.SchedulerProvider

class ReturnsModeFactory {
  fun create(returnsModeView: ReturnsModeView, schedulersFacade: SchedulerProvider, repository: CustomerRepository): SellerInfoPresenter {
    return SellerInfoPresenter(returnsModeView, schedulersFacade, repository)
  }
}
