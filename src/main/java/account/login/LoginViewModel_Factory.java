package account.login;

import app.checkout.AccountRepository;
import app.preferences.GeneralPreferences;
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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<GeneralPreferences> appPreferencesProvider;

  private final Provider<UserCacheManager> cacheProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CDAClient> cdaClientProvider;

  private LoginViewModel_Factory(Provider<AccountRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider, Provider<GeneralPreferences> appPreferencesProvider, Provider<UserCacheManager> cacheProvider, Provider<ApiService> apiServiceProvider, Provider<CDAClient> cdaClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.cacheProvider = cacheProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.cdaClientProvider = cdaClientProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(repositoryProvider.get(), schedulersProvider.get(), appPreferencesProvider.get(), cacheProvider.get(), apiServiceProvider.get(), cdaClientProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AccountRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider, Provider<GeneralPreferences> appPreferencesProvider, Provider<UserCacheManager> cacheProvider, Provider<ApiService> apiServiceProvider, Provider<CDAClient> cdaClientProvider) {
    return new LoginViewModel_Factory(repositoryProvider, schedulersProvider, appPreferencesProvider, cacheProvider, apiServiceProvider, cdaClientProvider);
  }

  public static LoginViewModel newInstance(AccountRepository repository, SchedulerProvider schedulers, GeneralPreferences appPreferences, UserCacheManager cache, ApiService apiService, CDAClient cdaClient) {
    return new LoginViewModel(repository, schedulers, appPreferences, cache, apiService, cdaClient);
  }
}
