/*
 * Lazily created, process-wide tracker whose events are ScanEvent values. getInstance is
 * synchronized, so concurrent first calls still create only one instance.
 */
package app.analytics4

import android.os.Bundle
import analytics.BaseAnalytics

class AnalyticsTracker private constructor() : BaseAnalytics<AnalyticsTracker.ScanEvent>() {

    companion object {
        private lateinit var INSTANCE: AnalyticsTracker

        @Synchronized
        fun getInstance(): AnalyticsTracker {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = AnalyticsTracker()
            }
            return INSTANCE
        }
    }

    /**
     * An event name with optional extras and an integer value that defaults to 0.
     */
    class ScanEvent(val event: String, val args: Bundle?, val value: Int = 0) {

        public override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is ScanEvent) return false

                if (event != o.event) return false
                // Bundle does not override equals, so this compares references. Two events
                // carrying separate bundles with identical contents are therefore unequal.
                if (args != o.args) return false
                return value == o.value
        }

        public override fun hashCode(): Int {
            var result = event.hashCode()
            result = 31 * result + (args?.hashCode() ?: 0)
            result = 31 * result + value
            return result
        }

        override fun toString(): String {
            return "HomeScanProductEvents(event=$event, args=$args, value=$value)"
        }
    }
}
