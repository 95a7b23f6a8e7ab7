package useraccount;

import app.checkout.AccountRepository;
import app.checkout.CustomerRepository;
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
public final class HomeUserAccountViewModel_Factory implements Factory<HomeUserAccountViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private HomeUserAccountViewModel_Factory(Provider<CustomerRepository> repositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public HomeUserAccountViewModel get() {
    return newInstance(repositoryProvider.get(), accountRepositoryProvider.get(), schedulersProvider.get());
  }

  public static HomeUserAccountViewModel_Factory create(Provider<CustomerRepository> repositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new HomeUserAccountViewModel_Factory(repositoryProvider, accountRepositoryProvider, schedulersProvider);
  }

  public static HomeUserAccountViewModel newInstance(CustomerRepository repository, AccountRepository accountRepository, SchedulerProvider schedulers) {
    return new HomeUserAccountViewModel(repository, accountRepository, schedulers);
  }
}
