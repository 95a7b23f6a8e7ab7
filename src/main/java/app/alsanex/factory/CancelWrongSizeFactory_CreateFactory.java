package app.alsanex.factory;

import app.alsanex.view.AlsaNexView;
import app.checkout.CustomerRepository;
import com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizePresenter;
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
public final class CancelWrongSizeFactory_CreateFactory implements Factory<CancelWrongSizePresenter> {
  private final CancelWrongSizeFactory module;

  private final Provider<AlsaNexView> viewProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private CancelWrongSizeFactory_CreateFactory(CancelWrongSizeFactory module, Provider<AlsaNexView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelWrongSizePresenter get() {
    return proxyCreate(module, viewProvider.get(), schedulersProvider.get(), repositoryProvider.get());
  }

  public static CancelWrongSizeFactory_CreateFactory create(CancelWrongSizeFactory module, Provider<AlsaNexView> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<CustomerRepository> repositoryProvider) {
    return new CancelWrongSizeFactory_CreateFactory(module, viewProvider, schedulersProvider, repositoryProvider);
  }

  public static CancelWrongSizePresenter proxyCreate(CancelWrongSizeFactory instance, AlsaNexView view, SchedulerProvider schedulers, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.create(view, schedulers, repository));
  }
}
