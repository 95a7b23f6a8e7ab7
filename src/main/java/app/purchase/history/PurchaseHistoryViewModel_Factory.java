package app.purchase.history;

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
public final class PurchaseHistoryViewModel_Factory implements Factory<PurchaseHistoryViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<AppDispatchers> dispatcherProvider;

  private final Provider<GeneralPreferences> appPreferencesProvider;

  private final Provider<UserCacheManager> cacheProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CDAClient> cdaClientProvider;

  private PurchaseHistoryViewModel_Factory(Provider<CustomerRepository> repositoryProvider, Provider<AppDispatchers> dispatcherProvider, Provider<GeneralPreferences> appPreferencesProvider, Provider<UserCacheManager> cacheProvider, Provider<ApiService> apiServiceProvider, Provider<CDAClient> cdaClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.cacheProvider = cacheProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.cdaClientProvider = cdaClientProvider;
  }

  @Override
  public PurchaseHistoryViewModel get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get(), appPreferencesProvider.get(), cacheProvider.get(), apiServiceProvider.get(), cdaClientProvider.get());
  }

  public static PurchaseHistoryViewModel_Factory create(Provider<CustomerRepository> repositoryProvider, Provider<AppDispatchers> dispatcherProvider, Provider<GeneralPreferences> appPreferencesProvider, Provider<UserCacheManager> cacheProvider, Provider<ApiService> apiServiceProvider, Provider<CDAClient> cdaClientProvider) {
    return new PurchaseHistoryViewModel_Factory(repositoryProvider, dispatcherProvider, appPreferencesProvider, cacheProvider, apiServiceProvider, cdaClientProvider);
  }

  public static PurchaseHistoryViewModel newInstance(CustomerRepository repository, AppDispatchers dispatcher, GeneralPreferences appPreferences, UserCacheManager cache, ApiService apiService, CDAClient cdaClient) {
    return new PurchaseHistoryViewModel(repository, dispatcher, appPreferences, cache, apiService, cdaClient);
  }
}
