/*
 * Keeps one shared event bus, built on BaseAnalytics, that carries ProductEvents, each an event
 * name with an optional Bundle. The notify-me sheet posts "ACTION_NOTIFY" here when its deep link
 * type is "p". getInstance is synchronized, so callers on different threads get the same lazily
 * created instance.
 */
package com.zalrador.evacustomer.home.productDetails

import analytics.BaseAnalytics
import android.os.Bundle

class ProductEventBus private constructor() : BaseAnalytics<ProductEventBus.ProductEvents>() {

    companion object {
        private lateinit var INSTANCE: ProductEventBus

        @Synchronized
        fun getInstance(): ProductEventBus {
            if (!::INSTANCE.isInitialized) INSTANCE = ProductEventBus()
            return INSTANCE
        }
    }

    class ProductEvents(
        private val event: String,
        private val args: Bundle?
    ) {
        fun getEvent(): String {
            return event
        }

        fun getArgs(): Bundle? {
            return args
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductEvents) return false

            if (event != other.event) return false
            if (args != other.args) return false

            return true
        }

        /**
         * Matches equals: 31 times the name's hash plus the args' hash, with 0 for null args.
         */
        override fun hashCode(): Int {
            var result = event.hashCode()
            result = 31 * result + (args?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ProductEvents(event=$event, args=$args)"
        }

    }
}
