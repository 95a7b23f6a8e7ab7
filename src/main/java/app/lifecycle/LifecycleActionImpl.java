/*
 * Holds the state of one lifecycle action. Name, start point, parent and tracker are copied once
 * from a Builder and never change; the event map, started flag and end point change afterwards.
 * Events are stored as TimePoints keyed by the entry's key, so a later entry with the same key
 * replaces an earlier one. The started flag is handed out as the AtomicBoolean itself, so callers
 * can flip it with compare-and-set, while the HashMap and endPoint have no synchronization.
 */
package app.lifecycle;

import app.events.LifecycleEntry;
import app.tracking.ActionTracker;
import app.tracking.LifecycleScope;
import app.timing.TimePoint;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class LifecycleActionImpl implements LifecycleAction {
    private final String name;
    private final TimePoint startPoint;
    private final LifecycleScope parent;
    /**
     * A raw map from event key to TimePoint. getLifecycleEvents returns this same instance, so
     * callers see its live contents and can change them.
     */
    private final Map lifecycleEvents = new HashMap<>();
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final ActionTracker tracker;
    /**
     * Null until setEndPoint is called, and toString prints null before then.
     */
    private TimePoint endPoint;

    public LifecycleActionImpl(LifecycleActionImpl.Builder builder) {
        this.name = builder.getName();
        this.startPoint = builder.getStartPoint();
        this.parent = builder.getParent();
        this.tracker = builder.getTracker();
    }

    public AtomicBoolean getStarted() {
        return started;
    }

    public void setEndPoint(TimePoint endPoint) {
        this.endPoint = endPoint;
    }

    public TimePoint getStartPoint() {
        return startPoint;
    }

    public void addLifecycleEvent(LifecycleEntry lifecycleEntry) {
        // Copies only the millis and nanos into a new TimePoint, so the map never holds the entry
        // object itself.
        lifecycleEvents.put(lifecycleEntry.getKey(), new TimePoint(lifecycleEntry.getMillis(), lifecycleEntry.getNanos()));
    }

    public ActionTracker getTracker() {
        return tracker;
    }

    public Map getLifecycleEvents() {
        return lifecycleEvents;
    }

    public TimePoint getEndPoint() {
        return endPoint;
    }

    public String getName() {
        return name;
    }

    public LifecycleScope getParent() {
        return parent;
    }

    @Override
    public String toString() {
        return "LifecycleActionImpl{" +
                "name='" + name + '\'' +
                ", startPoint=" + startPoint +
                ", endPoint=" + endPoint +
                ", parentAction=" + parent +
                ", lifecycleEvents=" + lifecycleEvents +
                '}';
    }

    /**
     * A mutable holder that the constructor reads once; any field left unset reaches the action as
     * null.
     */
    public static class Builder {
        private String name;
        private TimePoint startPoint;
        private LifecycleScope parent;
        private ActionTracker tracker;

        // Getters for each field
        public String getName() {
            return name;
        }

        public LifecycleScope getParent() {
            return parent;
        }


        public ActionTracker getTracker() {
            return tracker;
        }

        public TimePoint getStartPoint() {
            return startPoint;
        }

        // Setters for each field
        public void setName(String name) {
            this.name = name;
        }

        public void setParent(LifecycleScope parent) {
            this.parent = parent;
        }

        public void setTracker(ActionTracker tracker) {
            this.tracker = tracker;
        }

        public void setStartPoint(TimePoint startPoint) {
            this.startPoint = startPoint;
        }
    }
}
