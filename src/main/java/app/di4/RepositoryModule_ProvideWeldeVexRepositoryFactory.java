package app.di4;

import app.checkout.CustomerRepository;
import app.preferences.GeneralPreferences;
import app.res.UserCacheManager;
import com.contentful.java.cda.CDAClient;
import com.zalrador.evacustomer.common.data.AppDatabase;
import com.zalrador.evacustomer.common.netio.ApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class RepositoryModule_ProvideWeldeVexRepositoryFactory implements Factory<CustomerRepository> {
  private final RepositoryModule module;

  private final Provider<GeneralPreferences> preferencesProvider;

  private final Provider<UserCacheManager> userCacheManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<CDAClient> cdaClientProvider;

  private RepositoryModule_ProvideWeldeVexRepositoryFactory(RepositoryModule module, Provider<GeneralPreferences> preferencesProvider, Provider<UserCacheManager> userCacheManagerProvider, Provider<ApiService> apiServiceProvider, Provider<AppDatabase> appDatabaseProvider, Provider<CDAClient> cdaClientProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.userCacheManagerProvider = userCacheManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.cdaClientProvider = cdaClientProvider;
  }

  @Override
  public CustomerRepository get() {
    return provideWeldeVexRepository(module, preferencesProvider.get(), userCacheManagerProvider.get(), apiServiceProvider.get(), appDatabaseProvider.get(), cdaClientProvider.get());
  }

  public static RepositoryModule_ProvideWeldeVexRepositoryFactory create(RepositoryModule module, Provider<GeneralPreferences> preferencesProvider, Provider<UserCacheManager> userCacheManagerProvider, Provider<ApiService> apiServiceProvider, Provider<AppDatabase> appDatabaseProvider, Provider<CDAClient> cdaClientProvider) {
    return new RepositoryModule_ProvideWeldeVexRepositoryFactory(module, preferencesProvider, userCacheManagerProvider, apiServiceProvider, appDatabaseProvider, cdaClientProvider);
  }

  public static CustomerRepository provideWeldeVexRepository(RepositoryModule instance, GeneralPreferences preferences, UserCacheManager userCacheManager, ApiService apiService, AppDatabase appDatabase, CDAClient cdaClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeldeVexRepository(preferences, userCacheManager, apiService, appDatabase, cdaClient));
  }
}
