package app.faq.wallet;

import app.checkout.CartRepository;

import app.obdera.FaqWalletContract;
import app.obdera.ObdeRaPresenter;

import rx.SchedulerProvider;

import app.store.select.Checks;
import app.store.select.ProviderFactory;

public abstract class FeatureModule implements ProviderFactory {


    public static ObdeRaPresenter provideFeature(FaqWalletPresenterFactory factory, FaqWalletContract view, SchedulerProvider config, CartRepository repo) {
        // Argument order is view, config, repo. The result passes Checks.checkPresent and is then
        // cast to ObdeRaPresenter.
        return (ObdeRaPresenter) Checks.checkPresent(factory.createPresenter(view, config, repo));
    }
}
