/*
 * Serializes elements to bytes with the given JsonSerializer and appends them to an event batch
 * writer.
 */
package writer

import app.network.EventBatchWriter
import app.network.InternalLogger
import model.Element
import storage.DataWriter
import serialization.EventSerializerUtils
import serialization.JsonSerializer

internal class SerializedWriter(
    private val serializer: JsonSerializer,
    private val internalLogger: InternalLogger
) : DataWriter {

    override fun write(writer: EventBatchWriter, element: Any?): Boolean {
        // The element must be an Element; null or any other type throws at the cast.
        return writeElement(writer, element as Element)
    }

    internal fun writeElement(writer: EventBatchWriter, element: Element): Boolean {
        val cleanElement = EventSerializerUtils.serializeToByteArray(serializer, element, internalLogger) ?: return false
        // Serialization runs outside the lock; only the batch write is serialized.
        synchronized(this) {
            return writer.write(cleanElement, null)
        }
    }
}
