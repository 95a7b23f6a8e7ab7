package app.di4;

import app.analytics.util.MediaComponent;

import com.zalrador.evacustomer.home.solvovan.SolvovanPageFragment;

// Sets the impression tracker SolvovanPageFragment declares
public abstract class SolvovanPageMembersInjector {

    /**
     * Replaces the fragment's impression tracker; the last call wins.
     */
    public static void setImpressionTracker(SolvovanPageFragment fragment, MediaComponent impressionTracker) {
        fragment.impressionTracker = impressionTracker;
    }
}
