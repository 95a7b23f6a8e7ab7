package analytics.events

import analytics.events.a_2
import org.json.JSONException
import ra.d_2

class MappingSerializer(
    private val eventMapper: a_2,
    private val serializer: d_2
) : d_2 {
    @Throws(JSONException::class)
    override fun serialize(model: Any): String? {
        // A model the mapper drops yields null and is never serialized.
        val mappedEvent = eventMapper.a(model) ?: return null
        return serializer.serialize(mappedEvent)
    }
}
