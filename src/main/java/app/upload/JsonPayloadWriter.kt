/*
 * Writes one JSON event to a batch: encode casts the element to JsonObject, throwing
 * ClassCastException for any other type. writePayload then serializes it, returns false when
 * serialization yields null, and otherwise writes it while holding a lock on this instance.
 */
package app.upload

import app.network.EventBatchWriter
import app.network.InternalLogger
import app.persistence.DataWriter
import app.serialization.EventSerializerUtils
import app.serialization.JsonSerializer
import com.google.gson.JsonObject

class JsonPayloadWriter(
    private val serializer: JsonSerializer,
    private val internalLogger: InternalLogger
) : DataWriter<Any> {

    override fun encode(writer: EventBatchWriter, element: Any): Boolean {
        return writePayload(writer, element as JsonObject)
    }

    fun writePayload(writer: EventBatchWriter, element: JsonObject): Boolean {
        val serializedData = EventSerializerUtils.serialize(serializer, element, internalLogger) ?: return false
        return synchronized(this) { writer.writeEvent(serializedData, null) }
    }
}
