package app.productdetails.factory;

import app.checkout.CustomerRepository;
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager;
import com.zalrador.evacustomer.home.productDetails.ProductDetailsPresenter;
import com.zalrador.evacustomer.home.productDetails.ProductDetailsView;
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
public final class ProductDetailsPresenterFactory_CreateFactory implements Factory<ProductDetailsPresenter> {
  private final ProductDetailsPresenterFactory module;

  private final Provider<ProductDetailsView> viewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<DyManager> dyServiceProvider;

  private ProductDetailsPresenterFactory_CreateFactory(ProductDetailsPresenterFactory module, Provider<ProductDetailsView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider, Provider<DyManager> dyServiceProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
    this.dyServiceProvider = dyServiceProvider;
  }

  @Override
  public ProductDetailsPresenter get() {
    return proxyCreate(module, viewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get(), dyServiceProvider.get());
  }

  public static ProductDetailsPresenterFactory_CreateFactory create(ProductDetailsPresenterFactory module, Provider<ProductDetailsView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider, Provider<DyManager> dyServiceProvider) {
    return new ProductDetailsPresenterFactory_CreateFactory(module, viewProvider, schedulersFacadeProvider, repositoryProvider, dyServiceProvider);
  }

  public static ProductDetailsPresenter proxyCreate(ProductDetailsPresenterFactory instance, ProductDetailsView view, SchedulerProvider schedulersFacade, CustomerRepository repository, DyManager dyService) {
    return Preconditions.checkNotNullFromProvides(instance.create(view, schedulersFacade, repository, dyService));
  }
}
