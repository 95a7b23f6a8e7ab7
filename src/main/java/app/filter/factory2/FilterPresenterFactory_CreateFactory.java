package app.filter.factory2;

import app.checkout.CustomerRepository;
import app.filter.FacetView;
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager;
import com.zalrador.evacustomer.home.filter.FilterPresenter;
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
public final class FilterPresenterFactory_CreateFactory implements Factory<FilterPresenter> {
  private final FilterPresenterFactory module;

  private final Provider<FacetView> viewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<DyManager> dyManagerProvider;

  private FilterPresenterFactory_CreateFactory(FilterPresenterFactory module, Provider<FacetView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider, Provider<DyManager> dyManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
    this.dyManagerProvider = dyManagerProvider;
  }

  @Override
  public FilterPresenter get() {
    return proxyCreate(module, viewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get(), dyManagerProvider.get());
  }

  public static FilterPresenterFactory_CreateFactory create(FilterPresenterFactory module, Provider<FacetView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider, Provider<DyManager> dyManagerProvider) {
    return new FilterPresenterFactory_CreateFactory(module, viewProvider, schedulersFacadeProvider, repositoryProvider, dyManagerProvider);
  }

  public static FilterPresenter proxyCreate(FilterPresenterFactory instance, FacetView view, SchedulerProvider schedulersFacade, CustomerRepository repository, DyManager dyManager) {
    return Preconditions.checkNotNullFromProvides(instance.create(view, schedulersFacade, repository, dyManager));
  }
}
