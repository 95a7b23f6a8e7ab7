/*
 * Abstracts creating a LifecycleAction from a name, a parent scope and a start time.
 */
package app.lifecycle;

import app.tracking.LifecycleScope;
import app.timing.TimePoint;

public interface LifecycleActionFactory {
    public LifecycleAction create(String name, LifecycleScope parent, TimePoint startPoint);
}
