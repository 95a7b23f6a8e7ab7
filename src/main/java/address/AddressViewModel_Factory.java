package address;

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
public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<AppDispatchers> dispatcherProvider;

  private AddressViewModel_Factory(Provider<CustomerRepository> repositoryProvider, Provider<AppDispatchers> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddressViewModel get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static AddressViewModel_Factory create(Provider<CustomerRepository> repositoryProvider, Provider<AppDispatchers> dispatcherProvider) {
    return new AddressViewModel_Factory(repositoryProvider, dispatcherProvider);
  }

  public static AddressViewModel newInstance(CustomerRepository repository, AppDispatchers dispatcher) {
    return new AddressViewModel(repository, dispatcher);
  }
}
