package com.zalrador.evacustomer;

import analytics.AnalyticsBus;

import androidx.lifecycle.ViewModelProvider;

// Assigns the analytics bus and view-model factory to BaseFragment2 instances
public abstract class StateBinder {

    /**
     * Overwrites the fragment's analytics bus without checking for null.
     */
    public static void setCallback(BaseFragment2 fragment, AnalyticsBus bus) {
        fragment.analytics = bus;
    }

    /**
     * Replaces the fragment's view-model factory; the last call wins.
     */
    public static void setStoreOwner(BaseFragment2 fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
