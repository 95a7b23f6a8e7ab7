/*
 * Builds a SportsPresenter from a view, scheduler provider and customer repository, handing them
 * unchanged to its constructor.
 */
package app.presenters.di

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import sport.PresenterView
import sport.SportsPresenter

class PresenterFactory {
  fun create(view: PresenterView, schedulers: SchedulerProvider, repository: CustomerRepository): SportsPresenter {
    return SportsPresenter(view, schedulers, repository)
  }
}
