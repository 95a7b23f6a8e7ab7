package app.presenter.factory2;

import app.checkout.CustomerRepository;
import app.search3.PresenterView;
import app.search3.SearchPresenter;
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
public final class ViewPresenterFactory_CreatePresenterFactory implements Factory<SearchPresenter> {
  private final ViewPresenterFactory module;

  private final Provider<PresenterView> viewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private ViewPresenterFactory_CreatePresenterFactory(ViewPresenterFactory module, Provider<PresenterView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchPresenter get() {
    return createPresenter(module, viewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static ViewPresenterFactory_CreatePresenterFactory create(ViewPresenterFactory module, Provider<PresenterView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    return new ViewPresenterFactory_CreatePresenterFactory(module, viewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static SearchPresenter createPresenter(ViewPresenterFactory instance, PresenterView view, SchedulerProvider schedulersFacade, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(view, schedulersFacade, repository));
  }
}
