/*
 * Supplies a cart presenter for dependency injection from the presenter factory, using the view,
 * scheduler provider and customer repository. Preconditions throws if the factory returns null.
 */
package cart.presenter;

import app.checkout.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.SchedulerProvider;

public abstract class CartComponentProvider implements Factory {
    public static CartPresenter provideCartComponent(CartPresenterFactory factory, CartView view, SchedulerProvider schedulerProvider, CustomerRepository repository) {
        return Preconditions.checkNotNullFromProvides(factory.createCartPresenter(view, schedulerProvider, repository));

    }
}
