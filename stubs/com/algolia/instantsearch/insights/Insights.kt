// Stand-in for Algolia Insights (com.algolia:instantsearch-insights-android, not served here): the
// calls the app makes. Click and conversion events are dropped, not uploaded.
package com.algolia.instantsearch.insights

import android.content.Context
import com.algolia.instantsearch.insights.event.EventObjects

/**
 * register ignores the context, app id and API key that Algolia's Insights uses to upload, and
 * minBatchSize and loggingEnabled do nothing here.
 */
class Insights private constructor(val indexName: String, val configuration: Configuration) {
    var userToken: String? = configuration.defaultUserToken
    var loggingEnabled = false
    var minBatchSize = 10

    fun clickedObjectIDsAfterSearch(eventName: String, queryId: String, objectIDs: EventObjects.IDs, positions: List<Int>, timestamp: Long) {
    }

    fun convertedObjectIDsAfterSearch(eventName: String, queryId: String, objectIDs: EventObjects.IDs, timestamp: Long) {
    }

    class Configuration(val connectTimeoutInMilliseconds: Int, val readTimeoutInMilliseconds: Int, val defaultUserToken: String? = null)

    companion object {
        private val insightsMap = HashMap<String, Insights>()

        @JvmStatic
        var shared: Insights? = null

        @JvmStatic
        fun register(context: Context, appId: String, apiKey: String, indexName: String, configuration: Configuration): Insights {
            val insights = Insights(indexName, configuration)
            synchronized(insightsMap) { insightsMap[indexName] = insights }
            shared = insights
            return insights
        }

        @JvmStatic
        fun shared(indexName: String): Insights = synchronized(insightsMap) { insightsMap[indexName] }
            ?: throw IllegalStateException("Index $indexName not registered")
    }
}
