package action;

import app.crash.Config;
import app.crash.Defaults;
import app.crash.ElapsedClock;
import app.crash.MonitorAction;
import clock.TimePoint;
import logging.Logger;
import timing.Session;

public abstract class ActionBuilder {

    private static final String LOG_TAG = Config.tagPrefix + "UserActionSupplier";

    public static MonitorAction createAction(String name, TimePoint timeProvider) {
        // Reuse the current action unless it is already nested too deeply
        MonitorAction action = MonitorAction.current();

        if (action != null) {
            // At depth 9 or more the current action is not reused, and a new top-level action is
            // started instead.
            if (action.getDepth() >= 9) {
                if(Config.debugEnabled) {
                    Logger.warn(LOG_TAG,
                            "Maximum depth of actions reached (10). Do not attach lifecycle action to user action '"
                            + action.getName() +"'");
                }
                action = null;
            }
        }

        // Without a usable current action, start a new one.
        boolean created = action == null;
        if (action == null) {
            action = MonitorAction.create(name,
                    Session.create(false, timeProvider.getMonotonicTime()),
                    Defaults.get().config);
            // The offset is the caller's monotonic time minus the new session's start time.
            action.setOffset(timeProvider.getMonotonicTime() - action.getTimer().getStartTime());
            action.setStart(timeProvider.getWallTime());
        }
        // Reused and new actions are both started, and for a new action the timer start is reset to
        // now.
        action.start();
        if (created) {
            action.getTimer().setStartTime(ElapsedClock.nowMillis());
        }

        return action;
    }
}
