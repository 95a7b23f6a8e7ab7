/*
 * Builds a PaymentPresenter from a view, a scheduler provider and a repository, passing the
 * repository before the scheduler provider, in the order that constructor takes them.
 */
package paymentfactory

import com.zalrador.evacustomer.payment.PaymentPresenter
import com.zalrador.evacustomer.payment.PaymentView
import app.checkout.CustomerRepository
import rx.SchedulerProvider

class PaymentPresenterFactory {
    fun create(paymentView: PaymentView,
               schedulersFacade: SchedulerProvider,
               repository: CustomerRepository
    ): PaymentPresenter {
        return PaymentPresenter(
            paymentView,
            repository,
            schedulersFacade
        )
    }
}
