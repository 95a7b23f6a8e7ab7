package screens;

import com.zalrador.evacustomer.home.HomePresenter;
import app.checkout.CustomerRepository;
import rx.SchedulerProvider;
import app.ui2.HomeView;

public abstract class HomeScreenFactory implements dagger.internal.Factory {

  // Builds the presenter from the dependencies and rejects a null result
  public static HomePresenter create(HomePresenterFactory dependencies, HomeView view, SchedulerProvider schedulers,
      CustomerRepository customerRepository) {
    // The result of dagger.internal.Preconditions.e is cast, so any object that is not a HomePresenter fails here with
    // ClassCastException.
    return (HomePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(dependencies.createHomePresenter(view, schedulers, customerRepository));
  }
}
