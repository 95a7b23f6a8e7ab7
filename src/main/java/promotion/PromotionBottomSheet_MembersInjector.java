package promotion;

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
public final class PromotionBottomSheet_MembersInjector implements MembersInjector<PromotionBottomSheet> {
  private final Provider<MediaComponent> impressionTrackerProvider;

  private PromotionBottomSheet_MembersInjector(Provider<MediaComponent> impressionTrackerProvider) {
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  @Override
  public void injectMembers(PromotionBottomSheet instance) {
    injectImpressionTracker(instance, impressionTrackerProvider.get());
  }

  public static MembersInjector<PromotionBottomSheet> create(Provider<MediaComponent> impressionTrackerProvider) {
    return new PromotionBottomSheet_MembersInjector(impressionTrackerProvider);
  }

  @InjectedFieldSignature("promotion.PromotionBottomSheet.impressionTracker")
  public static void injectImpressionTracker(PromotionBottomSheet instance, MediaComponent impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }
}
