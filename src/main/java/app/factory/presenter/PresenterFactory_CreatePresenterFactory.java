package app.factory.presenter;

import app.checkout.CustomerRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.SchedulerProvider;
import selectstore.PresenterView;
import selectstore.SelectStoreListPresenter;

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
public final class PresenterFactory_CreatePresenterFactory implements Factory<SelectStoreListPresenter> {
  private final PresenterFactory module;

  private final Provider<PresenterView> viewProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private PresenterFactory_CreatePresenterFactory(PresenterFactory module, Provider<PresenterView> viewProvider, Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SelectStoreListPresenter get() {
    return createPresenter(module, viewProvider.get(), repositoryProvider.get(), schedulersProvider.get());
  }

  public static PresenterFactory_CreatePresenterFactory create(PresenterFactory module, Provider<PresenterView> viewProvider, Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new PresenterFactory_CreatePresenterFactory(module, viewProvider, repositoryProvider, schedulersProvider);
  }

  public static SelectStoreListPresenter createPresenter(PresenterFactory instance, PresenterView view, CustomerRepository repository, SchedulerProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(view, repository, schedulers));
  }
}
