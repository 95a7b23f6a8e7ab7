package app.factory;

import app.checkout.CustomerRepository;
import tracking.OrderTimelineView;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.SchedulerProvider;
import tracking.OrderTimelinePresenter;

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
public final class PresenterFactory_CreateFactory implements Factory<OrderTimelinePresenter> {
  private final PresenterFactory module;

  private final Provider<OrderTimelineView> viewProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private PresenterFactory_CreateFactory(PresenterFactory module, Provider<OrderTimelineView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderTimelinePresenter get() {
    return proxyCreate(module, viewProvider.get(), schedulersProvider.get(), repositoryProvider.get());
  }

  public static PresenterFactory_CreateFactory create(PresenterFactory module, Provider<OrderTimelineView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    return new PresenterFactory_CreateFactory(module, viewProvider, schedulersProvider, repositoryProvider);
  }

  public static OrderTimelinePresenter proxyCreate(PresenterFactory instance, OrderTimelineView view, SchedulerProvider schedulers, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.create(view, schedulers, repository));
  }
}
