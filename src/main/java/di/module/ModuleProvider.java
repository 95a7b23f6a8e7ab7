package di.module;

import editcart.EditCartPresenter;

import app.checkout.CartRepository;

import editcart.EditCartView;

import rx.SchedulerProvider;

import di.internal.ProviderFactory;
import di.internal.Checks;

public abstract class ModuleProvider implements ProviderFactory {

    public static EditCartPresenter provideModule(
            EditCartModule moduleProvider,
            EditCartView editCartView,
            SchedulerProvider configProvider,
            CartRepository dataRepository) {

        // Delegates to EditCartModule in order; the cast restores the presenter type after
        // checkNotNull.
        return (EditCartPresenter) Checks.checkNotNull(moduleProvider.providePresenter(editCartView, configProvider, dataRepository));
    }
}
