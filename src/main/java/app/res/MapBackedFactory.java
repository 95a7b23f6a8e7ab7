/*
 * Adapts a Dagger Provider of a map into a Factory. Each get() call reads the map from the
 * provider and wraps it in a new ViewModelProviderFactory.
 */
package app.res;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MapBackedFactory implements Factory {
    private final Provider mapProvider;

    public MapBackedFactory(Provider mapProvider) {
        this.mapProvider = mapProvider;
    }

    public static MapBackedFactory create(Provider mapProvider) {
        return new MapBackedFactory(mapProvider);
    }

    public static ViewModelProviderFactory wrap(Map modelProviderMap) {
        return new ViewModelProviderFactory(modelProviderMap);
    }

    @Override
    public ViewModelProviderFactory get() {
        // The cast is unchecked; if the provider returns a value that is not a Map, it throws
        // ClassCastException.
        return wrap((Map) mapProvider.get());
    }
}
