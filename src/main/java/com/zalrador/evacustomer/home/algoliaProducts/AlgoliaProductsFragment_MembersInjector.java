package com.zalrador.evacustomer.home.algoliaProducts;

import app.analytics.util.MediaComponent;
import app.analytics2.SearchManager;
import com.google.gson.Gson;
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
public final class AlgoliaProductsFragment_MembersInjector implements MembersInjector<AlgoliaProductsFragment> {
  private final Provider<SearchManager> algoliaManagerProvider;

  private final Provider<MediaComponent> impressionTrackerProvider;

  private final Provider<Gson> gsonProvider;

  private AlgoliaProductsFragment_MembersInjector(Provider<SearchManager> algoliaManagerProvider, Provider<MediaComponent> impressionTrackerProvider, Provider<Gson> gsonProvider) {
    this.algoliaManagerProvider = algoliaManagerProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(AlgoliaProductsFragment instance) {
    injectAlgoliaManager(instance, algoliaManagerProvider.get());
    injectImpressionTracker(instance, impressionTrackerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static MembersInjector<AlgoliaProductsFragment> create(Provider<SearchManager> algoliaManagerProvider, Provider<MediaComponent> impressionTrackerProvider, Provider<Gson> gsonProvider) {
    return new AlgoliaProductsFragment_MembersInjector(algoliaManagerProvider, impressionTrackerProvider, gsonProvider);
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment.algoliaManager")
  public static void injectAlgoliaManager(AlgoliaProductsFragment instance, SearchManager algoliaManager) {
    instance.algoliaManager = algoliaManager;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment.impressionTracker")
  public static void injectImpressionTracker(AlgoliaProductsFragment instance, MediaComponent impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment.gson")
  public static void injectGson(AlgoliaProductsFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
