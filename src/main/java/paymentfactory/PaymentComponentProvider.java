/*
 * Supplies the payment presenter for dependency injection through the factory's create method,
 * using the view, scheduler provider and customer repository. Preconditions throws if the factory
 * returns null.
 */
package paymentfactory;

import com.zalrador.evacustomer.payment.PaymentPresenter;
import com.zalrador.evacustomer.payment.PaymentView;

import app.checkout.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.SchedulerProvider;

public abstract class PaymentComponentProvider implements Factory {
    public static PaymentPresenter providePaymentComponent(PaymentPresenterFactory factory, PaymentView view, SchedulerProvider schedulerProvider, CustomerRepository repository) {
        return Preconditions.checkNotNullFromProvides(factory.create(view, schedulerProvider, repository));
    }
}
