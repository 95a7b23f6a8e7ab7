package app.di4;

import app.imaging.AuthInterceptor;
import app.preferences.GeneralPreferences;
import app.res.UserCacheManager;
import com.contentful.java.cda.CDAClient;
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
public final class NetworkModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final NetworkModule module;

  private final Provider<GeneralPreferences> preferencesProvider;

  private final Provider<UserCacheManager> userCacheManagerProvider;

  private final Provider<CDAClient> cdaClientProvider;

  private NetworkModule_ProvideAuthInterceptorFactory(NetworkModule module, Provider<GeneralPreferences> preferencesProvider, Provider<UserCacheManager> userCacheManagerProvider, Provider<CDAClient> cdaClientProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.userCacheManagerProvider = userCacheManagerProvider;
    this.cdaClientProvider = cdaClientProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideAuthInterceptor(module, preferencesProvider.get(), userCacheManagerProvider.get(), cdaClientProvider.get());
  }

  public static NetworkModule_ProvideAuthInterceptorFactory create(NetworkModule module, Provider<GeneralPreferences> preferencesProvider, Provider<UserCacheManager> userCacheManagerProvider, Provider<CDAClient> cdaClientProvider) {
    return new NetworkModule_ProvideAuthInterceptorFactory(module, preferencesProvider, userCacheManagerProvider, cdaClientProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(NetworkModule instance, GeneralPreferences preferences, UserCacheManager userCacheManager, CDAClient cdaClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor(preferences, userCacheManager, cdaClient));
  }
}
