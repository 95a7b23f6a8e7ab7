/*
 * Builds an OrderTimelinePresenter by passing view, schedulers and repository straight to its
 * constructor; each call makes a new presenter.
 */
package app.factory

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import tracking.OrderTimelinePresenter
import tracking.OrderTimelineView

class PresenterFactory {
    fun create(
        view: OrderTimelineView,
        schedulers: SchedulerProvider,
        repository: CustomerRepository
    ): OrderTimelinePresenter {
        return OrderTimelinePresenter(view, schedulers, repository)
    }
}
