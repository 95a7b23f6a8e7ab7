/*
 * Process-wide singleton for exchange analytics events.
 */
package app.exchange

import android.os.Bundle
import analytics.BaseAnalytics

class ExchangeAnalytics private constructor() : BaseAnalytics<ExchangeAnalytics.ExchangeEvent>() {
    companion object {
        private lateinit var INSTANCE: ExchangeAnalytics
        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun obtain(): ExchangeAnalytics {
            if (!this::INSTANCE.isInitialized) {
                INSTANCE = ExchangeAnalytics()
            }
            return INSTANCE
        }
    }

    /**
     * value defaults to 0 when the caller omits it.
     */
    data class ExchangeEvent(val event: String, val data: Bundle?, val value: Int = 0)
}
