package com.zalrador.evacustomer.home.search.recent;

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
public final class RecentSearchFragment_MembersInjector implements MembersInjector<RecentSearchFragment> {
  private final Provider<SearchManager> algoliaManagerProvider;

  private final Provider<MediaComponent> impressionTrackerProvider;

  private final Provider<Gson> gsonProvider;

  private RecentSearchFragment_MembersInjector(Provider<SearchManager> algoliaManagerProvider, Provider<MediaComponent> impressionTrackerProvider, Provider<Gson> gsonProvider) {
    this.algoliaManagerProvider = algoliaManagerProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(RecentSearchFragment instance) {
    injectAlgoliaManager(instance, algoliaManagerProvider.get());
    injectImpressionTracker(instance, impressionTrackerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static MembersInjector<RecentSearchFragment> create(Provider<SearchManager> algoliaManagerProvider, Provider<MediaComponent> impressionTrackerProvider, Provider<Gson> gsonProvider) {
    return new RecentSearchFragment_MembersInjector(algoliaManagerProvider, impressionTrackerProvider, gsonProvider);
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.search.recent.RecentSearchFragment.algoliaManager")
  public static void injectAlgoliaManager(RecentSearchFragment instance, SearchManager algoliaManager) {
    instance.algoliaManager = algoliaManager;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.search.recent.RecentSearchFragment.impressionTracker")
  public static void injectImpressionTracker(RecentSearchFragment instance, MediaComponent impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.search.recent.RecentSearchFragment.gson")
  public static void injectGson(RecentSearchFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
