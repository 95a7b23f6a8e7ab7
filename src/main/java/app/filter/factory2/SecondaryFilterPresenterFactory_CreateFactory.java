package app.filter.factory2;

import app.checkout.CustomerRepository;
import app.sort.SortOptionsPresenter;
import app.sort.SortOptionsView;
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
public final class SecondaryFilterPresenterFactory_CreateFactory implements Factory<SortOptionsPresenter> {
  private final SecondaryFilterPresenterFactory module;

  private final Provider<SortOptionsView> viewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private SecondaryFilterPresenterFactory_CreateFactory(SecondaryFilterPresenterFactory module, Provider<SortOptionsView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SortOptionsPresenter get() {
    return proxyCreate(module, viewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static SecondaryFilterPresenterFactory_CreateFactory create(SecondaryFilterPresenterFactory module, Provider<SortOptionsView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    return new SecondaryFilterPresenterFactory_CreateFactory(module, viewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static SortOptionsPresenter proxyCreate(SecondaryFilterPresenterFactory instance, SortOptionsView view, SchedulerProvider schedulersFacade, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.create(view, schedulersFacade, repository));
  }
}
