/*
 * Provides a BulkEditCartPresenter by passing view, config and repo, in that order, to
 * ServicePresenterFactory.createPresenter. A null result makes checkNotNullFromProvides throw, so
 * it never reaches the injected code.
 */
package app.factory.service;

import jalnevik.BulkEditCartPresenter;
import jalnevik.BulkEditCartView;

import app.checkout.CartRepository;

import rx.SchedulerProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CheckoutModule implements Factory {


    public static BulkEditCartPresenter provideCheckout(ServicePresenterFactory factory, BulkEditCartView view, SchedulerProvider config, CartRepository repo) {
        return (BulkEditCartPresenter) Preconditions.checkNotNullFromProvides(factory.createPresenter(view, config, repo));
    }
}
