package app.presenter.factory;

import app.checkout.CustomerRepository;
import app.exchange.ExchangeListPresenter;
import app.exchange.ReplacementThankYouView;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.SchedulerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SecondPresenterFactory_CreateFactory implements Factory<ExchangeListPresenter> {
  private final SecondPresenterFactory module;

  private final Provider<ReplacementThankYouView> viewProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private SecondPresenterFactory_CreateFactory(SecondPresenterFactory module, Provider<ReplacementThankYouView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExchangeListPresenter get() {
    return proxyCreate(module, viewProvider.get(), schedulersProvider.get(), repositoryProvider.get());
  }

  public static SecondPresenterFactory_CreateFactory create(SecondPresenterFactory module, Provider<ReplacementThankYouView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    return new SecondPresenterFactory_CreateFactory(module, viewProvider, schedulersProvider, repositoryProvider);
  }

  public static ExchangeListPresenter proxyCreate(SecondPresenterFactory instance, ReplacementThankYouView view, SchedulerProvider schedulers, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.create(view, schedulers, repository));
  }
}
