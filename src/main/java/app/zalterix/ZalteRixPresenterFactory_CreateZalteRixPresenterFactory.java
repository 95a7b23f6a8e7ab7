package app.zalterix;

import app.checkout.CustomerRepository;
import app.wishlist.ui.WishlistPresenter;
import app.wishlist.ui.WishlistView;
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
public final class ZalteRixPresenterFactory_CreateZalteRixPresenterFactory implements Factory<WishlistPresenter> {
  private final ZalteRixPresenterFactory module;

  private final Provider<WishlistView> zalteRixViewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private ZalteRixPresenterFactory_CreateZalteRixPresenterFactory(ZalteRixPresenterFactory module, Provider<WishlistView> zalteRixViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.zalteRixViewProvider = zalteRixViewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WishlistPresenter get() {
    return createZalteRixPresenter(module, zalteRixViewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static ZalteRixPresenterFactory_CreateZalteRixPresenterFactory create(ZalteRixPresenterFactory module, Provider<WishlistView> zalteRixViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    return new ZalteRixPresenterFactory_CreateZalteRixPresenterFactory(module, zalteRixViewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static WishlistPresenter createZalteRixPresenter(ZalteRixPresenterFactory instance, WishlistView zalteRixView, SchedulerProvider schedulersFacade, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.createZalteRixPresenter(zalteRixView, schedulersFacade, repository));
  }
}
