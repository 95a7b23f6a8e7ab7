package app.data;

import app.checkout.CustomerRepository;
import app.preferences.GeneralPreferences;
import app.res.AppDispatchers;
import app.res.UserCacheManager;
import com.contentful.java.cda.CDAClient;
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
public final class NotifyMeViewModel_Factory implements Factory<NotifyMeViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<GeneralPreferences> appPreferencesProvider;

  private final Provider<UserCacheManager> cacheProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CDAClient> cdaClientProvider;

  private final Provider<AppDispatchers> dispatcherProvider;

  private NotifyMeViewModel_Factory(Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider, Provider<GeneralPreferences> appPreferencesProvider, Provider<UserCacheManager> cacheProvider, Provider<ApiService> apiServiceProvider, Provider<CDAClient> cdaClientProvider, Provider<AppDispatchers> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.cacheProvider = cacheProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.cdaClientProvider = cdaClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotifyMeViewModel get() {
    return newInstance(repositoryProvider.get(), schedulersProvider.get(), appPreferencesProvider.get(), cacheProvider.get(), apiServiceProvider.get(), cdaClientProvider.get(), dispatcherProvider.get());
  }

  public static NotifyMeViewModel_Factory create(Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider, Provider<GeneralPreferences> appPreferencesProvider, Provider<UserCacheManager> cacheProvider, Provider<ApiService> apiServiceProvider, Provider<CDAClient> cdaClientProvider, Provider<AppDispatchers> dispatcherProvider) {
    return new NotifyMeViewModel_Factory(repositoryProvider, schedulersProvider, appPreferencesProvider, cacheProvider, apiServiceProvider, cdaClientProvider, dispatcherProvider);
  }

  public static NotifyMeViewModel newInstance(CustomerRepository repository, SchedulerProvider schedulers, GeneralPreferences appPreferences, UserCacheManager cache, ApiService apiService, CDAClient cdaClient, AppDispatchers dispatcher) {
    return new NotifyMeViewModel(repository, schedulers, appPreferences, cache, apiService, cdaClient, dispatcher);
  }
}
