/*
 * Builds a ReturnPresenter, forwarding view, repository and schedulers unchanged and in the same
 * order, with a new presenter per call.
 */
package app.presenter.factory

import app.checkout.CustomerRepository
import app.exchange.ReturnPresenter
import app.exchange.ReturnView
import rx.SchedulerProvider

class FirstPresenterFactory {
    fun create(
        view: ReturnView,
        repository: CustomerRepository,
        schedulers: SchedulerProvider
    ): ReturnPresenter {
        return ReturnPresenter(view, repository, schedulers)
    }
}
