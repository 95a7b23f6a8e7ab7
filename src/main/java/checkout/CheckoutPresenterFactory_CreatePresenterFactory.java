package checkout;

import app.checkout.CustomerRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import returns.presenter.CheckoutView;
import returns.presenter.ReturnReasonsPresenter;
import rx.SchedulerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CheckoutPresenterFactory_CreatePresenterFactory implements Factory<ReturnReasonsPresenter> {
  private final CheckoutPresenterFactory module;

  private final Provider<CheckoutView> viewProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private CheckoutPresenterFactory_CreatePresenterFactory(CheckoutPresenterFactory module, Provider<CheckoutView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReturnReasonsPresenter get() {
    return createPresenter(module, viewProvider.get(), schedulersProvider.get(), repositoryProvider.get());
  }

  public static CheckoutPresenterFactory_CreatePresenterFactory create(CheckoutPresenterFactory module, Provider<CheckoutView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    return new CheckoutPresenterFactory_CreatePresenterFactory(module, viewProvider, schedulersProvider, repositoryProvider);
  }

  public static ReturnReasonsPresenter createPresenter(CheckoutPresenterFactory instance, CheckoutView view, SchedulerProvider schedulers, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(view, schedulers, repository));
  }
}
