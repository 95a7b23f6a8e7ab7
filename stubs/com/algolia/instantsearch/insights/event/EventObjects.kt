// Stand-in for Algolia Insights' EventObjects (instantsearch-insights-android, not served here).
package com.algolia.instantsearch.insights.event

sealed class EventObjects {
    class IDs(vararg val values: String) : EventObjects()
}
