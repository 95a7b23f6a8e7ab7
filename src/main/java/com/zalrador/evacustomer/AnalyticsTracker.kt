package com.zalrador.evacustomer

import analytics.BaseAnalytics
import android.os.Bundle

/**
 * Session-wide bus: LOGOUT_USER posted here makes presenters and view models end the session.
 */
class AnalyticsTracker private constructor() : BaseAnalytics<AnalyticsTracker.TrackedEvent>() {

    /**
     * Event name plus optional arguments.
     */
    data class TrackedEvent(val event: String, val args: Bundle?)

    /**
     * The same single bus, for callers that reach it as AnalyticsTracker.EventBus.
     */
    object EventBus {
        fun getInstance(): AnalyticsTracker = AnalyticsTracker.getInstance()
    }

    companion object {
        private var instance: AnalyticsTracker? = null

        /**
         * Synchronized so concurrent first calls create only one bus.
         */
        @Synchronized
        fun getInstance(): AnalyticsTracker = instance ?: AnalyticsTracker().also { instance = it }

        fun eventBus(): AnalyticsTracker = getInstance()
    }
}
