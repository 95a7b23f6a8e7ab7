package app.factory.service;

import jalnevik.BulkEditCartPresenter;
import jalnevik.BulkEditCartView;

import app.checkout.CartRepository;

import rx.SchedulerProvider;

import app.store.select.Checks;
import app.store.select.ProviderFactory;

public abstract class CheckoutModule implements ProviderFactory {


    public static BulkEditCartPresenter provideCheckout(ServicePresenterFactory factory, BulkEditCartView view, SchedulerProvider config, CartRepository repo) {
        // The factory result passes Checks.checkPresent and is cast; any other presenter type
        // throws ClassCastException here.
        return (BulkEditCartPresenter) Checks.checkPresent(factory.createPresenter(view, config, repo));
    }
}
