/*
 * A static provision helper in Dagger style that asks an EditCartModule for an EditCartPresenter
 * built from the view, the scheduler provider and the cart repository.
 */
package di.module;

import editcart.EditCartPresenter;

import app.checkout.CartRepository;

import editcart.EditCartView;

import rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ModuleProvider implements Factory {

    public static EditCartPresenter provideModule(
            EditCartModule moduleProvider,
            EditCartView editCartView,
            SchedulerProvider configProvider,
            CartRepository dataRepository) {

        // checkNotNull throws NullPointerException if the module returns null, so callers never
        // get a null presenter.
        return (EditCartPresenter) Preconditions.checkNotNull(moduleProvider.providePresenter(editCartView, configProvider, dataRepository));
    }
}
