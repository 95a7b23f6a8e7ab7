package presenters;

import app.presenter.CancelReasonPresenter;
import app.presenter.PresenterView;

import app.checkout.CustomerRepository;

import rx.SchedulerProvider;

import inject.Checks;
import inject.ProviderFactory;

public abstract class ModuleProvider implements ProviderFactory {
  public static CancelReasonPresenter provide(PresenterFactory presenterFactory, PresenterView presenterView, SchedulerProvider schedulerProvider, CustomerRepository customerRepository) {
    // The result passes through Checks.checkNotNull before the cast. A presenter that is not a
    // CancelReasonPresenter throws ClassCastException.
    return (CancelReasonPresenter)Checks.checkNotNull(presenterFactory.createPresenter(presenterView, schedulerProvider, customerRepository));
  }
}
