// Stand-in for the Datadog Android SDK's Serializer.serializeToByteArray (under the app's renamed
// package serialization): Datadog is not served here. A failure is logged and gives null.
package serialization

import app.network.InternalLogger
import java.util.Locale

object EventSerializerUtils {
    fun serializeToByteArray(serializer: JsonSerializer, model: Any, internalLogger: InternalLogger): ByteArray? {
        return try {
            serializer.serialize(model)?.toByteArray(Charsets.UTF_8)
        } catch (e: Throwable) {
            internalLogger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(InternalLogger.LogTarget.USER, InternalLogger.LogTarget.TELEMETRY),
                String.format(Locale.US, "Error serializing %s model", model.javaClass.simpleName),
                e
            )
            null
        }
    }
}
