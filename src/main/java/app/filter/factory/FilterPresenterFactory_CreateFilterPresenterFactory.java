package app.filter.factory;

import app.bankaccount.FilterView;
import app.bankaccount.RefundModePresenter;
import app.checkout.CustomerRepository;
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
public final class FilterPresenterFactory_CreateFilterPresenterFactory implements Factory<RefundModePresenter> {
  private final FilterPresenterFactory module;

  private final Provider<FilterView> viewProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private FilterPresenterFactory_CreateFilterPresenterFactory(FilterPresenterFactory module, Provider<FilterView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefundModePresenter get() {
    return createFilterPresenter(module, viewProvider.get(), schedulersProvider.get(), repositoryProvider.get());
  }

  public static FilterPresenterFactory_CreateFilterPresenterFactory create(FilterPresenterFactory module, Provider<FilterView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    return new FilterPresenterFactory_CreateFilterPresenterFactory(module, viewProvider, schedulersProvider, repositoryProvider);
  }

  public static RefundModePresenter createFilterPresenter(FilterPresenterFactory instance, FilterView view, SchedulerProvider schedulers, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.createFilterPresenter(view, schedulers, repository));
  }
}
