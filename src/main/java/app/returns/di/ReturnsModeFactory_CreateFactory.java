package app.returns.di;

import app.checkout.CustomerRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import returns.ReturnsModeView;
import returns.SellerInfoPresenter;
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
public final class ReturnsModeFactory_CreateFactory implements Factory<SellerInfoPresenter> {
  private final ReturnsModeFactory module;

  private final Provider<ReturnsModeView> returnsModeViewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private ReturnsModeFactory_CreateFactory(ReturnsModeFactory module, Provider<ReturnsModeView> returnsModeViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.returnsModeViewProvider = returnsModeViewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SellerInfoPresenter get() {
    return proxyCreate(module, returnsModeViewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static ReturnsModeFactory_CreateFactory create(ReturnsModeFactory module, Provider<ReturnsModeView> returnsModeViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    return new ReturnsModeFactory_CreateFactory(module, returnsModeViewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static SellerInfoPresenter proxyCreate(ReturnsModeFactory instance, ReturnsModeView returnsModeView, SchedulerProvider schedulersFacade, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.create(returnsModeView, schedulersFacade, repository));
  }
}
