package reviewlistdi;

import app.analytics.tracker.ReviewListFragment;
import app.analytics.tracker.ReviewPresenter;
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
public final class ReviewListFragmentPresenterFactory implements Factory<ReviewPresenter> {
  private final ReviewListFragmentModule module;

  private final Provider<ReviewListFragment> viewProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private ReviewListFragmentPresenterFactory(ReviewListFragmentModule module, Provider<ReviewListFragment> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReviewPresenter get() {
    return providePresenter(module, viewProvider.get(), schedulersProvider.get(), repositoryProvider.get());
  }

  public static ReviewListFragmentPresenterFactory create(ReviewListFragmentModule module, Provider<ReviewListFragment> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    return new ReviewListFragmentPresenterFactory(module, viewProvider, schedulersProvider, repositoryProvider);
  }

  public static ReviewPresenter providePresenter(ReviewListFragmentModule instance, ReviewListFragment view, SchedulerProvider schedulers, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(view, schedulers, repository));
  }
}
