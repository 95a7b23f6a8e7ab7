package app.di4;

import app.analytics.util.MediaComponent;
import app.wishlist.presenter.ZalteRixFragment;

/**
 * Members injection of ZalteRixFragment that DaggerAppComponent calls: the impression tracker its
 * similar products report to.
 */
public final class ZalteRixFragmentInjector {
  private ZalteRixFragmentInjector() {
  }

  public static void injectImpressionTracker(ZalteRixFragment instance, MediaComponent impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }
}
