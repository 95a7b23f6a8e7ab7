package app.analytics.tracking

import analytics2.TrackingEvent

/**
 * Listing events the search presenter sends: the filter type with the applied filter values,
 * and the chosen sort option.
 */
object TrackingEvents {

    fun filterApplied(filterType: String, params: Map<String, String?>): TrackingEvent {
        val eventMap = HashMap<String, Any?>(params)
        eventMap["filter_type"] = filterType
        return TrackingEvent("Filter Applied", eventMap)
    }

    fun sortApplied(sortType: String, sortOption: String): TrackingEvent {
        return TrackingEvent("Sort Applied", hashMapOf<String, Any?>("sort_type" to sortType, "sort_option" to sortOption))
    }
}
