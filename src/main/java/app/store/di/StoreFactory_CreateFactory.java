package app.store.di;

import app.checkout.CartRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.SchedulerProvider;
import app.voucher.flow.StorePresenter;
import app.voucher.flow.StoreView;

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
public final class StoreFactory_CreateFactory implements Factory<StorePresenter> {
  private final StoreFactory module;

  private final Provider<StoreView> viewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CartRepository> repositoryProvider;

  private StoreFactory_CreateFactory(StoreFactory module, Provider<StoreView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CartRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StorePresenter get() {
    return proxyCreate(module, viewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static StoreFactory_CreateFactory create(StoreFactory module, Provider<StoreView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CartRepository> repositoryProvider) {
    return new StoreFactory_CreateFactory(module, viewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static StorePresenter proxyCreate(StoreFactory instance, StoreView view, SchedulerProvider schedulersFacade, CartRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.create(view, schedulersFacade, repository));
  }
}
