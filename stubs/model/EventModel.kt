// Stand-in for the Datadog tracer's span event model (under the app's renamed package model):
// Datadog is not served here. Only the parts the app's span mapper and serializer read.
package model

import com.google.gson.Gson
import com.google.gson.JsonElement

data class EventModel(
    val meta: SpanMeta,
    val metrics: SpanMetrics
) {
    data class SpanMeta(val user: SpanUserInfo)

    data class SpanMetrics(val values: Map<String, Number>)

    data class SpanUserInfo(val attributes: Map<String, Any?>)

    fun toJsonElement(): JsonElement = Gson().toJsonTree(this)
}
