package app.cart.state;

import app.checkout.CustomerRepository;
import app.res.AppDispatchers;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<AppDispatchers> dispatcherProvider;

  private ProductDetailViewModel_Factory(Provider<CustomerRepository> repositoryProvider, Provider<AppDispatchers> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ProductDetailViewModel_Factory create(Provider<CustomerRepository> repositoryProvider, Provider<AppDispatchers> dispatcherProvider) {
    return new ProductDetailViewModel_Factory(repositoryProvider, dispatcherProvider);
  }

  public static ProductDetailViewModel newInstance(CustomerRepository repository, AppDispatchers dispatcher) {
    return new ProductDetailViewModel(repository, dispatcher);
  }
}
