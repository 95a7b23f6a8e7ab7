/*
 * Supplies PromiseSectionWorker.Factory objects through the Dagger Factory interface. get calls
 * the static createWorker, which builds a new object each time, so nothing it returns is cached.
 * getInstance hands out the one shared factory from the holder class.
 */
package com.zalrador.evacustomer.common.workers;

import dagger.internal.Factory;

public final class PromiseSectionWorkerFactory implements Factory {

    // Holds the lazily created shared instance.
    private static abstract class InstanceHolder {
        private static final PromiseSectionWorkerFactory INSTANCE = new PromiseSectionWorkerFactory();

        static PromiseSectionWorkerFactory getInstance() {
            return INSTANCE;
        }
    }

    public static PromiseSectionWorkerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static PromiseSectionWorker.Factory createWorker() {
        return new PromiseSectionWorker.Factory();
    }

    @Override
    public PromiseSectionWorker.Factory get() {
        return createWorker();
    }
}
