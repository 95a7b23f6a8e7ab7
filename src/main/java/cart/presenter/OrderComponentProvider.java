/*
 * Supplies the store-choice presenter for dependency injection from the order presenter factory,
 * using the view, scheduler provider and customer repository. Preconditions throws if the factory
 * returns null.
 */
package cart.presenter;

import app.checkout.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import presentation.StoreChoiceView;
import presentation.StoreChoicePresenter;

import rx.SchedulerProvider;

public abstract class OrderComponentProvider implements Factory {
    public static StoreChoicePresenter provideOrderComponent(OrderPresenterFactory factory, StoreChoiceView view, SchedulerProvider schedulerProvider, CustomerRepository customerRepository) {
        return Preconditions.checkNotNullFromProvides(factory.createOrderPresenter(view, schedulerProvider, customerRepository));

    }
}
