package com.zalrador.evacustomer;

import analytics.AnalyticsBus;

import app.session.BasePresenter;

// Assigns the analytics bus and presenter to BaseBottomSheetFragment instances
public abstract class ListBinder {

    /**
     * Overwrites the fragment's analytics bus; null is accepted.
     */
    public static void setCallback(BaseBottomSheetFragment fragment, AnalyticsBus bus) {
        fragment.analytics = bus;
    }

    /**
     * Stores the presenter on the fragment as given, replacing any earlier one.
     */
    public static void setAdapter(BaseBottomSheetFragment fragment, BasePresenter presenter) {
        fragment.presenter = presenter;
    }
}
