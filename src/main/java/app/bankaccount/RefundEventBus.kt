/*
 * Keeps one process-wide RefundEventBus carrying RefundEvent items, lazily created; getInstance is
 * synchronized against duplicate creation.
 */
package app.bankaccount

import analytics.BaseAnalytics

class RefundEventBus private constructor() : BaseAnalytics<RefundEventBus.RefundEvent>() {
    abstract class RefundEvent

    companion object {
        private lateinit var INSTANCE: RefundEventBus

        @Synchronized
        fun getInstance(): RefundEventBus {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = RefundEventBus()
            }
            return INSTANCE
        }
    }
}
