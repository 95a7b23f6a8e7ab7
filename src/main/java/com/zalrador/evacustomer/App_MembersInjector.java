package com.zalrador.evacustomer;

import app.preferences.GeneralPreferences;
import app.res.StartupObserver;
import app.work.MapWorkerFactory;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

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
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GeneralPreferences> appPreferencesProvider;

  private final Provider<MapWorkerFactory> workFactoryProvider;

  private final Provider<StartupObserver> appLifecycleObserverProvider;

  private App_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GeneralPreferences> appPreferencesProvider, Provider<MapWorkerFactory> workFactoryProvider, Provider<StartupObserver> appLifecycleObserverProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.workFactoryProvider = workFactoryProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public void injectMembers(App instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectWorkFactory(instance, workFactoryProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
  }

  public static MembersInjector<App> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GeneralPreferences> appPreferencesProvider, Provider<MapWorkerFactory> workFactoryProvider, Provider<StartupObserver> appLifecycleObserverProvider) {
    return new App_MembersInjector(androidInjectorProvider, appPreferencesProvider, workFactoryProvider, appLifecycleObserverProvider);
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.App.androidInjector")
  public static void injectAndroidInjector(App instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.App.appPreferences")
  public static void injectAppPreferences(App instance, GeneralPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.App.workFactory")
  public static void injectWorkFactory(App instance, MapWorkerFactory workFactory) {
    instance.workFactory = workFactory;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.App.appLifecycleObserver")
  public static void injectAppLifecycleObserver(App instance, StartupObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }
}
