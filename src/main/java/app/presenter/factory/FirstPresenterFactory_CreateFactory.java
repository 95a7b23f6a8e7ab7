package app.presenter.factory;

import app.checkout.CustomerRepository;
import app.exchange.ReturnPresenter;
import app.exchange.ReturnView;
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
public final class FirstPresenterFactory_CreateFactory implements Factory<ReturnPresenter> {
  private final FirstPresenterFactory module;

  private final Provider<ReturnView> viewProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private FirstPresenterFactory_CreateFactory(FirstPresenterFactory module, Provider<ReturnView> viewProvider, Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ReturnPresenter get() {
    return proxyCreate(module, viewProvider.get(), repositoryProvider.get(), schedulersProvider.get());
  }

  public static FirstPresenterFactory_CreateFactory create(FirstPresenterFactory module, Provider<ReturnView> viewProvider, Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new FirstPresenterFactory_CreateFactory(module, viewProvider, repositoryProvider, schedulersProvider);
  }

  public static ReturnPresenter proxyCreate(FirstPresenterFactory instance, ReturnView view, CustomerRepository repository, SchedulerProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.create(view, repository, schedulers));
  }
}
