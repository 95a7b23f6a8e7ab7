package app.factory2;

import app.checkout.CustomerRepository;
import app.home2.CategoryBannerView;
import app.home2.HomePresenter;
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager;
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
public final class PresenterFactory_CreatePresenterFactory implements Factory<HomePresenter> {
  private final PresenterFactory module;

  private final Provider<CategoryBannerView> viewProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<DyManager> dyServiceProvider;

  private PresenterFactory_CreatePresenterFactory(PresenterFactory module, Provider<CategoryBannerView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider, Provider<DyManager> dyServiceProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.dyServiceProvider = dyServiceProvider;
  }

  @Override
  public HomePresenter get() {
    return createPresenter(module, viewProvider.get(), schedulersProvider.get(), repositoryProvider.get(), dyServiceProvider.get());
  }

  public static PresenterFactory_CreatePresenterFactory create(PresenterFactory module, Provider<CategoryBannerView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider, Provider<DyManager> dyServiceProvider) {
    return new PresenterFactory_CreatePresenterFactory(module, viewProvider, schedulersProvider, repositoryProvider, dyServiceProvider);
  }

  public static HomePresenter createPresenter(PresenterFactory instance, CategoryBannerView view, SchedulerProvider schedulers, CustomerRepository repository, DyManager dyService) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(view, schedulers, repository, dyService));
  }
}
