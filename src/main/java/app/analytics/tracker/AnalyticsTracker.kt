/*
 * Lazily creates one shared AnalyticsTracker, a BaseAnalytics over Event values that pair an event
 * name with an optional Bundle. The synchronized getter stops two threads that call it at the same
 * time from each creating an instance.
 */
package app.analytics.tracker

import android.os.Bundle
import analytics.BaseAnalytics

class AnalyticsTracker : BaseAnalytics<AnalyticsTracker.Event>() {
    class Event(val event: String, val bundle: Bundle?)

    companion object {
        private lateinit var INSTANCE: AnalyticsTracker

        @get:Synchronized
        val instance: AnalyticsTracker
            get() {
                if (!::INSTANCE.isInitialized) {
                    INSTANCE = AnalyticsTracker()
                }
                return INSTANCE
            }
    }
}
