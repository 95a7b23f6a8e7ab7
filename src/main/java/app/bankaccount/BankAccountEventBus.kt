/*
 * Keeps one process-wide BankAccountEventBus carrying BankAccountEvent items, created on first
 * request; getInstance is synchronized, so concurrent first calls still create only one instance.
 */
package app.bankaccount

import analytics.BaseAnalytics

class BankAccountEventBus private constructor() : BaseAnalytics<BankAccountEventBus.BankAccountEvent>() {
    abstract class BankAccountEvent

    companion object {
        private lateinit var INSTANCE: BankAccountEventBus

        @Synchronized
        fun getInstance(): BankAccountEventBus {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = BankAccountEventBus()
            }
            return INSTANCE
        }
    }
}
