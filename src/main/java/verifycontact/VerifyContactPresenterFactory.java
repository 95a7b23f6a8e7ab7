package verifycontact;

import com.zalrador.evacustomer.verifyContact.VerifyContactActivity;
import app.verifycontact.presenter.VerifyContactPresenter;
import app.checkout.AccountRepository;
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
public final class VerifyContactPresenterFactory implements Factory<VerifyContactPresenter> {
  private final VerifyContactModule module;

  private final Provider<VerifyContactActivity> viewProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<AccountRepository> repositoryProvider;

  private VerifyContactPresenterFactory(VerifyContactModule module, Provider<VerifyContactActivity> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<AccountRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyContactPresenter get() {
    return providePresenter(module, viewProvider.get(), schedulersProvider.get(), repositoryProvider.get());
  }

  public static VerifyContactPresenterFactory create(VerifyContactModule module, Provider<VerifyContactActivity> viewProvider, Provider<SchedulerProvider> schedulersProvider, Provider<AccountRepository> repositoryProvider) {
    return new VerifyContactPresenterFactory(module, viewProvider, schedulersProvider, repositoryProvider);
  }

  public static VerifyContactPresenter providePresenter(VerifyContactModule instance, VerifyContactActivity view, SchedulerProvider schedulers, AccountRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(view, schedulers, repository));
  }
}
