package com.zalrador.evacustomer.home

import android.os.Bundle
import analytics.BaseAnalytics

class HomeAnalytics private constructor() : BaseAnalytics<HomeAnalytics.HomeEvent>() {

    companion object {
        private var instance: HomeAnalytics? = null

        /**
         * Synchronized lazy singleton; the private constructor forces use of this.
         */
        @Synchronized
        fun getInstance(): HomeAnalytics =
            instance ?: HomeAnalytics().also { instance = it }
    }

    /**
     * Event name plus optional arguments, null by default.
     */
    data class HomeEvents(val event: String, val args: Bundle? = null)

    /**
     * What the home screens post and listen for: an action name and optional data. Listeners read
     * the name as event or action and the data as args or extras.
     */
    data class HomeEvent(val action: String, val data: Bundle? = null) {
        val event: String get() = action
        val args: Bundle? get() = data
        val extras: Bundle? get() = data
    }
}
