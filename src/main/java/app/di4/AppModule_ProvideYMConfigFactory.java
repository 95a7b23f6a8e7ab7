package app.di4;

import app.checkout.CustomerRepository;
import com.yellowmessenger.ymchat.YMConfig;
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
public final class AppModule_ProvideYMConfigFactory implements Factory<YMConfig> {
  private final AppModule module;

  private final Provider<CustomerRepository> repositoryProvider;

  private AppModule_ProvideYMConfigFactory(AppModule module, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YMConfig get() {
    return provideYMConfig(module, repositoryProvider.get());
  }

  public static AppModule_ProvideYMConfigFactory create(AppModule module, Provider<CustomerRepository> repositoryProvider) {
    return new AppModule_ProvideYMConfigFactory(module, repositoryProvider);
  }

  public static YMConfig provideYMConfig(AppModule instance, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideYMConfig(repository));
  }
}
