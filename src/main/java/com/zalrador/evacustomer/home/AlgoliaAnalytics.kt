/*
 * Keeps one lazily created, process-wide analytics channel whose events carry an event name and an
 * optional Bundle; getInstance is synchronized, so concurrent first calls share it.
 */
package com.zalrador.evacustomer.home

import android.os.Bundle
import analytics.BaseAnalytics

class AlgoliaAnalytics : BaseAnalytics<AlgoliaAnalytics.AlgoliaEvents>() {

    companion object {

        private var instance: AlgoliaAnalytics? = null

        @Synchronized
        fun getInstance(): AlgoliaAnalytics {
            return instance ?: AlgoliaAnalytics().also {
                instance = it
            }
        }
    }

    data class AlgoliaEvents(val event: String, val data: Bundle?)
}
