package app.bankaccount;

import app.checkout.CustomerRepository;
import app.preferences.GeneralPreferences;
import app.res.AppDispatchers;
import app.res.UserCacheManager;
import com.zalrador.evacustomer.common.netio.ApiService;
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
public final class BankAccountViewModel_Factory implements Factory<BankAccountViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<GeneralPreferences> appPreferencesProvider;

  private final Provider<UserCacheManager> cacheProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppDispatchers> dispatcherProvider;

  private BankAccountViewModel_Factory(Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider, Provider<GeneralPreferences> appPreferencesProvider, Provider<UserCacheManager> cacheProvider, Provider<ApiService> apiServiceProvider, Provider<AppDispatchers> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.cacheProvider = cacheProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BankAccountViewModel get() {
    return newInstance(repositoryProvider.get(), schedulersProvider.get(), appPreferencesProvider.get(), cacheProvider.get(), apiServiceProvider.get(), dispatcherProvider.get());
  }

  public static BankAccountViewModel_Factory create(Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider, Provider<GeneralPreferences> appPreferencesProvider, Provider<UserCacheManager> cacheProvider, Provider<ApiService> apiServiceProvider, Provider<AppDispatchers> dispatcherProvider) {
    return new BankAccountViewModel_Factory(repositoryProvider, schedulersProvider, appPreferencesProvider, cacheProvider, apiServiceProvider, dispatcherProvider);
  }

  public static BankAccountViewModel newInstance(CustomerRepository repository, SchedulerProvider schedulers, GeneralPreferences appPreferences, UserCacheManager cache, ApiService apiService, AppDispatchers dispatcher) {
    return new BankAccountViewModel(repository, schedulers, appPreferences, cache, apiService, dispatcher);
  }
}
