package app.obbebex.di;

import app.cartdialog.CartAddedPresenter;
import app.cartdialog.CartAddedView;
import app.checkout.CartRepository;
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
public final class ObbeBexPresenterFactory_CreateFactory implements Factory<CartAddedPresenter> {
  private final ObbeBexPresenterFactory module;

  private final Provider<CartAddedView> obbeBexContractProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CartRepository> repositoryProvider;

  private ObbeBexPresenterFactory_CreateFactory(ObbeBexPresenterFactory module, Provider<CartAddedView> obbeBexContractProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CartRepository> repositoryProvider) {
    this.module = module;
    this.obbeBexContractProvider = obbeBexContractProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CartAddedPresenter get() {
    return proxyCreate(module, obbeBexContractProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static ObbeBexPresenterFactory_CreateFactory create(ObbeBexPresenterFactory module, Provider<CartAddedView> obbeBexContractProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CartRepository> repositoryProvider) {
    return new ObbeBexPresenterFactory_CreateFactory(module, obbeBexContractProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static CartAddedPresenter proxyCreate(ObbeBexPresenterFactory instance, CartAddedView obbeBexContract, SchedulerProvider schedulersFacade, CartRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.create(obbeBexContract, schedulersFacade, repository));
  }
}
