/*
 * Supplies the address-choice presenter for dependency injection from the in-store presenter
 * factory, using the view, scheduler provider and cart repository. Preconditions throws if the
 * factory returns null.
 */
package cart.presenter;

import app.checkout.CartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import presentation.AddressChoicePresenter;
import presentation.AddressChoiceView;

import rx.SchedulerProvider;

public abstract class CheckoutComponentProvider implements Factory {
    public static AddressChoicePresenter provideCheckoutComponent(InStorePresenterFactory factory, AddressChoiceView view, SchedulerProvider schedulerProvider, CartRepository cartRepository) {
        return Preconditions.checkNotNullFromProvides(factory.createInStorePresenter(view, schedulerProvider, cartRepository));
    }
}
