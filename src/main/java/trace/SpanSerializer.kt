/*
 * Turns one span event into a JSON string. The string holds a "spans" array with the single
 * enriched span and an "env" property taken from the context. Enrichment copies the event,
 * sanitizes metrics under the "metrics" key and user attributes under "meta.usr" through
 * dataConstraints, and then turns each user attribute value into a string.
 */
package trace

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import constraints.DataConstraints
import constraints.DataConstraintsImpl
import context.DatadogContext
import db.UnsetValueHolder
import model.EventModel
import org.json.JSONException
import serialization.EventSerializer
import java.util.Date

internal class SpanSerializer(
    private val dataConstraints: DataConstraints = DataConstraintsImpl()
) : EventSerializer<EventModel> {

    private fun EventModel.enrich(): EventModel {
        return this.copy(
            meta = this.meta.copy(user = meta.user.enrich()),
            metrics = metrics.enrich(),
        )
    }

    private fun EventModel.SpanMetrics.enrich(): EventModel.SpanMetrics {
        return this.copy(
            values = dataConstraints.sanitizeAttributes(values, SPAN_METRICS)
        )
    }

    /**
     * After conversion, entries whose value became null are filtered out, so the copied user info
     * keeps only string-valued attributes.
     */
    private fun EventModel.SpanUserInfo.enrich(): EventModel.SpanUserInfo {
        return this.copy(
            attributes = dataConstraints
                .sanitizeAttributes(attributes, SPAN_USR)
                .mapValues { it.value.toAttributeString() }
                .filter { it.value != null }.toMutableMap()
        )
    }

    /**
     * Examples: Date(1000) becomes "1000" (epoch milliseconds), a JsonPrimitive yields its
     * asString text, and null or the unset marker from UnsetValueHolder yields null, which drops
     * that attribute.
     */
    private fun Any?.toAttributeString(): String? {
        return when (this) {
            null -> null
            UnsetValueHolder.get() -> null
            is Date -> time.toString()
            is JsonPrimitive -> asString
            else -> this.toString()
        }
    }

    @Throws(JSONException::class)
    override fun serialize(datadogContext: DatadogContext, model: EventModel): String {
        val spanJson = model.enrich().toJsonElement()

        // The array is given capacity 1 because it always holds exactly one span.
        val tracesArray = JsonArray(1)
        tracesArray.add(spanJson)

        val jsonObject = JsonObject().apply {
            add("spans", tracesArray)
            addProperty("env", datadogContext.env)
        }

        return jsonObject.toString()
    }

    companion object {
        internal const val SPAN_METRICS = "metrics"
        internal const val SPAN_USR = "meta.usr"
    }
}
