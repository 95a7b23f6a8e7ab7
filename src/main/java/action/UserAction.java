/*
 * Defines a manual user action whose start values come from its scope's timing. It reports its end
 * to a session callback: finish calls onComplete and cancel calls onCancel.
 */
package action;

import app.crash.AbstractAction;
import app.crash.EventType;
import app.lifecycle2.SessionCallback;

public class UserAction extends AbstractAction {

    private final SessionCallback callback;
    private final LifecycleScope handle;

    public UserAction(String name, LifecycleScope handle, SessionCallback callback) {
        super(name, EventType.ACTION_MANUAL,
                handle.getElapsedTime(),
                handle.getTimer(),
                handle.getLevel());
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    protected void finish(boolean skipResponse) {
        if(isDone()) return;

        super.finish(false);
        callback.onComplete();
    }

    @Override
    public StringBuilder describe() {
        return new StringBuilder();
    }

    /**
     * Both cancel and finish return early once the action is done, so only the first of them
     * reaches the callback.
     */
    public void cancel() {
        if (isDone()) {
            return;
        }

        super.finish(false);
        callback.onCancel();

    }

    public LifecycleScope getHandle() {
        return handle;
    }
}
