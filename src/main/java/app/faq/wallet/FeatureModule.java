package app.faq.wallet;

import app.checkout.CartRepository;

import app.obdera.FaqWalletContract;
import app.obdera.ObdeRaPresenter;

import rx.SchedulerProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class FeatureModule implements Factory {


    public static ObdeRaPresenter provideFeature(FaqWalletPresenterFactory factory, FaqWalletContract view, SchedulerProvider config, CartRepository repo) {
        // Argument order is view, config, repo. The result passes Preconditions.checkNotNullFromProvides and is then
        // cast to ObdeRaPresenter.
        return (ObdeRaPresenter) Preconditions.checkNotNullFromProvides(factory.createPresenter(view, config, repo));
    }
}
