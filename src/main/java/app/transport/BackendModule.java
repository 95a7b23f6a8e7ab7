/*
 * Module method that wraps a Clock into an EventClock through EventClock.of.
 */
package app.transport;

import time.Clock;

import scheduler.EventClock;

public abstract class BackendModule {

    static EventClock provideBackend(Clock synchronizer) {
        return EventClock.of(synchronizer);
    }
}
