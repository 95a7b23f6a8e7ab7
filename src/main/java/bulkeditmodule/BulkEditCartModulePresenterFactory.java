/*
 * Static entry that gets the bulk-edit cart presenter from a BulkEditCartModule and passes it
 * through Preconditions.checkNotNull, so a null result throws a NullPointerException instead of
 * being returned.
 */
package bulkeditmodule;

import app.cart.BulkEditCartPresenter;

import app.cart.BulkEditCartView;

import app.checkout.CartRepository;

import rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BulkEditCartModulePresenterFactory implements Factory {

    public static BulkEditCartPresenter providePresenter(
            BulkEditCartModule module,
            BulkEditCartView view,
            SchedulerProvider schedulers,
            CartRepository repository) {
        return (BulkEditCartPresenter) Preconditions.checkNotNull(module.providePresenter(view, schedulers, repository));
    }
}
