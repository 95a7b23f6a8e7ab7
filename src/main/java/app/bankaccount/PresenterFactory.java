/*
 * Builds AddUpiDetailsViewModel instances from six injected providers, in the shape of a Dagger
 * generated factory. The constructor or create() keeps the providers. Each get() call takes one
 * value from every provider and hands them to newInstance in a fixed order, and newInstance then
 * calls the view model constructor. The argument order in newInstance must match the
 * AddUpiDetailsViewModel constructor parameters, because a mismatch of two parameters with the
 * same type would compile silently.
 */
package app.bankaccount;

import com.zalrador.evacustomer.common.netio.ApiService;

import app.preferences.GeneralPreferences;

import app.checkout.CustomerRepository;

import javax.inject.Provider;

import app.res.UserCacheManager;
import app.res.AppDispatchers;

import dagger.internal.Factory;

import rx.SchedulerProvider;

public final class PresenterFactory implements Factory<AddUpiDetailsViewModel> {
  /**
   * Field names do not follow the types they supply, so go by each field's generic type:
   * sessionProvider yields a CustomerRepository, configProvider a SchedulerProvider, and so on.
   */
  private final Provider<CustomerRepository> sessionProvider;

  private final Provider<SchedulerProvider> configProvider;

  private final Provider<GeneralPreferences> dataSourceProvider;

  private final Provider<UserCacheManager> storeProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppDispatchers> cacheProvider;

  public PresenterFactory(
      Provider<CustomerRepository> sessionProvider,
      Provider<SchedulerProvider> configProvider,
      Provider<GeneralPreferences> dataSourceProvider,
      Provider<UserCacheManager> storeProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppDispatchers> cacheProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.storeProvider = storeProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Calls get() on every provider each time. Whether the dependencies are shared or fresh
   * therefore depends on how each provider is scoped, while the view model itself is always newly
   * constructed.
   */
  @Override
  public AddUpiDetailsViewModel get() {
    return newInstance(sessionProvider.get(), configProvider.get(), dataSourceProvider.get(), storeProvider.get(), apiServiceProvider.get(), cacheProvider.get());
  }

  /**
   * Static entry point that only wraps the six providers in a new factory, without resolving any
   * of them yet.
   */
  public static PresenterFactory create(
      Provider<CustomerRepository> sessionProvider, Provider<SchedulerProvider> configProvider,
      Provider<GeneralPreferences> dataSourceProvider, Provider<UserCacheManager> storeProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppDispatchers> cacheProvider) {
    return new PresenterFactory(sessionProvider, configProvider, dataSourceProvider, storeProvider, apiServiceProvider, cacheProvider);
  }

  /**
   * Allows a view model to be built directly from ready instances, with no providers involved.
   */
  public static AddUpiDetailsViewModel newInstance(CustomerRepository session,
      SchedulerProvider config, GeneralPreferences dataSource, UserCacheManager store,
      ApiService apiService, AppDispatchers cache) {
    return new AddUpiDetailsViewModel(session, config, dataSource, store, apiService, cache);
  }
}
