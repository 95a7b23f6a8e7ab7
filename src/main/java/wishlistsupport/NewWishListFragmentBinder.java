package wishlistsupport;

import app.analytics.util.MediaComponent;

import com.zalrador.evacustomer.wishlist.NewWishListFragment;

// Sets the impression tracker NewWishListFragment declares
public abstract class NewWishListFragmentBinder {

    /**
     * Replaces the fragment's impression tracker; the last call wins.
     */
    public static void bind(NewWishListFragment fragment, MediaComponent impressionTracker) {
        fragment.impressionTracker = impressionTracker;
    }
}
