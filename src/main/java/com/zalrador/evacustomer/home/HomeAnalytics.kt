package com.zalrador.evacustomer.home

import android.os.Bundle
import analytics.BaseAnalytics

class HomeAnalytics private constructor() : BaseAnalytics<HomeAnalytics.HomeEvent>() {

    companion object {
        private var INSTANCE: HomeAnalytics? = null

        /**
         * Synchronized lazy singleton; the private constructor forces use of this.
         */
        @Synchronized
        fun getInstance(): HomeAnalytics =
            INSTANCE ?: HomeAnalytics().also { INSTANCE = it }

        /** The same single instance, as the callers that read `instance` reach it. */
        val instance: HomeAnalytics
            @JvmName("instance") get() = getInstance()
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
