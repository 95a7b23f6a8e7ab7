package com.zalrador.evacustomer.home

import android.os.Bundle
import analytics.BaseAnalytics

class HomeAnalytics private constructor() : BaseAnalytics() {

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
}
