/*
 * Dagger factory that builds an EventScheduler from five providers, fetching a value from each one
 * on every get. Field names differ from the types they hold: guardProvider supplies the
 * Synchronizer and registryProvider the BackendRegistry.
 */
package app.transport;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Factory;

import backend.BackendRegistry;

import scheduler.TransportContext;

import persistence.EventStore;

import synchronization.Synchronizer;

public final class EventSchedulerFactory implements Factory<EventScheduler> {
    private final Provider executorProvider;
    private final Provider guardProvider;
    private final Provider contextProvider;
    private final Provider eventStoreProvider;
    private final Provider registryProvider;

    public EventSchedulerFactory(Provider<Executor> executorProvider, Provider<BackendRegistry> registryProvider, Provider<TransportContext> contextProvider, Provider<EventStore> eventStoreProvider, Provider<Synchronizer> guardProvider) {
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public EventScheduler get() {
        // Arguments must follow the EventScheduler constructor order: executor, backend registry,
        // transport context, event store, synchronizer. The raw providers are cast here, so a
        // wrongly typed binding fails at this point with a ClassCastException.
        return newInstance((Executor) this.executorProvider.get(), (BackendRegistry) this.registryProvider.get(), (TransportContext) this.contextProvider.get(), (EventStore) this.eventStoreProvider.get(), (Synchronizer) this.guardProvider.get());
    }

    /**
     * create only wraps the providers; nothing is fetched until get is called.
     */
    public static EventSchedulerFactory create(Provider<Executor> executorProvider, Provider<BackendRegistry> registryProvider, Provider<TransportContext> contextProvider, Provider<EventStore> eventStoreProvider, Provider<Synchronizer> guardProvider) {
        return new EventSchedulerFactory(executorProvider, registryProvider, contextProvider, eventStoreProvider, guardProvider);
    }

    /**
     * newInstance skips the providers entirely, for callers that already hold all five
     * dependencies.
     */
    public static EventScheduler newInstance(Executor executor, BackendRegistry backendRegistry, TransportContext transportContext, EventStore eventStore, Synchronizer synchronizer) {
        return new EventScheduler(executor, backendRegistry, transportContext, eventStore, synchronizer);
    }
}
