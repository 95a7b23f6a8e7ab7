package presenters;

import app.presenter.CancelReasonPresenter;
import app.presenter.PresenterView;

import app.checkout.CustomerRepository;

import rx.SchedulerProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ModuleProvider implements Factory {
  public static CancelReasonPresenter provide(PresenterFactory presenterFactory, PresenterView presenterView, SchedulerProvider schedulerProvider, CustomerRepository customerRepository) {
    // The result passes through Preconditions.checkNotNull before the cast. A presenter that is not a
    // CancelReasonPresenter throws ClassCastException.
    return (CancelReasonPresenter)Preconditions.checkNotNull(presenterFactory.createPresenter(presenterView, schedulerProvider, customerRepository));
  }
}
