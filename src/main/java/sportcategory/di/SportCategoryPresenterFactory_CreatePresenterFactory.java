package sportcategory.di;

import app.checkout.CustomerRepository;
import com.zalrador.evacustomer.home.sportCategory.SportCategoryView;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.SchedulerProvider;
import sportcategory.presenter.SportCategoryPresenter;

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
public final class SportCategoryPresenterFactory_CreatePresenterFactory implements Factory<SportCategoryPresenter> {
  private final SportCategoryPresenterFactory module;

  private final Provider<SportCategoryView> viewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private SportCategoryPresenterFactory_CreatePresenterFactory(SportCategoryPresenterFactory module, Provider<SportCategoryView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SportCategoryPresenter get() {
    return createPresenter(module, viewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static SportCategoryPresenterFactory_CreatePresenterFactory create(SportCategoryPresenterFactory module, Provider<SportCategoryView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    return new SportCategoryPresenterFactory_CreatePresenterFactory(module, viewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static SportCategoryPresenter createPresenter(SportCategoryPresenterFactory instance, SportCategoryView view, SchedulerProvider schedulersFacade, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(view, schedulersFacade, repository));
  }
}
