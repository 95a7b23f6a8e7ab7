package app.wishlist.di;

import app.checkout.CustomerRepository;
import app.returns3.ReturnPresenter;
import app.returns3.ReturnView;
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
public final class WishlistPresenterFactory_CreatePresenterFactory implements Factory<ReturnPresenter> {
  private final WishlistPresenterFactory module;

  private final Provider<ReturnView> viewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private WishlistPresenterFactory_CreatePresenterFactory(WishlistPresenterFactory module, Provider<ReturnView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReturnPresenter get() {
    return createPresenter(module, viewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static WishlistPresenterFactory_CreatePresenterFactory create(WishlistPresenterFactory module, Provider<ReturnView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    return new WishlistPresenterFactory_CreatePresenterFactory(module, viewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static ReturnPresenter createPresenter(WishlistPresenterFactory instance, ReturnView view, SchedulerProvider schedulersFacade, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(view, schedulersFacade, repository));
  }
}
