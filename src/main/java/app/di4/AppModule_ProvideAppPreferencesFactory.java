package app.di4;

import android.content.Context;
import app.preferences.GeneralPreferences;
import app.preferences.SecurePreferences;
import app.res.EncryptedConfig;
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
public final class AppModule_ProvideAppPreferencesFactory implements Factory<GeneralPreferences> {
  private final AppModule module;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EncryptedConfig> keyManagerProvider;

  private AppModule_ProvideAppPreferencesFactory(AppModule module, Provider<SecurePreferences> securePreferencesProvider, Provider<Context> contextProvider, Provider<EncryptedConfig> keyManagerProvider) {
    this.module = module;
    this.securePreferencesProvider = securePreferencesProvider;
    this.contextProvider = contextProvider;
    this.keyManagerProvider = keyManagerProvider;
  }

  @Override
  public GeneralPreferences get() {
    return provideAppPreferences(module, securePreferencesProvider.get(), contextProvider.get(), keyManagerProvider.get());
  }

  public static AppModule_ProvideAppPreferencesFactory create(AppModule module, Provider<SecurePreferences> securePreferencesProvider, Provider<Context> contextProvider, Provider<EncryptedConfig> keyManagerProvider) {
    return new AppModule_ProvideAppPreferencesFactory(module, securePreferencesProvider, contextProvider, keyManagerProvider);
  }

  public static GeneralPreferences provideAppPreferences(AppModule instance, SecurePreferences securePreferences, Context context, EncryptedConfig keyManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreferences(securePreferences, context, keyManager));
  }
}
