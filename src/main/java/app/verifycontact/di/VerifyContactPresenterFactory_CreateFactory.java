package app.verifycontact.di;

import app.cancelreason.CancelReasonPresenter;
import app.cancelreason.CancelReasonView;
import app.checkout.CustomerRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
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
public final class VerifyContactPresenterFactory_CreateFactory implements Factory<CancelReasonPresenter> {
  private final VerifyContactPresenterFactory module;

  private final Provider<CancelReasonView> viewProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private VerifyContactPresenterFactory_CreateFactory(VerifyContactPresenterFactory module, Provider<CancelReasonView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelReasonPresenter get() {
    return proxyCreate(module, viewProvider.get(), schedulersProvider.get(), repositoryProvider.get());
  }

  public static VerifyContactPresenterFactory_CreateFactory create(VerifyContactPresenterFactory module, Provider<CancelReasonView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    return new VerifyContactPresenterFactory_CreateFactory(module, viewProvider, schedulersProvider, repositoryProvider);
  }

  public static CancelReasonPresenter proxyCreate(VerifyContactPresenterFactory instance, CancelReasonView view, SchedulerProvider schedulers, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.create(view, schedulers, repository));
  }
}
