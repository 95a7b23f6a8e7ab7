// Stand-in for the Datadog tracer's user span mapper (under the app's renamed package
// analytics.events): Datadog is not served here.
package analytics.events

import model.EventModel

interface RawEventMapper {
    fun map(event: EventModel): EventModel?
}
