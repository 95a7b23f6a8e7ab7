package com.zalrador.evacustomer

import analytics.AnalyticsBus
import analytics.TrackingEvent
import analytics2.AnalyticsEvent2
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Base for activities backed by a view model, which subclasses supply as presenter (built through
 * viewModelFactory). Dagger sets the analytics bus and the factory (see CallbackBinder) when
 * onCreate injects.
 */
abstract class BaseLocationActivity<P : BaseViewModel> : AppCompatActivity() {

    @Inject
    lateinit var analytics: AnalyticsBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract val presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before presenter is read.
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
}
