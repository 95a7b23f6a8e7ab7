/*
 * Creates CancelReasonViewModel instances. Each get() fetches the repository and the dispatchers
 * from the two stored providers and passes them to newInstance, which calls the constructor.
 * create is a static wrapper around the constructor.
 */
package app.presenter;

import javax.inject.Provider;

import app.checkout.CustomerRepository;
import app.res.AppDispatchers;
import dagger.internal.Factory;

/**
 * A raw Factory implementation, so get() narrows its return type to CancelReasonViewModel.
 */
public final class PresenterFactory implements Factory {
    private final Provider<CustomerRepository> contextProvider;

    private final Provider<AppDispatchers> remoteProvider;

    public PresenterFactory(Provider<CustomerRepository> contextProvider,
                            Provider<AppDispatchers> remoteProvider) {
        this.contextProvider = contextProvider;
        this.remoteProvider = remoteProvider;
    }

    public static PresenterFactory create(Provider<CustomerRepository> contextProvider,
                                          Provider<AppDispatchers> remoteProvider) {
        return new PresenterFactory(contextProvider, remoteProvider);
    }

    public static CancelReasonViewModel newInstance(CustomerRepository customerRepository,
                                                    AppDispatchers appDispatchers) {
        return new CancelReasonViewModel(customerRepository, appDispatchers);
    }

    @Override
    public CancelReasonViewModel get() {
        // Calls each provider once, so every get() builds a new view model.
        return newInstance(contextProvider.get(), remoteProvider.get());
    }
}
