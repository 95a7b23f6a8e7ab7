/*
 * Builds a CancelReasonPresenter from a view, scheduler provider and repository, passing them in
 * the order its constructor takes.
 */
package presenters

import app.checkout.CustomerRepository
import app.presenter.CancelReasonPresenter
import app.presenter.PresenterView
import rx.SchedulerProvider

class PresenterFactory {
    fun createPresenter(view: PresenterView, schedulers: SchedulerProvider, repository: CustomerRepository): CancelReasonPresenter {
        return CancelReasonPresenter(view, repository, schedulers)
    }
}
