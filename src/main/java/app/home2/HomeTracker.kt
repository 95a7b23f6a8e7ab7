/*
 * Keeps one lazily created HomeTracker behind a synchronized getInstance. Its analytics events are
 * HomeEvent values that pair an event name with optional Bundle data.
 */
package app.home2

import android.os.Bundle
import analytics.BaseAnalytics

class HomeTracker private constructor() : BaseAnalytics<HomeTracker.HomeEvent>() {
    companion object {
        private var instance: HomeTracker? = null
        @Synchronized
        fun getInstance(): HomeTracker {

            if (instance == null)
                instance = HomeTracker()
            return instance as HomeTracker
        }
    }

    data class HomeEvent(val event: String, val data: Bundle?)

}
