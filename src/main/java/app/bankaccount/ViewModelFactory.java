/*
 * Produces BankAccountViewModel instances in the shape of a Dagger generated factory, taking the
 * same six dependency types as the UPI details factory. Providers are stored at construction.
 * Every get() resolves each of them once and passes the results positionally through newInstance
 * to the view model constructor. Keep the newInstance parameter order identical to the
 * BankAccountViewModel constructor whenever either one changes.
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

public final class ViewModelFactory implements Factory<BankAccountViewModel> {
  /**
   * As in the sibling factory, the names are generic, so the declared Provider type is the only
   * reliable guide to what each field supplies.
   */
  private final Provider<CustomerRepository> sessionProvider;

  private final Provider<SchedulerProvider> configProvider;

  private final Provider<GeneralPreferences> dataSourceProvider;

  private final Provider<UserCacheManager> storeProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppDispatchers> cacheProvider;

  public ViewModelFactory(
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
   * Each call resolves all six providers and constructs a new BankAccountViewModel, so repeated
   * get() calls never return the same view model.
   */
  @Override
  public BankAccountViewModel get() {
    return newInstance(sessionProvider.get(), configProvider.get(), dataSourceProvider.get(), storeProvider.get(), apiServiceProvider.get(), cacheProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static ViewModelFactory create(Provider<CustomerRepository> sessionProvider,
      Provider<SchedulerProvider> configProvider, Provider<GeneralPreferences> dataSourceProvider,
      Provider<UserCacheManager> storeProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppDispatchers> cacheProvider) {
    return new ViewModelFactory(sessionProvider, configProvider, dataSourceProvider, storeProvider, apiServiceProvider, cacheProvider);
  }

  /**
   * Lets a caller that already holds the dependencies bypass the providers entirely.
   */
  public static BankAccountViewModel newInstance(CustomerRepository session,
      SchedulerProvider config, GeneralPreferences dataSource, UserCacheManager store,
      ApiService apiService, AppDispatchers cache) {
    return new BankAccountViewModel(session, config, dataSource, store, apiService, cache);
  }
}
