/*
 * Assigns the given DispatchingAndroidInjector directly to the activity's
 * dispatchingAndroidInjector field and does nothing else.
 */
package app.ui2;

import com.zalrador.evacustomer.home.HomeActivity;

import dagger.android.DispatchingAndroidInjector;

public abstract class HomeActivityBinder {

    public static void attach(HomeActivity activity, DispatchingAndroidInjector injector) {
        activity.dispatchingAndroidInjector = injector;
    }
}
