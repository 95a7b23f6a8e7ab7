/*
 * Hooks an Application's activity lifecycle to a callbacks object that reports screen metrics and
 * log messages back here, where both are forwarded to the Agent singleton. register installs the
 * callbacks and keeps the instance. unregister removes that same instance and clears it, and does
 * nothing if none is held.
 */
package lifecycle;

import android.app.Application;

import agent.Agent;

import lifecycle.ActivityStateTracker;

import screenmetrics.ScreenMetrics;
import screenmetrics.ScreenMetricsListener;

/**
 * This class tracks Activity in different Application Lifecycle callbacks
 */
public class ScreenTracker implements MessageSink, ScreenMetricsListener {

    private ScreenLifecycleCallbacks callbacks;

    @Override
    public void onScreenMetrics(ScreenMetrics data) {
        Agent.getInstance().onScreenMetrics(data);
    }

    @Override
    public void log(String message) {
        Agent.getInstance().log(message);
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(callbacks = new ScreenLifecycleCallbacks(
                new ActivityStateTracker(),
                this,
                new WindowMetricsProvider(),
                this)
        );
    }


    public void unregister(Application application) {
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            callbacks = null;
        }
    }

}
