/*
 * Keeps one lazily created EventBus reached through getInstance, which carries Event values made
 * of a name string and optional Bundle extras.
 */
package address.pincode

import android.os.Bundle
import analytics.BaseAnalytics

class EventBus : BaseAnalytics<EventBus.Event>(){

    companion object {
        private lateinit var INSTANCE: EventBus

        fun getInstance(): EventBus {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = EventBus()
            }
            return INSTANCE
        }

    }

    class Event(val event: String, val extras: Bundle?)
}
