package presenters2;

import app.checkout.CustomerRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ixlario.AddressCancelView;
import ixlario.IxlaRioPresenter;
import javax.annotation.processing.Generated;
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
public final class PresenterFactory_CreatePresenterFactory implements Factory<IxlaRioPresenter> {
  private final PresenterFactory module;

  private final Provider<AddressCancelView> viewProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private PresenterFactory_CreatePresenterFactory(PresenterFactory module, Provider<AddressCancelView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IxlaRioPresenter get() {
    return createPresenter(module, viewProvider.get(), schedulersProvider.get(), repositoryProvider.get());
  }

  public static PresenterFactory_CreatePresenterFactory create(PresenterFactory module, Provider<AddressCancelView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    return new PresenterFactory_CreatePresenterFactory(module, viewProvider, schedulersProvider, repositoryProvider);
  }

  public static IxlaRioPresenter createPresenter(PresenterFactory instance, AddressCancelView view, SchedulerProvider schedulers, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(view, schedulers, repository));
  }
}
