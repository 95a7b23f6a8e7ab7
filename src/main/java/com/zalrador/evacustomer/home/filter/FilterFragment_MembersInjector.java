package com.zalrador.evacustomer.home.filter;

import app.analytics2.SearchManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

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
public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<SearchManager> algoliaManagerProvider;

  private FilterFragment_MembersInjector(Provider<SearchManager> algoliaManagerProvider) {
    this.algoliaManagerProvider = algoliaManagerProvider;
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    injectAlgoliaManager(instance, algoliaManagerProvider.get());
  }

  public static MembersInjector<FilterFragment> create(Provider<SearchManager> algoliaManagerProvider) {
    return new FilterFragment_MembersInjector(algoliaManagerProvider);
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.filter.FilterFragment.algoliaManager")
  public static void injectAlgoliaManager(FilterFragment instance, SearchManager algoliaManager) {
    instance.algoliaManager = algoliaManager;
  }
}
