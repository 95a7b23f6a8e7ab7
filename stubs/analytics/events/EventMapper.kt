// Stand-in for the Datadog Android SDK's EventMapper (under the app's renamed package
// analytics.events): Datadog is not served here. A mapper returns null to drop the event.
package analytics.events

interface EventMapper<T> {
    fun map(event: T): T?
}
