package com.zalrador.evacustomer;

import analytics.AnalyticsBus;

import app.session.BasePresenter;

// Assigns the analytics bus and presenter to BaseFragment instances
public abstract class SourceBinder {

    /**
     * Overwrites the fragment's analytics bus; null is stored unchanged.
     */
    public static void setCallback(BaseFragment fragment, AnalyticsBus bus) {
        fragment.analytics = bus;
    }

    /**
     * Stores the presenter on the fragment, replacing any earlier one.
     */
    public static void setAdapter(BaseFragment fragment, BasePresenter presenter) {
        fragment.presenter = presenter;
    }
}
