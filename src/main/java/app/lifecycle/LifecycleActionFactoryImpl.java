/*
 * Creates each LifecycleActionImpl by filling a Builder with the given name, start point and
 * parent. It also adds a new ActionTracker built from that same name and parent, then constructs
 * the action from the builder.
 */
package app.lifecycle;

import app.tracking.ActionTracker;
import app.tracking.LifecycleScope;
import app.timing.TimePoint;

public class LifecycleActionFactoryImpl implements LifecycleActionFactory {

    @Override
    public LifecycleAction create(String name, LifecycleScope parent, TimePoint startPoint) {
        LifecycleActionImpl.Builder builder = new LifecycleActionImpl.Builder();
        builder.setName(name);
        builder.setStartPoint(startPoint);
        builder.setParent(parent);
        builder.setTracker(new ActionTracker(name, parent));
        return new LifecycleActionImpl(builder);
    }
}
