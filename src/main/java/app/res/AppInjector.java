/*
 * Sets the injected dependencies of an App instance, one static method per App field. Each method
 * is a single assignment with no check, so a null argument leaves that field null and a second
 * call replaces the earlier value.
 */
package app.res;

import dagger.android.DispatchingAndroidInjector;
import app.preferences.GeneralPreferences;
import app.work.MapWorkerFactory;
import com.zalrador.evacustomer.App;

public abstract class AppInjector {
    public static void injectRepository(App instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectConfig(App instance, StartupObserver appLifecycleObserver) {
        instance.appLifecycleObserver = appLifecycleObserver;
    }

    public static void injectSessionStore(App instance, GeneralPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectTracker(App instance, MapWorkerFactory workFactory) {
        instance.workFactory = workFactory;
    }
}
