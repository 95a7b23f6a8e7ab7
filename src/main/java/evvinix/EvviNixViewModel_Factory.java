package evvinix;

import app.checkout.CustomerRepository;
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
public final class EvviNixViewModel_Factory implements Factory<EvviNixViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  private EvviNixViewModel_Factory(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EvviNixViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EvviNixViewModel_Factory create(Provider<CustomerRepository> repositoryProvider) {
    return new EvviNixViewModel_Factory(repositoryProvider);
  }

  public static EvviNixViewModel newInstance(CustomerRepository repository) {
    return new EvviNixViewModel(repository);
  }
}
