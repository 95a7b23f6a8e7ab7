package com.zalrador.evacustomer;

import app.checkout.CustomerRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class RepositoryHolder_Factory implements Factory<RepositoryHolder> {
  private final Provider<CustomerRepository> repositoryProvider;

  private RepositoryHolder_Factory(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RepositoryHolder get() {
    return newInstance(repositoryProvider.get());
  }

  public static RepositoryHolder_Factory create(Provider<CustomerRepository> repositoryProvider) {
    return new RepositoryHolder_Factory(repositoryProvider);
  }

  public static RepositoryHolder newInstance(CustomerRepository repository) {
    return new RepositoryHolder(repository);
  }
}
