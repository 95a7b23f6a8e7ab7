package loginmodule;

import app.checkout.AccountRepository;
import app.login.LoginPresenter;
import app.login.LoginView;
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
public final class LoginModulePresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<LoginView> viewProvider;

  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private LoginModulePresenterFactory(LoginModule module, Provider<LoginView> viewProvider, Provider<AccountRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LoginPresenter get() {
    return providePresenter(module, viewProvider.get(), repositoryProvider.get(), schedulersProvider.get());
  }

  public static LoginModulePresenterFactory create(LoginModule module, Provider<LoginView> viewProvider, Provider<AccountRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new LoginModulePresenterFactory(module, viewProvider, repositoryProvider, schedulersProvider);
  }

  public static LoginPresenter providePresenter(LoginModule instance, LoginView view, AccountRepository repository, SchedulerProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(view, repository, schedulers));
  }
}
