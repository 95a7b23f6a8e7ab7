package com.zalrador.evacustomer

import analytics.AnalyticsBus
import analytics.TrackingEvent
import analytics2.AnalyticsEvent2
import android.content.Context
import android.os.Bundle
import app.session.BasePresenter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base for bottom sheets backed by a presenter of their own type; the presenter and the analytics
 * bus are injected in onAttach, so neither may be read before attachment.
 */
abstract class BaseBottomSheetFragment<P : BasePresenter<*, *>> : BottomSheetDialogFragment() {

    @Inject
    lateinit var presenter: P

    @Inject
    lateinit var analytics: AnalyticsBus

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter and analytics exist before any
        // attach work.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Firebase events go on the bus's aux stream, where FirebaseSink logs them; every other event
     * goes on the main stream, where CleverTapSink takes its own.
     */
    fun reportEvent(event: TrackingEvent) {
        if (event is AnalyticsEvent2) analytics.postAuxEvent(event) else analytics.postEvent(event)
    }

    /**
     * Logs a (name, parameters) pair straight to Firebase; a blank name, or a sheet no longer
     * attached, logs nothing.
     */
    fun logFirebaseEvent(pair: Pair<String, Bundle?>) {
        val context = context ?: return
        if (pair.first.isNotBlank()) FirebaseAnalytics.getInstance(context).logEvent(pair.first, pair.second)
    }
}
