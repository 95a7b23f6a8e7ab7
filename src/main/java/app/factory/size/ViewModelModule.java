package app.factory.size;

import app.checkout.CustomerRepository;

import app.feedback.DeliveryFeedbackPresenter;
import app.feedback.SizeView;

import rx.SchedulerProvider;

import app.store.select.Checks;
import app.store.select.ProviderFactory;

public abstract class ViewModelModule implements ProviderFactory {


    public static DeliveryFeedbackPresenter provideViewModel(SizePresenterFactory factory, SizeView view, CustomerRepository repo, SchedulerProvider config) {
        // The factory result passes through Checks.checkPresent and is then cast; any other
        // presenter type throws ClassCastException.
        return (DeliveryFeedbackPresenter) Checks.checkPresent(factory.createPresenter(view, repo, config));
    }
}
