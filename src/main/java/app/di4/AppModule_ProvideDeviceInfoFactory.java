package app.di4;

import android.content.Context;
import app.analytics.util.LocationTracker;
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
public final class AppModule_ProvideDeviceInfoFactory implements Factory<LocationTracker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideDeviceInfoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationTracker get() {
    return provideDeviceInfo(module, contextProvider.get());
  }

  public static AppModule_ProvideDeviceInfoFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceInfoFactory(module, contextProvider);
  }

  public static LocationTracker provideDeviceInfo(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfo(context));
  }
}
