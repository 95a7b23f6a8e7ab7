package app.search.presenter;

import app.checkout.CustomerRepository;
import app.seller.SellerPolicyView;
import app.seller.SellerPresenter;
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
public final class TrendingPresenterFactory_CreatePresenterFactory implements Factory<SellerPresenter> {
  private final TrendingPresenterFactory module;

  private final Provider<SellerPolicyView> viewProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private TrendingPresenterFactory_CreatePresenterFactory(TrendingPresenterFactory module, Provider<SellerPolicyView> viewProvider, Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SellerPresenter get() {
    return createPresenter(module, viewProvider.get(), repositoryProvider.get(), schedulersProvider.get());
  }

  public static TrendingPresenterFactory_CreatePresenterFactory create(TrendingPresenterFactory module, Provider<SellerPolicyView> viewProvider, Provider<CustomerRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new TrendingPresenterFactory_CreatePresenterFactory(module, viewProvider, repositoryProvider, schedulersProvider);
  }

  public static SellerPresenter createPresenter(TrendingPresenterFactory instance, SellerPolicyView view, CustomerRepository repository, SchedulerProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(view, repository, schedulers));
  }
}
