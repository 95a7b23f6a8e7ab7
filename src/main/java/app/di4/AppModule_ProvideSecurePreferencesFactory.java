package app.di4;

import android.content.Context;
import app.preferences.SecurePreferences;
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
public final class AppModule_ProvideSecurePreferencesFactory implements Factory<SecurePreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideSecurePreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurePreferences get() {
    return provideSecurePreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideSecurePreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSecurePreferencesFactory(module, contextProvider);
  }

  public static SecurePreferences provideSecurePreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecurePreferences(context));
  }
}
