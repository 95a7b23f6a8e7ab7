/*
 * Listens to activity lifecycle callbacks for the whole application and forwards them to an
 * ActivityEventSink, keyed by the identity the IdentityProvider computes for each activity.
 * Create, start and resume are recorded as events. Resume, stop and destroy each flush that
 * activity's identity, while pause and save-state do nothing. Because the identity is recomputed
 * on every callback, the provider must return equal values for the same activity instance, or
 * records and flushes will not line up.
 */
package app.lifecycle.identity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.lifecycle.event.LifecycleEvent;

import app.tracking.ActivityEventSink;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Receives both the recorded events and the flush requests.
     */
    private final ActivityEventSink registry;
    private final IdentityProvider identityProvider;

    public ActivityLifecycleTracker(ActivityEventSink registry,
                                    IdentityProvider identityProvider) {
        this.registry = registry;
        this.identityProvider = identityProvider;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        registry.record(identityProvider.identify(activity),
                LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        registry.flush(identityProvider.identify(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // ON_RESUME is recorded before the flush for the same identity, so the resume event
        // already sits in the sink when that flush runs.
        registry.record(identityProvider.identify(activity),
                LifecycleEvent.ON_RESUME);

        registry.flush(identityProvider.identify(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        
    }

    @Override
    public void onActivityStarted(Activity activity) {
        registry.record(identityProvider.identify(activity),
                LifecycleEvent.ON_START);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stop flushes without recording an event of its own.
        registry.flush(identityProvider.identify(activity));
    }
}
