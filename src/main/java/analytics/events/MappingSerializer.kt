/*
 * Runs each model through the event mapper, then the wrapped serializer; a null mapping result
 * yields null without serializing.
 */
package analytics.events

import org.json.JSONException
import serialization.JsonSerializer

class MappingSerializer(
    private val eventMapper: EventMapper<Any>,
    private val serializer: JsonSerializer
) : JsonSerializer {
    @Throws(JSONException::class)
    override fun serialize(model: Any): String? {
        val mappedEvent = eventMapper.map(model) ?: return null
        return serializer.serialize(mappedEvent)
    }
}
