// Stand-in for the Datadog Android SDK's context-aware event serializer (under the app's renamed
// package persistence): Datadog is not served here.
package persistence

import core.DatadogContext

interface EventSerializer<T> {
    fun serialize(datadogContext: DatadogContext, model: T): String?
}
