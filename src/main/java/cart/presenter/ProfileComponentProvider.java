/*
 * Supplies the shipping-selection presenter for dependency injection from the slot presenter
 * factory, using the view, scheduler provider and cart repository. Preconditions throws if the
 * factory returns null.
 */
package cart.presenter;

import app.checkout.CartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import presentation.ShippingSelectionPresenter;
import presentation.ShippingSelectionView;

import rx.SchedulerProvider;

public abstract class ProfileComponentProvider implements Factory {
    public static ShippingSelectionPresenter provideProfileComponent(SlotPresenterFactory factory, ShippingSelectionView view, SchedulerProvider schedulerProvider, CartRepository cartRepository) {
        return Preconditions.checkNotNullFromProvides(factory.createSlotPresenter(view, schedulerProvider, cartRepository));
    }
}
