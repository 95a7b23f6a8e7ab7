package com.zalrador.evacustomer

import analytics.AnalyticsBus
import analytics.TrackingEvent
import analytics2.AnalyticsEvent2
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import app.session.BasePresenter
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Base for activities backed by a presenter. Dagger sets the presenter, the analytics bus and the
 * view-model factory (see AdapterBinder) when onCreate injects, before the activity's own setup;
 * subclasses cast the presenter to their own type.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var presenter: BasePresenter<*, *>

    @Inject
    lateinit var analytics: AnalyticsBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields exist for any fragment the
        // activity restores.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Firebase events go on the bus's aux stream, where FirebaseSink logs them; every other event
     * goes on the main stream, where CleverTapSink takes its own.
     */
    fun reportEvent(event: TrackingEvent) {
        if (event is AnalyticsEvent2) analytics.postAuxEvent(event) else analytics.postEvent(event)
    }

    /**
     * Logs a (name, parameters) pair straight to Firebase; a blank name is dropped.
     */
    fun logFirebaseEvent(pair: Pair<String, Bundle?>) {
        if (pair.first.isNotBlank()) FirebaseAnalytics.getInstance(this).logEvent(pair.first, pair.second)
    }
}
