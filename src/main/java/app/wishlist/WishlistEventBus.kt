/*
 * Keeps one shared channel for wishlist events, each an event name with optional Bundle arguments.
 * getInstance creates the instance under a lock on first use, so every caller gets the same one.
 */
package app.wishlist

import analytics.BaseAnalytics
import android.os.Bundle

class WishlistEventBus private constructor(): BaseAnalytics<WishlistEventBus.WishlistEvent>() {

    companion object {
        private lateinit var INSTANCE: WishlistEventBus

        // Creates the shared instance on first access
        @Synchronized
        fun getInstance(): WishlistEventBus {
            if (!::INSTANCE.isInitialized)
                INSTANCE = WishlistEventBus()
            return INSTANCE
        }
    }

    data class WishlistEvent(
        val event: String,
        val args: Bundle?
    )
}
