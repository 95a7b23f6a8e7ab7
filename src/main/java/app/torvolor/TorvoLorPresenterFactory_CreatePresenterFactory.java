package app.torvolor;

import app.checkout.CartRepository;
import cart.CartPresenter;
import cart.DialogContract;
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
public final class TorvoLorPresenterFactory_CreatePresenterFactory implements Factory<CartPresenter> {
  private final TorvoLorPresenterFactory module;

  private final Provider<DialogContract> torvoLorViewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CartRepository> repositoryProvider;

  private TorvoLorPresenterFactory_CreatePresenterFactory(TorvoLorPresenterFactory module, Provider<DialogContract> torvoLorViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CartRepository> repositoryProvider) {
    this.module = module;
    this.torvoLorViewProvider = torvoLorViewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CartPresenter get() {
    return createPresenter(module, torvoLorViewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static TorvoLorPresenterFactory_CreatePresenterFactory create(TorvoLorPresenterFactory module, Provider<DialogContract> torvoLorViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CartRepository> repositoryProvider) {
    return new TorvoLorPresenterFactory_CreatePresenterFactory(module, torvoLorViewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static CartPresenter createPresenter(TorvoLorPresenterFactory instance, DialogContract torvoLorView, SchedulerProvider schedulersFacade, CartRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(torvoLorView, schedulersFacade, repository));
  }
}
