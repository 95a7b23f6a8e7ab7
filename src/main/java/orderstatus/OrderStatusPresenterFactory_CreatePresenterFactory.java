package orderstatus;

import app.checkout.CartRepository;
import app.returns2.BilledItemsPresenter;
import app.returns2.BilledItemsView;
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
public final class OrderStatusPresenterFactory_CreatePresenterFactory implements Factory<BilledItemsPresenter> {
  private final OrderStatusPresenterFactory module;

  private final Provider<BilledItemsView> viewProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CartRepository> repositoryProvider;

  private OrderStatusPresenterFactory_CreatePresenterFactory(OrderStatusPresenterFactory module, Provider<BilledItemsView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CartRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BilledItemsPresenter get() {
    return createPresenter(module, viewProvider.get(), schedulersProvider.get(), repositoryProvider.get());
  }

  public static OrderStatusPresenterFactory_CreatePresenterFactory create(OrderStatusPresenterFactory module, Provider<BilledItemsView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CartRepository> repositoryProvider) {
    return new OrderStatusPresenterFactory_CreatePresenterFactory(module, viewProvider, schedulersProvider, repositoryProvider);
  }

  public static BilledItemsPresenter createPresenter(OrderStatusPresenterFactory instance, BilledItemsView view, SchedulerProvider schedulers, CartRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(view, schedulers, repository));
  }
}
