package com.zalrador.evacustomer.services;

import app.checkout.AccountRepository;
import app.preferences.GeneralPreferences;
import dagger.MembersInjector;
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
public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<GeneralPreferences> appPreferencesProvider;

  private FCMService_MembersInjector(Provider<AccountRepository> repositoryProvider, Provider<GeneralPreferences> appPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public void injectMembers(FCMService instance) {
    injectRepository(instance, repositoryProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static MembersInjector<FCMService> create(Provider<AccountRepository> repositoryProvider, Provider<GeneralPreferences> appPreferencesProvider) {
    return new FCMService_MembersInjector(repositoryProvider, appPreferencesProvider);
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.services.FCMService.repository")
  public static void injectRepository(FCMService instance, AccountRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.services.FCMService.appPreferences")
  public static void injectAppPreferences(FCMService instance, GeneralPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
