package store.viewall;

import app.checkout.CustomerRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.SchedulerProvider;
import stock.StoreStockPresenter;
import stock.StoreStockView;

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
public final class PresenterFactory_CreatePresenterFactory implements Factory<StoreStockPresenter> {
  private final PresenterFactory module;

  private final Provider<StoreStockView> viewAllStoreStockViewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private PresenterFactory_CreatePresenterFactory(PresenterFactory module, Provider<StoreStockView> viewAllStoreStockViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewAllStoreStockViewProvider = viewAllStoreStockViewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreStockPresenter get() {
    return createPresenter(module, viewAllStoreStockViewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static PresenterFactory_CreatePresenterFactory create(PresenterFactory module, Provider<StoreStockView> viewAllStoreStockViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    return new PresenterFactory_CreatePresenterFactory(module, viewAllStoreStockViewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static StoreStockPresenter createPresenter(PresenterFactory instance, StoreStockView viewAllStoreStockView, SchedulerProvider schedulersFacade, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(viewAllStoreStockView, schedulersFacade, repository));
  }
}
