package com.zalrador.evacustomer.home.productDetails;

import app.analytics.util.MediaComponent;
import app.analytics2.SearchManager;
import com.google.gson.Gson;
import com.yellowmessenger.ymchat.YMConfig;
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
public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  private final Provider<SearchManager> algoliaManagerProvider;

  private final Provider<YMConfig> ymConfigProvider;

  private final Provider<MediaComponent> impressionTrackerProvider;

  private final Provider<Gson> gsnProvider;

  private ProductDetailsFragment_MembersInjector(Provider<SearchManager> algoliaManagerProvider, Provider<YMConfig> ymConfigProvider, Provider<MediaComponent> impressionTrackerProvider, Provider<Gson> gsnProvider) {
    this.algoliaManagerProvider = algoliaManagerProvider;
    this.ymConfigProvider = ymConfigProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.gsnProvider = gsnProvider;
  }

  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    injectAlgoliaManager(instance, algoliaManagerProvider.get());
    injectYmConfig(instance, ymConfigProvider.get());
    injectImpressionTracker(instance, impressionTrackerProvider.get());
    injectGsn(instance, gsnProvider.get());
  }

  public static MembersInjector<ProductDetailsFragment> create(Provider<SearchManager> algoliaManagerProvider, Provider<YMConfig> ymConfigProvider, Provider<MediaComponent> impressionTrackerProvider, Provider<Gson> gsnProvider) {
    return new ProductDetailsFragment_MembersInjector(algoliaManagerProvider, ymConfigProvider, impressionTrackerProvider, gsnProvider);
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment.algoliaManager")
  public static void injectAlgoliaManager(ProductDetailsFragment instance, SearchManager algoliaManager) {
    instance.algoliaManager = algoliaManager;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment.ymConfig")
  public static void injectYmConfig(ProductDetailsFragment instance, YMConfig ymConfig) {
    instance.ymConfig = ymConfig;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment.impressionTracker")
  public static void injectImpressionTracker(ProductDetailsFragment instance, MediaComponent impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment.gsn")
  public static void injectGsn(ProductDetailsFragment instance, Gson gsn) {
    instance.gsn = gsn;
  }
}
