/*
 * Wraps a newly built action, named by the title formatter, in a scope. It then links a user
 * action to that scope's listeners and to the dispatcher.
 */
package action;

import app.crash.Dispatcher;
import app.lifecycle2.SessionBridge;
import clock.TimePoint;

/**
 * Creates user actions and registers them with the dispatcher once a callback is set.
 */
public class UserActionFactory implements SessionBridge {

    private final TitleFormatter titleFormatter;

    public UserActionFactory(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
    }

    @Override
    public LifecycleScope connect(String name, TimePoint timeProvider) {
        name = titleFormatter.format(name);
        return new ActionHandleImpl(ActionBuilder.createAction(name, timeProvider));
    }

    @Override
    public void setCallback(UserAction sink) {
        // The user action must already hold its scope, set in its constructor, because the
        // listener is added through getHandle.
        sink.getHandle().addListener(sink);
        Dispatcher.instance().register(sink);
    }
}
