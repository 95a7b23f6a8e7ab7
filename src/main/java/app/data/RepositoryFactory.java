/*
 * Builds NotifyMeViewModel instances for dependency injection: it stores seven injected providers,
 * and on each get() call it pulls one value from every provider and hands them to newInstance,
 * which calls the view model's constructor in the same order. create is a static alternative to
 * the constructor that just forwards all seven providers. Beyond the providers themselves, no
 * state carries over between calls, so whether the dependencies are shared or fresh depends on how
 * each provider was bound.
 */
package app.data;

import com.contentful.java.cda.CDAClient;
import com.zalrador.evacustomer.common.netio.ApiService;

import app.checkout.CustomerRepository;
import app.preferences.GeneralPreferences;
import app.res.AppDispatchers;
import app.res.UserCacheManager;
import rx.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() can declare NotifyMeViewModel as a covariant return
 * type instead of binding a generic parameter.
 */
public final class RepositoryFactory implements Factory {
    /**
     * Field names do not match the types they supply; get() pairs each provider with a constructor
     * slot by position, not by name.
     */
    private final Provider<CustomerRepository> configProvider;

    private final Provider<SchedulerProvider> contextProvider;

    private final Provider<GeneralPreferences> cacheProvider;

    private final Provider<UserCacheManager> storageProvider;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<CDAClient> cdaClientProvider;

    private final Provider<AppDispatchers> remoteProvider;

    public RepositoryFactory(Provider<CustomerRepository> configProvider,
                             Provider<SchedulerProvider> contextProvider,
                             Provider<GeneralPreferences> cacheProvider,
                             Provider<UserCacheManager> storageProvider,
                             Provider<ApiService> apiServiceProvider,
                             Provider<CDAClient> cdaClientProvider,
                             Provider<AppDispatchers> remoteProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.storageProvider = storageProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.cdaClientProvider = cdaClientProvider;
        this.remoteProvider = remoteProvider;
    }

    public static RepositoryFactory create(Provider<CustomerRepository> configProvider,
                                           Provider<SchedulerProvider> contextProvider,
                                           Provider<GeneralPreferences> cacheProvider,
                                           Provider<UserCacheManager> storageProvider,
                                           Provider<ApiService> apiServiceProvider,
                                           Provider<CDAClient> cdaClientProvider,
                                           Provider<AppDispatchers> remoteProvider) {
        return new RepositoryFactory(configProvider, contextProvider,
                cacheProvider, storageProvider, apiServiceProvider, cdaClientProvider,
                remoteProvider);
    }

    /**
     * The parameter order must match the constructor's exactly, because every argument is passed
     * by position and get() relies on the same ordering of providers.
     */
    public static NotifyMeViewModel newInstance(CustomerRepository repository,
                                                SchedulerProvider schedulerProvider,
                                                GeneralPreferences sharedPreferencesCacharacteManager,
                                                UserCacheManager configCacheManager,
                                                ApiService apiService, CDAClient cdaClient,
                                                AppDispatchers remoteConfigDataSource) {
        return new NotifyMeViewModel(repository, schedulerProvider,
                sharedPreferencesCacharacteManager, configCacheManager,
                apiService, cdaClient, remoteConfigDataSource);
    }

    @Override
    public NotifyMeViewModel get() {
        // Each provider's get() is called once per view model, left to right in Java argument
        // order.
        return newInstance(configProvider.get(), contextProvider.get(), cacheProvider.get(),
                storageProvider.get(), apiServiceProvider.get(), cdaClientProvider.get(),
                remoteProvider.get());
    }
}
