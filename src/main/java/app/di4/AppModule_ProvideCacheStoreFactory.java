package app.di4;

import android.content.Context;
import app.analytics2.SearchManager;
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
public final class AppModule_ProvideCacheStoreFactory implements Factory<SearchManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideCacheStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchManager get() {
    return provideCacheStore(module, contextProvider.get());
  }

  public static AppModule_ProvideCacheStoreFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideCacheStoreFactory(module, contextProvider);
  }

  public static SearchManager provideCacheStore(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheStore(context));
  }
}
