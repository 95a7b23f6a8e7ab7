/*
 * Builds a CartPresenter from an error dialog helper view, a customer repository and a scheduler
 * provider, passing each unchanged to its constructor.
 */
package presenter

import app.analytics4.CartPresenter
import app.analytics4.ErrorDialogHelper
import app.checkout.CustomerRepository
import rx.SchedulerProvider

class PresenterFactory {

    fun createPresenter(
        view: ErrorDialogHelper,
        schedulersFacade: SchedulerProvider,
        repository: CustomerRepository
    ): CartPresenter = CartPresenter(view, repository,
            schedulersFacade
        )
}
