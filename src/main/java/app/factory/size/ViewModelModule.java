/*
 * Provides a DeliveryFeedbackPresenter built by SizePresenterFactory.createPresenter from the
 * view, repository and scheduler provider. checkNotNullFromProvides throws if the factory returns
 * null, so injected code never gets a null presenter.
 */
package app.factory.size;

import app.checkout.CustomerRepository;

import app.feedback.DeliveryFeedbackPresenter;
import app.feedback.SizeView;

import rx.SchedulerProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ViewModelModule implements Factory {


    public static DeliveryFeedbackPresenter provideViewModel(SizePresenterFactory factory, SizeView view, CustomerRepository repo, SchedulerProvider config) {
        return (DeliveryFeedbackPresenter) Preconditions.checkNotNullFromProvides(factory.createPresenter(view, repo, config));
    }
}
