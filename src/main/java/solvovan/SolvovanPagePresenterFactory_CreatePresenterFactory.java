/*
 * Exposes the page presenter through a static method that delegates to
 * SolvovanPagePresenterFactory and throws through Dagger's provision check instead of returning a
 * null presenter.
 */
package solvovan;

import app.checkout.CustomerRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.SchedulerProvider;
import solvovan.page.CartView;
import solvovan.page.SolvovanPagePresenter;

public abstract class SolvovanPagePresenterFactory_CreatePresenterFactory implements Factory {
    public static SolvovanPagePresenter createPresenter(SolvovanPagePresenterFactory instance, CartView view, SchedulerProvider schedulers, CustomerRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(view, schedulers, repository));
    }
}
