package app.mode.di;

import app.checkout.CartRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import paymentsummary.ModeView;
import paymentsummary.PaymentSummaryPresenter;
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
public final class ModeFactory_CreateFactory implements Factory<PaymentSummaryPresenter> {
  private final ModeFactory module;

  private final Provider<ModeView> viewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CartRepository> repositoryProvider;

  private ModeFactory_CreateFactory(ModeFactory module, Provider<ModeView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CartRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentSummaryPresenter get() {
    return proxyCreate(module, viewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static ModeFactory_CreateFactory create(ModeFactory module, Provider<ModeView> viewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CartRepository> repositoryProvider) {
    return new ModeFactory_CreateFactory(module, viewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static PaymentSummaryPresenter proxyCreate(ModeFactory instance, ModeView view, SchedulerProvider schedulersFacade, CartRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.create(view, schedulersFacade, repository));
  }
}
