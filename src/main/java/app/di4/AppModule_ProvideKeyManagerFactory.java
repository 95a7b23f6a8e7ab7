package app.di4;

import android.content.Context;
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
public final class AppModule_ProvideKeyManagerFactory implements Factory<EncryptedConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideKeyManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptedConfig get() {
    return provideKeyManager(module, contextProvider.get());
  }

  public static AppModule_ProvideKeyManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideKeyManagerFactory(module, contextProvider);
  }

  public static EncryptedConfig provideKeyManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeyManager(context));
  }
}
