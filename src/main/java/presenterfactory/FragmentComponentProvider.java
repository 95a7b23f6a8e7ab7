/*
 * Supplies the search presenter for dependency injection through the presenter factory, using the
 * view, scheduler provider and customer repository. Preconditions throws if the factory returns
 * null.
 */
package presenterfactory;

import app.checkout.CustomerRepository;
import app.search2.PresenterView;
import app.search2.SearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.SchedulerProvider;

public abstract class FragmentComponentProvider implements Factory {
    public static SearchPresenter provideFragmentComponent(PresenterFactory factory, PresenterView view, SchedulerProvider schedulerProvider, CustomerRepository repository) {
        return Preconditions.checkNotNullFromProvides(factory.create(view, schedulerProvider, repository));
    }
}
