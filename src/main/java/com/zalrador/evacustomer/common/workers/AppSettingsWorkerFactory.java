/*
 * Supplies AppSettingsWorker.Factory objects through the Dagger Factory interface. get delegates
 * to the static createWorker, which builds a new object on every call. getInstance returns one
 * shared factory kept in a nested holder class.
 */
package com.zalrador.evacustomer.common.workers;

import dagger.internal.Factory;

public final class AppSettingsWorkerFactory implements Factory {

    // Holds the lazily created shared instance.
    private static abstract class InstanceHolder {
        private static final AppSettingsWorkerFactory INSTANCE = new AppSettingsWorkerFactory();

        static AppSettingsWorkerFactory getInstance() {
            return INSTANCE;
        }
    }

    public static AppSettingsWorkerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static AppSettingsWorker.Factory createWorker() {
        return new AppSettingsWorker.Factory();
    }

    @Override
    public AppSettingsWorker.Factory get() {
        return createWorker();
    }
}
