package categories.ui;

import app.checkout.CustomerRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private CategoryViewModel_Factory(Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CategoryViewModel get() {
    return newInstance(repositoryProvider.get(), schedulersProvider.get());
  }

  public static CategoryViewModel_Factory create(Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new CategoryViewModel_Factory(repositoryProvider, schedulersProvider);
  }

  public static CategoryViewModel newInstance(CustomerRepository repository, SchedulerProvider schedulers) {
    return new CategoryViewModel(repository, schedulers);
  }
}
