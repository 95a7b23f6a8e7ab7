package wishlistsupport;

import app.analytics.util.MediaComponent;
import com.zalrador.evacustomer.wishlist.NewWishListFragment;

/**
 * Members injection of NewWishListFragment that DaggerAppComponent calls: the impression tracker
 * its cards report to.
 */
public final class NewWishListFragmentBinder {
  private NewWishListFragmentBinder() {
  }

  public static void bind(NewWishListFragment instance, MediaComponent impressionTracker) {
    instance.setImpressionTracker(impressionTracker);
  }
}
