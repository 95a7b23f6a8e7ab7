package app.di;

import app.checkout.CustomerRepository;
import rx.SchedulerProvider;
import orderproduct.OrderProductPresenter;
import orderproduct.RequestParams;
import dagger.internal.Factory;

public abstract class ProviderModule implements Factory {

    /**
     * Delegates creation to the factory and passes the result through dagger.internal.Preconditions.e before the cast.
     */
    public static OrderProductPresenter provideService(ServiceFactory serviceFactory, RequestParams params, CustomerRepository repository, SchedulerProvider schedulerProvider) {
        return (OrderProductPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(serviceFactory.create(params, repository, schedulerProvider));
    }
}
