package ui.similarproducts;

import app.checkout.CustomerRepository;
import app.wishlist.presenter.SimilarProductsView;
import app.wishlist.presenter.WishlistPresenter;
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
public final class SimilarProductsPresenterFactory_CreatePresenterFactory implements Factory<WishlistPresenter> {
  private final SimilarProductsPresenterFactory module;

  private final Provider<SimilarProductsView> similarProductsViewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private SimilarProductsPresenterFactory_CreatePresenterFactory(SimilarProductsPresenterFactory module, Provider<SimilarProductsView> similarProductsViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.similarProductsViewProvider = similarProductsViewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WishlistPresenter get() {
    return createPresenter(module, similarProductsViewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static SimilarProductsPresenterFactory_CreatePresenterFactory create(SimilarProductsPresenterFactory module, Provider<SimilarProductsView> similarProductsViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    return new SimilarProductsPresenterFactory_CreatePresenterFactory(module, similarProductsViewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static WishlistPresenter createPresenter(SimilarProductsPresenterFactory instance, SimilarProductsView similarProductsView, SchedulerProvider schedulersFacade, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(similarProductsView, schedulersFacade, repository));
  }
}
