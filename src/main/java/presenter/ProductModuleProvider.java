package presenter;

import app.checkout.CustomerRepository;

import rx.SchedulerProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.analytics4.CartPresenter;
import app.analytics4.ErrorDialogHelper;

public abstract class ProductModuleProvider implements Factory {
  public static CartPresenter provide(PresenterFactory presenterFactory, ErrorDialogHelper errorDialogHelper, SchedulerProvider schedulerProvider, CustomerRepository customerRepository) {
    // The result passes through Preconditions.checkNotNull before the cast. A presenter that is not a
    // CartPresenter throws ClassCastException.
    return (CartPresenter)Preconditions.checkNotNull(presenterFactory.createPresenter(errorDialogHelper, schedulerProvider, customerRepository));
  }
}
