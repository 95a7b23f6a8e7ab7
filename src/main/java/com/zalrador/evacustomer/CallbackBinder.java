package com.zalrador.evacustomer;

import analytics.AnalyticsBus;

import androidx.lifecycle.ViewModelProvider;

// Assigns the analytics bus and view-model factory to BaseLocationActivity instances
public abstract class CallbackBinder {

    /**
     * Overwrites any bus already set on the activity; no null check, so passing null clears it.
     */
    public static void setCallback(BaseLocationActivity activity, AnalyticsBus bus) {
        activity.analytics = bus;
    }

    /**
     * Replaces the activity's view-model factory directly; whatever was stored before is dropped.
     */
    public static void setStoreOwner(BaseLocationActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
