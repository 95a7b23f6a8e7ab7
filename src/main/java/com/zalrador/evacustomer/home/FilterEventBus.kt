package com.zalrador.evacustomer.home

import android.os.Bundle
import analytics.BaseAnalytics

/**
 * Carries the listing's filter events (SORT_SELECTED, GENDER_SELECTED, FILTER_APPLIED) from the
 * home screen to the search presenter.
 */
class FilterEventBus private constructor() : BaseAnalytics<FilterEventBus.Event>() {

    companion object {
        private var INSTANCE: FilterEventBus? = null

        @Synchronized
        fun getInstance(): FilterEventBus =
            INSTANCE ?: FilterEventBus().also { INSTANCE = it }
    }

    class Event(val name: String, val bundle: Bundle?)
}
