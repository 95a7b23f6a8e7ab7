/*
 * Provides the TransportContext as a StorageTransportContext built from the Context, the
 * EventStore and the EventClock passed in.
 */
package app.transport;

import android.content.Context;

import time.Clock;

import scheduler.EventClock;
import scheduler.StorageTransportContext;
import scheduler.TransportContext;

import persistence.EventStore;

public abstract class TransportModule {

    static TransportContext provideTransportContext(Context guard, EventStore backend, EventClock eventStore, Clock transportContext) {
        return new StorageTransportContext(guard, backend, eventStore);
    }
}
