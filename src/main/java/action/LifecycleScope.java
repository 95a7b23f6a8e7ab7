/*
 * Declares the scope that actions read their elapsed time, timer and level from, and that accepts
 * listeners.
 */
package action;

import app.crash.MonitorEvent;
import timing.Session;

public interface LifecycleScope {
    boolean isFinished();

    long getElapsedTime();

    void execute();

    void addListener(MonitorEvent listener);

    int getLevel();

    Session getTimer();

    void setLevel(int userActionDepth);
}
