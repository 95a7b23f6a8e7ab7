/*
 * An analytics tracker kept as one lazily created shared instance; each Event pairs an event name
 * with an optional Bundle of arguments.
 */
package app.cart.state

import android.os.Bundle
import analytics.BaseAnalytics

class AddToCartTracker private constructor() : BaseAnalytics<AddToCartTracker.Event>() {
    companion object {
        private lateinit var INSTANCE: AddToCartTracker

        /**
         * Synchronized, so two threads asking first cannot create two instances.
         */
        @Synchronized
        fun getInstance(): AddToCartTracker {
            if (!::INSTANCE.isInitialized) INSTANCE = AddToCartTracker()
            return INSTANCE
        }
    }

    data class Event(val event: String, val args: Bundle?)

}
