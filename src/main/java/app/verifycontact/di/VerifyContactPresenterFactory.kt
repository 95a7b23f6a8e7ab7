/*
 * Builds a CancelReasonPresenter from a view, scheduler provider and customer repository, handing
 * the repository to its constructor before the schedulers.
 */
package app.verifycontact.di

import app.cancelreason.CancelReasonPresenter
import app.cancelreason.CancelReasonView
import app.checkout.CustomerRepository
import rx.SchedulerProvider

class VerifyContactPresenterFactory {

    fun create(
        view: CancelReasonView,
        schedulers: SchedulerProvider,
        repository: CustomerRepository
    ): CancelReasonPresenter {
        return CancelReasonPresenter(view, repository, schedulers)
    }
}
