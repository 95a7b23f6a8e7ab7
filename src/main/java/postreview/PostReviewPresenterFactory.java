package postreview;

import com.zalrador.evacustomer.review.postReview.PostReviewActivity;
import app.postreview.PostReviewPresenter;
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
public final class PostReviewPresenterFactory implements Factory<PostReviewPresenter> {
  private final PostReviewModule module;

  private final Provider<PostReviewActivity> viewProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private PostReviewPresenterFactory(PostReviewModule module, Provider<PostReviewActivity> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostReviewPresenter get() {
    return providePresenter(module, viewProvider.get(), schedulersProvider.get(), repositoryProvider.get());
  }

  public static PostReviewPresenterFactory create(PostReviewModule module, Provider<PostReviewActivity> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    return new PostReviewPresenterFactory(module, viewProvider, schedulersProvider, repositoryProvider);
  }

  public static PostReviewPresenter providePresenter(PostReviewModule instance, PostReviewActivity view, SchedulerProvider schedulers, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(view, schedulers, repository));
  }
}
