package returnsmodemodule;

import app.checkout.CustomerRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import javax.annotation.processing.Generated;
import returns2.ReturnsModePresenter;
import returns2.ReturnsModeView;
import rx.SchedulerProvider;

/**
 * ReturnsModeModule's provision of the return-mode presenter, in the form DaggerAppComponent calls.
 */
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class ReturnsModePresenterProvider {
  private ReturnsModePresenterProvider() {
  }

  public static ReturnsModePresenter create(ReturnsModeModule instance, ReturnsModeView view, SchedulerProvider schedulers, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.create(view, schedulers, repository));
  }
}
