/*
 * Dagger factory that builds a ManageAddressViewModel from a CustomerRepository and a
 * SchedulerProvider, with each one fetched from its provider on every get call. The static create
 * and newInstance helpers let component code build either the factory or the view model directly.
 */
package address2;

import app.checkout.CustomerRepository;

import javax.inject.Provider;

import rx.SchedulerProvider;

import dagger.internal.Factory;

public final class ProductSearchViewModelFactory implements Factory<ManageAddressViewModel> {
    private final Provider configProvider;
    private final Provider repoProvider;

    public ProductSearchViewModelFactory(Provider<CustomerRepository> repoProvider, Provider<SchedulerProvider> configProvider) {
        this.repoProvider = repoProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ManageAddressViewModel get() {
        // Both providers are asked again on each call, so whether two view models share a
        // repository depends on how those providers were bound.
        return newInstance((CustomerRepository) this.repoProvider.get(), (SchedulerProvider) this.configProvider.get());
    }

    public static ProductSearchViewModelFactory create(Provider<CustomerRepository> repoProvider, Provider<SchedulerProvider> configProvider) {
        return new ProductSearchViewModelFactory(repoProvider, configProvider);
    }

    public static ManageAddressViewModel newInstance(CustomerRepository repo, SchedulerProvider config) {
        return new ManageAddressViewModel(repo, config);
    }
}
