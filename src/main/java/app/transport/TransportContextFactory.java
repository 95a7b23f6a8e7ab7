/*
 * Dagger factory for TransportContext. get fetches a Context, EventStore, EventClock and Clock and
 * passes them to TransportModule.provideTransportContext, throwing if that returns null. In
 * provideTransportStorage the parameter names do not match their types: backend is the EventStore,
 * eventStore is the EventClock and transportContext is the Clock.
 */
package app.transport;

import android.content.Context;

import time.Clock;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import scheduler.EventClock;
import scheduler.TransportContext;

import persistence.EventStore;

public final class TransportContextFactory implements Factory<TransportContext> {
    private final Provider backendProvider;
    private final Provider clockProvider;
    private final Provider contextProvider;
    private final Provider eventStoreProvider;

    public TransportContextFactory(Provider<Context> contextProvider, Provider<EventStore> eventStoreProvider, Provider<EventClock> backendProvider, Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.backendProvider = backendProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public TransportContext get() {
        // Arguments go in module order: context, event store, event clock, clock. Swapping them
        // breaks the casts from the raw providers.
        return provideTransportStorage((Context) this.contextProvider.get(), (EventStore) this.eventStoreProvider.get(), (EventClock) this.backendProvider.get(), (Clock) this.clockProvider.get());
    }

    public static TransportContextFactory create(Provider<Context> contextProvider, Provider<EventStore> eventStoreProvider, Provider<EventClock> backendProvider, Provider<Clock> clockProvider) {
        return new TransportContextFactory(contextProvider, eventStoreProvider, backendProvider, clockProvider);
    }

    public static TransportContext provideTransportStorage(Context instance, EventStore backend, EventClock eventStore, Clock transportContext) {
        // The null check turns a null module result into a NullPointerException carrying this
        // message.
        return (TransportContext) Preconditions.checkNotNull(TransportModule.provideTransportContext(instance, backend, eventStore, transportContext), "Cannot return null from a non-@Nullable @Provides method");
    }
}
