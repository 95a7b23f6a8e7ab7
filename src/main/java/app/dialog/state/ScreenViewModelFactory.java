/*
 * Dagger factory for SplashViewModel. get takes an AccountRepository, a SchedulerProvider and an
 * AppDispatchers from their providers and builds the view model through newInstance. It then gives
 * the view model a Gson by field injection through ScreenViewModelInjector. Construction has to
 * come first, because the Gson field can only be set on an instance that already exists.
 */
package app.dialog.state;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.checkout.AccountRepository;

import app.res.AppDispatchers;

import rx.SchedulerProvider;

import dagger.internal.Factory;

public final class ScreenViewModelFactory implements Factory<SplashViewModel> {
    private final Provider configProvider;
    private final Provider dataSourceProvider;
    private final Provider gsonProvider;
    private final Provider helperProvider;

    public ScreenViewModelFactory(Provider<AccountRepository> dataSourceProvider, Provider<SchedulerProvider> configProvider, Provider<AppDispatchers> helperProvider, Provider<Gson> gsonProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.configProvider = configProvider;
        this.helperProvider = helperProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SplashViewModel get() {
        // newInstance on its own does not set the Gson. Only the next step does, so callers that
        // use newInstance directly must inject it themselves.
        SplashViewModel instance = newInstance((AccountRepository) this.dataSourceProvider.get(), (SchedulerProvider) this.configProvider.get(), (AppDispatchers) this.helperProvider.get());
        ScreenViewModelInjector.injectGson(instance, (Gson) this.gsonProvider.get());
        return instance;
    }

    public static ScreenViewModelFactory create(Provider<AccountRepository> dataSourceProvider, Provider<SchedulerProvider> configProvider, Provider<AppDispatchers> helperProvider, Provider<Gson> gsonProvider) {
        return new ScreenViewModelFactory(dataSourceProvider, configProvider, helperProvider, gsonProvider);
    }

    public static SplashViewModel newInstance(AccountRepository dataSource, SchedulerProvider config, AppDispatchers appDispatchers) {
        return new SplashViewModel(dataSource, config, appDispatchers);
    }
}
