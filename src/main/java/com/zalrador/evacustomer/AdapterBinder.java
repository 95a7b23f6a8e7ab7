/*
 * Static setters that write injected dependencies straight into the package-visible fields of a
 * BaseActivity; each call overwrites whatever the field held before, and none of them checks for
 * null.
 */
package com.zalrador.evacustomer;

import analytics.AnalyticsBus;

import androidx.lifecycle.ViewModelProvider;

import app.session.BasePresenter;

// Assigns the analytics bus, presenter and view-model factory to BaseActivity instances
public abstract class AdapterBinder {

    public static void setCallback(BaseActivity activity, AnalyticsBus bus) {
        activity.analytics = bus;
    }

    public static void setAdapter(BaseActivity activity, BasePresenter presenter) {
        activity.presenter = presenter;
    }

    public static void setStoreOwner(BaseActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
