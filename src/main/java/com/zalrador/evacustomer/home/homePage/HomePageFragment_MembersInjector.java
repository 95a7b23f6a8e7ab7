package com.zalrador.evacustomer.home.homePage;

import app.analytics.util.MediaComponent;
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
public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<MediaComponent> impressionTrackerProvider;

  private HomePageFragment_MembersInjector(Provider<MediaComponent> impressionTrackerProvider) {
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    injectImpressionTracker(instance, impressionTrackerProvider.get());
  }

  public static MembersInjector<HomePageFragment> create(Provider<MediaComponent> impressionTrackerProvider) {
    return new HomePageFragment_MembersInjector(impressionTrackerProvider);
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.homePage.HomePageFragment.impressionTracker")
  public static void injectImpressionTracker(HomePageFragment instance, MediaComponent impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }
}
