/*
 * Queues transport events for storage. send moves the work onto the executor, where the event's
 * backend is looked up by name and that backend prepares the SDK core. Persisting the event and
 * marking its first attempt then run inside the synchronizer. The callback gets an exception for
 * an unknown backend or for any thrown error, and null otherwise.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import callback.ResultCallback;

import runtime.SdkCore;
import runtime.Transport;
import runtime.TransportEvent;

import backend.BackendRegistry;
import backend.TransportBackend;

import scheduler.TransportContext;

import persistence.EventStore;

import synchronization.Synchronizer;

public class EventScheduler implements EventSender {
    private static final Logger logger = Logger.getLogger(Transport.class.getName());
    private final BackendRegistry backendRegistry;
    private final Executor executor;
    private final EventStore eventStore;
    private final Synchronizer synchronizer;
    private final TransportContext transportContext;

    public EventScheduler(Executor executor, BackendRegistry backendRegistry, TransportContext transportContext, EventStore eventStore, Synchronizer synchronizer) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.transportContext = transportContext;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }

    @Override // app.transport.EventSender
    public void send(TransportEvent transportEvent, SdkCore sdkCore, ResultCallback callback) {
        // send returns at once; backend lookup failures and errors show up only through the
        // callback, on whatever thread the executor uses.
        this.executor.execute(() -> scheduleEvent(transportEvent, callback, sdkCore));
    }

    private void scheduleEvent(TransportEvent transportEvent, ResultCallback callback, SdkCore sdkCore) {
        try {
            TransportBackend guard = this.backendRegistry.get(transportEvent.getBackendName());
            if (guard == null) {
                String format = String.format("Transport backend '%s' is not registered", transportEvent.getBackendName());
                logger.warning(format);
                callback.onResult(new IllegalArgumentException(format));
                return;
            }
            SdkCore prepare = guard.prepare(sdkCore);
            // The prepared core, not the original, is what gets stored. Success is reported once
            // synchronizer.execute returns.
            this.synchronizer.execute(() -> storeEvent(transportEvent, prepare));
            callback.onResult(null);
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onResult(e);
        }
    }

    // Persists the prepared event and records a first attempt for it.
    private Object storeEvent(TransportEvent transportEvent, SdkCore sdkCore) {
        this.eventStore.persist(transportEvent, sdkCore);
        // The attempt count of 1 is recorded only after persist returns, so a persist that throws
        // leaves no attempt mark.
        this.transportContext.markAttempt(transportEvent, 1);
        return null;
    }

}
