/*
 * Describes a named, timed action inside a parent scope. It records keyed lifecycle events,
 * exposes a started flag and a tracker, and takes its end point after creation.
 */
package app.lifecycle;

import app.events.LifecycleEntry;
import app.tracking.ActionTracker;
import app.tracking.LifecycleScope;
import app.timing.TimePoint;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public interface LifecycleAction {
    public String getName();
    public LifecycleScope getParent();

    public void addLifecycleEvent(LifecycleEntry entry);
    public AtomicBoolean getStarted();
    public TimePoint getStartPoint();
    public TimePoint getEndPoint();
    public Map getLifecycleEvents();
    public void setEndPoint(TimePoint endPoint);
    public ActionTracker getTracker();
}
