/*
 * Defines a manual action whose start values come from a scope's elapsed time, timer and level.
 * After attach stores a callback and owner, the first finish passes that owner to the callback.
 */
package action;

import app.crash.AbstractAction;
import app.crash.EventType;
import app.lifecycle.LifecycleAction;
import tracking.ActivityEventSink;

/**
 * Manual action that, when finished, hands its owner to the attached callback.
 */
public class ActionTracker extends AbstractAction  {

    private ActivityEventSink callback;
    private LifecycleAction owner;

    public ActionTracker(String name, LifecycleScope handle) {
        super(name, EventType.ACTION_MANUAL,
                handle.getElapsedTime(),
                handle.getTimer(),
                handle.getLevel());
    }

    @Override
    protected void finish(boolean skipResponse) {
        // Once done, later finish calls return here, so the owner is dispatched at most once.
        // attach must have run before the first finish, because the callback is called without a
        // check.
        if (isDone()) return;

        super.finish(false);
        callback.dispatch(owner);
    }

    @Override
    public StringBuilder describe() {
        return new StringBuilder();
    }

    public void attach(LifecycleAction sink, ActivityEventSink callback) {
        this.callback = callback;
        this.owner = sink;
    }
}
