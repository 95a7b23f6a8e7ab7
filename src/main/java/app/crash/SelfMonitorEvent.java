/*
 * Creates a self-monitoring event, storing its payload after Utility.truncate with a limit of
 * 1000.
 */
package app.crash;

import session.Session;
import util.Utility;

public class SelfMonitorEvent extends MonitorEvent {

    public SelfMonitorEvent(String name, String payload, Session session, int appState) {
        super(name, 13, EventType.SELF_MONITORING_EVENT, 0L, session, appState);
        this.payload = Utility.truncate(payload, 1000);
    }
}
