package com.zalrador.evacustomer;

import analytics.AnalyticsBus;

import androidx.lifecycle.ViewModelProvider;

// Assigns the analytics bus and view-model factory to BaseBottomSheetFragment2 instances
public abstract class GroupBinder {

    /**
     * Overwrites the fragment's analytics bus; null is stored as is.
     */
    public static void setCallback(BaseBottomSheetFragment2 fragment, AnalyticsBus bus) {
        fragment.analytics = bus;
    }

    /**
     * Replaces the fragment's view-model factory with the given one; no checks are made.
     */
    public static void setStoreOwner(BaseBottomSheetFragment2 fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
