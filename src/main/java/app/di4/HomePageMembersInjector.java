package app.di4;

import app.analytics.util.MediaComponent;
import com.zalrador.evacustomer.home.homePage.HomePageFragment;

/**
 * Sets the home page's impression tracker, the one member it takes beside the base fragment's.
 */
public final class HomePageMembersInjector {
  public static void setImpressionTracker(HomePageFragment instance, MediaComponent impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }
}
