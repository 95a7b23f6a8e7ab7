/*
 * Provides one lazily created, shared event bus that screens use to post FlowEvent messages
 * through BaseAnalytics. FlowEvent gives value equality based on the event name and the data
 * bundle.
 */
package com.zalrador.evacustomer.purchaseflow

import android.os.Bundle
import analytics.BaseAnalytics

class PurchaseFlowEventBus private constructor(): BaseAnalytics<PurchaseFlowEventBus.FlowEvent>() {
    companion object {

        private var INSTANCE: PurchaseFlowEventBus? = null
        /**
         * Synchronized, so concurrent first calls create only one instance.
         */
        @Synchronized
        fun getInstance(): PurchaseFlowEventBus {
            if (INSTANCE == null) {
                INSTANCE = PurchaseFlowEventBus()
            }
            return INSTANCE
                ?: throw UninitializedPropertyAccessException("INSTANCE")
        }
    }
    class FlowEvent(
        val event: String,
        val data: Bundle?) {
        /**
         * Two events are equal when their names match and their data compare equal under Bundle's
         * own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FlowEvent) {
                return false
            }
            if (event != other.event) {
                return false
            }
            if (data != other.data) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = event.hashCode()
            // Combines the fields using the usual factor of 31; null data contributes 0.
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PurchaseFlowEvents(event=$event, data=$data)"
        }

    }
}
