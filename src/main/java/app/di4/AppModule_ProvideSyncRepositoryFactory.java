package app.di4;

import app.giftcard.GiftCardRepository;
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
public final class AppModule_ProvideSyncRepositoryFactory implements Factory<GiftCardRepository> {
  private final AppModule module;

  private final Provider<GeneralPreferences> preferencesProvider;

  private final Provider<UserCacheManager> userCacheManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<CDAClient> cdaClientProvider;

  private AppModule_ProvideSyncRepositoryFactory(AppModule module, Provider<GeneralPreferences> preferencesProvider, Provider<UserCacheManager> userCacheManagerProvider, Provider<ApiService> apiServiceProvider, Provider<AppDatabase> appDatabaseProvider, Provider<CDAClient> cdaClientProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.userCacheManagerProvider = userCacheManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.cdaClientProvider = cdaClientProvider;
  }

  @Override
  public GiftCardRepository get() {
    return provideSyncRepository(module, preferencesProvider.get(), userCacheManagerProvider.get(), apiServiceProvider.get(), appDatabaseProvider.get(), cdaClientProvider.get());
  }

  public static AppModule_ProvideSyncRepositoryFactory create(AppModule module, Provider<GeneralPreferences> preferencesProvider, Provider<UserCacheManager> userCacheManagerProvider, Provider<ApiService> apiServiceProvider, Provider<AppDatabase> appDatabaseProvider, Provider<CDAClient> cdaClientProvider) {
    return new AppModule_ProvideSyncRepositoryFactory(module, preferencesProvider, userCacheManagerProvider, apiServiceProvider, appDatabaseProvider, cdaClientProvider);
  }

  public static GiftCardRepository provideSyncRepository(AppModule instance, GeneralPreferences preferences, UserCacheManager userCacheManager, ApiService apiService, AppDatabase appDatabase, CDAClient cdaClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncRepository(preferences, userCacheManager, apiService, appDatabase, cdaClient));
  }
}
