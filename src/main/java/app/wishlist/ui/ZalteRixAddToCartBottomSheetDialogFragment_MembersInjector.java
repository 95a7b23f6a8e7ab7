package app.wishlist.ui;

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
public final class ZalteRixAddToCartBottomSheetDialogFragment_MembersInjector implements MembersInjector<ZalteRixAddToCartBottomSheetDialogFragment> {
  private final Provider<MediaComponent> impressionTrackerProvider;

  private ZalteRixAddToCartBottomSheetDialogFragment_MembersInjector(Provider<MediaComponent> impressionTrackerProvider) {
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  @Override
  public void injectMembers(ZalteRixAddToCartBottomSheetDialogFragment instance) {
    injectImpressionTracker(instance, impressionTrackerProvider.get());
  }

  public static MembersInjector<ZalteRixAddToCartBottomSheetDialogFragment> create(Provider<MediaComponent> impressionTrackerProvider) {
    return new ZalteRixAddToCartBottomSheetDialogFragment_MembersInjector(impressionTrackerProvider);
  }

  @InjectedFieldSignature("app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment.impressionTracker")
  public static void injectImpressionTracker(ZalteRixAddToCartBottomSheetDialogFragment instance, MediaComponent impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }
}
