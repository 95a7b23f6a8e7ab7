package action;

import app.crash.Dispatcher;
import app.crash.MonitorAction;
import app.lifecycle.LifecycleAction;
import clock.TimePoint;
import tracking.ActionCreator;
import tracking.ActivityEventSink;

public class ActionFactory implements ActionCreator {

    private final TitleFormatter titleFormatter;

    public ActionFactory(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
    }

    @Override
    public LifecycleScope create(String name, TimePoint timeProvider) {
        // The formatted title, not the raw name, becomes the new action's name.
        name = titleFormatter.format(name);
        MonitorAction action =  ActionBuilder.createAction(name, timeProvider);
        return new ActionHandleImpl(action);
    }

    /**
     * Attaches the tracker of the given action to the scope and registers it with the dispatcher.
     *
     * @param sink    the action that provides the tracker
     * @param scope   the scope the tracker listens to
     * @param destroy receives the action when the tracker finishes
     */
    @Override
    public void bind(LifecycleAction sink, LifecycleScope scope, ActivityEventSink destroy) {
        ActionTracker tracker = sink.getTracker();
        // Attach before listening or registering, because the tracker's finish hands the owner to
        // this callback.
        tracker.attach(sink, destroy);
        scope.addListener(tracker);
        Dispatcher.instance().register(tracker);
    }
}
