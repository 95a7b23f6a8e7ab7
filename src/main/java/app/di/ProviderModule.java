package app.di;

import app.checkout.CustomerRepository;
import rx.SchedulerProvider;
import orderproduct.OrderProductPresenter;
import orderproduct.RequestParams;
import sw.d_2;

public abstract class ProviderModule implements d_2 {

    /**
     * Delegates creation to the factory and passes the result through sw.g_2.e before the cast.
     */
    public static OrderProductPresenter provideService(ServiceFactory serviceFactory, RequestParams params, CustomerRepository repository, SchedulerProvider schedulerProvider) {
        return (OrderProductPresenter) sw.g_2.e(serviceFactory.create(params, repository, schedulerProvider));
    }
}
