package app.wellaren.factory;

import app.bag.AddToCartPresenter;
import app.bag.BagSheetView;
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
public final class WellaRenPresenterFactory_CreateFactory implements Factory<AddToCartPresenter> {
  private final WellaRenPresenterFactory module;

  private final Provider<BagSheetView> wellaRenViewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private WellaRenPresenterFactory_CreateFactory(WellaRenPresenterFactory module, Provider<BagSheetView> wellaRenViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.wellaRenViewProvider = wellaRenViewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddToCartPresenter get() {
    return proxyCreate(module, wellaRenViewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static WellaRenPresenterFactory_CreateFactory create(WellaRenPresenterFactory module, Provider<BagSheetView> wellaRenViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    return new WellaRenPresenterFactory_CreateFactory(module, wellaRenViewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static AddToCartPresenter proxyCreate(WellaRenPresenterFactory instance, BagSheetView wellaRenView, SchedulerProvider schedulersFacade, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.create(wellaRenView, schedulersFacade, repository));
  }
}
