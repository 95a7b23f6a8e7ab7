package trace

import analytics.events.EventMapper
import analytics.events.RawEventMapper
import app.network.InternalLogger
import db.InternalLoggerHolder
import model.EventModel
import java.util.Locale

/**
 * An [EventMapper] which drops a span event, with a warning, when the wrapped mapper
 * returns a different instance.
 *
 * @param wrappedEventMapper the wrapped [RawEventMapper] to perform mapping.
 */
internal class SpanEventMapper(
    private val wrappedEventMapper: RawEventMapper
) : EventMapper<EventModel> {

    /**
     * The returned event is compared by reference, so a mapper that hands back a new copy, even an
     * equal one, gets the event dropped. Only changes made in place survive.
     */
    override fun map(event: EventModel): EventModel? {
        val returnedEvent = wrappedEventMapper.map(event)

        // We check if the returned span event is the same instance as the original one.
        // If that isn't the case, we can't process it.
        return if (returnedEvent !== event) {
            // The warning shows the original event, formatted with Locale.US so the text does not
            // change with the device locale.
            InternalLoggerHolder.get().log(
                InternalLogger.LogLevel.WARN,
                InternalLogger.LogTarget.USER,
                "$LOG_MAPPER_INSTANCE_ERROR: %s".format(Locale.US, event)
            )
            null
        } else {
            event
        }
    }

    companion object {
        internal const val LOG_MAPPER_INSTANCE_ERROR =
            "SpanEventMapper: the returned mapped object was not the same instance as the " +
                "original object. This event will be dropped"
    }
}
