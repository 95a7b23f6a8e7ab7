/*
 * Dagger factory for EventClock. get reads a Clock from its provider and passes it through
 * BackendModule.provideBackend, whose result is then checked for null.
 */
package app.transport;

import time.Clock;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import scheduler.EventClock;

public final class BackendModuleProvideFactory implements Factory<EventClock> {
    private final Provider backendProvider;

    public BackendModuleProvideFactory(Provider<Clock> backendProvider) {
        this.backendProvider = backendProvider;
    }

    @Override
    public EventClock get() {
        return provideBackend((Clock) this.backendProvider.get());
    }

    public static BackendModuleProvideFactory create(Provider<Clock> backendProvider) {
        return new BackendModuleProvideFactory(backendProvider);
    }

    public static EventClock provideBackend(Clock instance) {
        // A null from the module method throws a NullPointerException with this message instead of
        // being injected.
        return (EventClock) Preconditions.checkNotNull(BackendModule.provideBackend(instance), "Cannot return null from a non-@Nullable @Provides method");
    }
}
