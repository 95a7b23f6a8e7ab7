/*
 * Builds a ReturnReasonsPresenter from a CheckoutView, CustomerRepository and SchedulerProvider,
 * passing view, repository, then schedulers, which differs from this method's own parameter order.
 */
package checkout

import rx.SchedulerProvider
import app.checkout.CustomerRepository
import returns.presenter.CheckoutView
import returns.presenter.ReturnReasonsPresenter

class CheckoutPresenterFactory {
    fun createPresenter(
        view: CheckoutView,
        schedulers: SchedulerProvider,
        repository: CustomerRepository
    ): ReturnReasonsPresenter {
        return ReturnReasonsPresenter(
            view,
            repository,
            schedulers
        )
    }
}
