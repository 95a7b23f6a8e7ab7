package presenter;

import app.checkout.CustomerRepository;

import rx.SchedulerProvider;

import inject.Checks;
import inject.ProviderFactory;

import app.analytics4.CartPresenter;
import app.analytics4.ErrorDialogHelper;

public abstract class ProductModuleProvider implements ProviderFactory {
  public static CartPresenter provide(PresenterFactory presenterFactory, ErrorDialogHelper errorDialogHelper, SchedulerProvider schedulerProvider, CustomerRepository customerRepository) {
    // The result passes through Checks.checkNotNull before the cast. A presenter that is not a
    // CartPresenter throws ClassCastException.
    return (CartPresenter)Checks.checkNotNull(presenterFactory.createPresenter(errorDialogHelper, schedulerProvider, customerRepository));
  }
}
