package app.di4;

import app.checkout.CustomerRepository;
import com.zalrador.evacustomer.App;
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager;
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
public final class RepositoryModule_ProvideDyManagerFactory implements Factory<DyManager> {
  private final RepositoryModule module;

  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<App> contextProvider;

  private RepositoryModule_ProvideDyManagerFactory(RepositoryModule module, Provider<CustomerRepository> repositoryProvider, Provider<App> contextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DyManager get() {
    return provideDyManager(module, repositoryProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideDyManagerFactory create(RepositoryModule module, Provider<CustomerRepository> repositoryProvider, Provider<App> contextProvider) {
    return new RepositoryModule_ProvideDyManagerFactory(module, repositoryProvider, contextProvider);
  }

  public static DyManager provideDyManager(RepositoryModule instance, CustomerRepository repository, App context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDyManager(repository, context));
  }
}
