package action;

import app.crash.MonitorAction;
import app.crash.MonitorEvent;
import timing.Session;

/**
 * Lifecycle scope backed by a monitored action.
 */
public class ActionHandleImpl implements LifecycleScope {

    /**
     * Holds no state of its own. Every scope method delegates to this action, so scopes over one
     * action share finish state, level and timer.
     */
    private final MonitorAction action;

    public ActionHandleImpl(MonitorAction action) {
        this.action = action;
    }

    /**
     * @return whether the underlying action is done.
     */
    @Override
    public boolean isFinished() {
        return action.isDone();
    }

    @Override
    public long getElapsedTime() {
        return action.getElapsedTime();
    }

    @Override
    public void execute() {
        action.execute();
    }

    /**
     * Adds a listener to the underlying action.
     *
     * @param listener the listener to add
     */
    @Override
    public void addListener(MonitorEvent listener) {
        action.addListener(listener);
    }

    @Override
    public int getLevel() {
        return action.getLevel();
    }

    @Override
    public Session getTimer() {
        return action.getTimer();
    }

    @Override
    public void setLevel(int level) {
        // Changes the level that actions built from this scope later copy.
        action.setLevel(level);
    }

}
