package loginmodule;

import app.login.LoginView;
import com.zalrador.evacustomer.login.LoginActivity;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class LoginModuleViewFactory implements Factory<LoginView> {
  private final LoginModule module;

  private final Provider<LoginActivity> activityProvider;

  private LoginModuleViewFactory(LoginModule module, Provider<LoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginView get() {
    return provideView(module, activityProvider.get());
  }

  public static LoginModuleViewFactory create(LoginModule module, Provider<LoginActivity> activityProvider) {
    return new LoginModuleViewFactory(module, activityProvider);
  }

  public static LoginView provideView(LoginModule instance, LoginActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
