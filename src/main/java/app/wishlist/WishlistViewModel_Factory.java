package app.wishlist;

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
public final class WishlistViewModel_Factory implements Factory<WishlistViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private WishlistViewModel_Factory(Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public WishlistViewModel get() {
    return newInstance(repositoryProvider.get(), schedulersProvider.get());
  }

  public static WishlistViewModel_Factory create(Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new WishlistViewModel_Factory(repositoryProvider, schedulersProvider);
  }

  public static WishlistViewModel newInstance(CustomerRepository repository, SchedulerProvider schedulers) {
    return new WishlistViewModel(repository, schedulers);
  }
}
