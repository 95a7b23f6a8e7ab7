package app.di4;

import app.preferences.GeneralPreferences;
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
public final class AppModule_ProvideCdaClientFactory implements Factory<CDAClient> {
  private final AppModule module;

  private final Provider<GeneralPreferences> appPreferencesProvider;

  private AppModule_ProvideCdaClientFactory(AppModule module, Provider<GeneralPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public CDAClient get() {
    return provideCdaClient(module, appPreferencesProvider.get());
  }

  public static AppModule_ProvideCdaClientFactory create(AppModule module, Provider<GeneralPreferences> appPreferencesProvider) {
    return new AppModule_ProvideCdaClientFactory(module, appPreferencesProvider);
  }

  public static CDAClient provideCdaClient(AppModule instance, GeneralPreferences appPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideCdaClient(appPreferences));
  }
}
