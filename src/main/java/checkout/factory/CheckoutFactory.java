/*
 * Dagger factory helper that asks a CheckoutModule for a ProductCartPresenter built from the view,
 * schedulers and cart repository. It fails through checkNotNullFromProvides if the module returns
 * null.
 */
package checkout.factory;

import app.productcart.ProductCartPresenter;
import app.productcart.WishlistItemView;

import app.checkout.CartRepository;

import rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CheckoutFactory implements Factory {
  public static ProductCartPresenter create(CheckoutModule factory, WishlistItemView view, SchedulerProvider schedulers, CartRepository repository) {
    return (ProductCartPresenter) Preconditions.checkNotNullFromProvides(factory.providePresenter(view, schedulers, repository));
  }

}
