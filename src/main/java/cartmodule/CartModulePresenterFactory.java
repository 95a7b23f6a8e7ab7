/*
 * Static entry that gets the cart presenter from a CartModule, with the DyManager as its fourth
 * dependency, and passes it through Dagger's checkNotNullFromProvides, which throws a
 * NullPointerException when the module returns null.
 */
package cartmodule;

import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager;
import com.zalrador.evacustomer.purchaseflow.cart.CartContract;
import com.zalrador.evacustomer.purchaseflow.cart.CartPresenter;

import app.checkout.CartRepository;

import rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CartModulePresenterFactory implements Factory {
    public static CartPresenter providePresenter(CartModule module, CartContract.CartView view, SchedulerProvider schedulers, CartRepository repository, DyManager dyManager) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(view, schedulers, repository, dyManager));
    }
}
