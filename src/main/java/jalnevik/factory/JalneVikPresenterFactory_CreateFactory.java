package jalnevik.factory;

import wallet.WalletView;
import app.wallet.WalletPresenter;
import app.wallet.WalletRepository;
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
public final class JalneVikPresenterFactory_CreateFactory implements Factory<WalletPresenter> {
  private final JalneVikPresenterFactory module;

  private final Provider<WalletView> viewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<WalletRepository> repositoryProvider;

  private JalneVikPresenterFactory_CreateFactory(JalneVikPresenterFactory module, Provider<WalletView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<WalletRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WalletPresenter get() {
    return proxyCreate(module, viewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static JalneVikPresenterFactory_CreateFactory create(JalneVikPresenterFactory module, Provider<WalletView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<WalletRepository> repositoryProvider) {
    return new JalneVikPresenterFactory_CreateFactory(module, viewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static WalletPresenter proxyCreate(JalneVikPresenterFactory instance, WalletView view, SchedulerProvider schedulersFacade, WalletRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.create(view, schedulersFacade, repository));
  }
}
