package app.wallet.presenter;

import app.checkout.CustomerRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.SchedulerProvider;
import ui.returntracking.ReturnTrackingPresenter;
import ui.returntracking.ReturnTrackingView;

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
public final class PresenterFactory_CreateFactory implements Factory<ReturnTrackingPresenter> {
  private final PresenterFactory module;

  private final Provider<ReturnTrackingView> viewProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private PresenterFactory_CreateFactory(PresenterFactory module, Provider<ReturnTrackingView> viewProvider, Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ReturnTrackingPresenter get() {
    return proxyCreate(module, viewProvider.get(), repositoryProvider.get(), schedulersProvider.get());
  }

  public static PresenterFactory_CreateFactory create(PresenterFactory module, Provider<ReturnTrackingView> viewProvider, Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new PresenterFactory_CreateFactory(module, viewProvider, repositoryProvider, schedulersProvider);
  }

  public static ReturnTrackingPresenter proxyCreate(PresenterFactory instance, ReturnTrackingView view, CustomerRepository repository, SchedulerProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.create(view, repository, schedulers));
  }
}
