// Stand-in for the Datadog Android SDK's context-aware event serializer (under the app's renamed
// package serialization): Datadog is not served here.
package serialization

import context.DatadogContext

interface EventSerializer<T> {
    fun serialize(datadogContext: DatadogContext, model: T): String?
}
