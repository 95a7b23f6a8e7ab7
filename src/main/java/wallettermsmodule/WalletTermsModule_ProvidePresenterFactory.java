/*
 * A static entry that builds the wallet terms presenter through a module instance and fails if
 * that module returns null.
 */
package wallettermsmodule;

import app.wallet.terms.WalletTermsPresenter;
import app.wallet.terms.WalletTermsView;

import app.checkout.CartRepository;

import rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Being abstract with a raw Factory, it is never instantiated; callers use only providePresenter.
 */
public abstract class WalletTermsModule_ProvidePresenterFactory implements Factory {
    public static WalletTermsPresenter providePresenter(WalletTermsModule module, WalletTermsView view, SchedulerProvider schedulers, CartRepository repository) {
        // The module receives the view, schedulers and repository in this order.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(view, schedulers, repository));
    }
}
