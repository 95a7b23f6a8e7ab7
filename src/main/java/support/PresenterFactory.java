/*
 * Builds SupportPresenter instances for dependency injection from six providers. create and the
 * constructor only store the providers. Each call to get pulls one value from every provider,
 * casts it to the matching constructor parameter type and passes it to newInstance, so every call
 * yields a new presenter.
 */
package support;

import com.contentful.java.cda.CDAClient;
import com.zalrador.evacustomer.common.netio.ApiService;

import app.preferences.GeneralPreferences;

import javax.inject.Provider;

import app.res.UserCacheManager;

import dagger.internal.Factory;

import app.checkout.CustomerRepository;

import rx.SchedulerProvider;

public final class PresenterFactory implements Factory {
  /**
   * This provider supplies the CustomerRepository despite its name. The position in the
   * constructor, not the field name, decides which dependency each provider must yield.
   */
  private final Provider interactorProvider;
  
  private final Provider mapperProvider;
  
  private final Provider storeProvider;
  
  private final Provider useCaseProvider;
  
  private final Provider apiServiceProvider;
  
  private final Provider contentfulClientProvider;
  
  public PresenterFactory(Provider interactorProvider, Provider mapperProvider, Provider storeProvider, Provider useCaseProvider, Provider apiServiceProvider, Provider contentfulClientProvider) {
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
    this.storeProvider = storeProvider;
    this.useCaseProvider = useCaseProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
  }
  
  public static PresenterFactory create(Provider interactorProvider, Provider mapperProvider, Provider storeProvider, Provider useCaseProvider, Provider apiServiceProvider, Provider contentfulClientProvider) {
    return new PresenterFactory(interactorProvider, mapperProvider, storeProvider, useCaseProvider, apiServiceProvider, contentfulClientProvider);
  }
  
  public static SupportPresenter newInstance(CustomerRepository customerRepository, SchedulerProvider schedulerProvider, GeneralPreferences generalPreferences, UserCacheManager userCacheManager, ApiService apiService, CDAClient cdaClient) {
    return new SupportPresenter(customerRepository, schedulerProvider, generalPreferences, userCacheManager, apiService, cdaClient);
  }
  
  @Override
  public SupportPresenter get() {
    // Each provider must yield the type in its cast, in this order: repository, scheduler
    // provider, general preferences, user cache manager, ApiService and CDAClient. A mismatch
    // throws ClassCastException here.
    return newInstance((CustomerRepository)this.interactorProvider.get(), (SchedulerProvider)this.mapperProvider.get(), (GeneralPreferences)this.storeProvider.get(), (UserCacheManager)this.useCaseProvider.get(), (ApiService)this.apiServiceProvider.get(), (CDAClient)this.contentfulClientProvider.get());
  }
}
