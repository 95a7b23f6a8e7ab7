// Stand-in for the Datadog Android SDK's Serializer.serializeToByteArray (under the app's renamed
// package app.serialization): Datadog is not served here.
package app.serialization

import app.network.InternalLogger

object EventSerializerUtils {
    fun serialize(serializer: JsonSerializer, model: Any, internalLogger: InternalLogger): ByteArray? =
        serialization.EventSerializerUtils.serializeToByteArray(serializer, model, internalLogger)
}
