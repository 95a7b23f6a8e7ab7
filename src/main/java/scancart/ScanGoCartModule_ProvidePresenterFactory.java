/*
 * Lets injection code get the cart presenter through a static call that delegates to a
 * ScanGoCartModule instance.
 */
package scancart;

import com.zalrador.evacustomer.home.scan.revamp.cart.CartPresenter;
import com.zalrador.evacustomer.home.scan.revamp.cart.CartScanView;

import app.checkout.CartRepository;

import rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ScanGoCartModule_ProvidePresenterFactory implements Factory {
    /**
     * checkNotNullFromProvides throws if the module returns null, so a caller of this method never
     * receives a null presenter.
     */
    public static CartPresenter providePresenter(ScanGoCartModule module, CartScanView view, SchedulerProvider schedulers, CartRepository repository) {
        // The module receives the view, schedulers and repository in this order.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(view, schedulers, repository));
    }
}
