package app.dialog.state;

import app.checkout.AccountRepository;
import app.res.AppDispatchers;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<AppDispatchers> dispatcherProvider;

  private SplashViewModel_Factory(Provider<AccountRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider, Provider<AppDispatchers> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(repositoryProvider.get(), schedulersProvider.get(), dispatcherProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<AccountRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider, Provider<AppDispatchers> dispatcherProvider) {
    return new SplashViewModel_Factory(repositoryProvider, schedulersProvider, dispatcherProvider);
  }

  public static SplashViewModel newInstance(AccountRepository repository, SchedulerProvider schedulers, AppDispatchers dispatcher) {
    return new SplashViewModel(repository, schedulers, dispatcher);
  }
}
