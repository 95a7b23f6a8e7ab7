/*
 * Writes tracing spans into the batch storage of the SDK feature registered as "tracing". For each
 * span, legacyMapper builds an EventModel from the current context, eventMapper may replace it or
 * drop it, and the serializer turns the result into a string whose bytes go to the batch writer.
 * Lifecycle calls do nothing.
 */
package app.tracing

import analytics.events.EventMapper
import app.network.EventBatchWriter
import app.network.InternalLogger
import app.network.SdkCore
import app.trace.Span
import core.DatadogContext
import java.util.Locale
import model.EventModel
import persistence.BaseView
import persistence.EventSerializer
import writer.EventFeature

internal class TracingEventFeature(
    private val sdkCore: SdkCore,
    private val legacyMapper: BaseView<Span, EventModel>,
    private val eventMapper: EventMapper<EventModel>,
    private val serializer: EventSerializer<EventModel>,
    private val internalLogger: InternalLogger
) : EventFeature {

    override fun start() { /* No op. */
    }

    override fun writeEvents(events: List<Span>?) {
        if (events == null) return
        // If no "tracing" feature is registered, the whole list is dropped silently. All spans in
        // one call share the same context and writer.
        sdkCore.getFeature("tracing")?.withWriteContext { datadogContext, eventBatchWriter ->
            events.forEach { event ->
                writeEvent(datadogContext, eventBatchWriter, event)
            }
        }
    }

    private fun writeEvent(
        datadogContext: DatadogContext,
        writer: EventBatchWriter,
        event: Span
    ) {
        val legacyModel = legacyMapper.map(datadogContext, event)
        // The event mapper may drop the event by returning null
        val mappedModel = eventMapper.map(legacyModel) ?: return
        try {
            serializer.serialize(datadogContext, mappedModel)?.run {
                val data = this.toByteArray()

                // Locks on this instance so that concurrent writeEvents calls do not interleave
                // writes to the batch writer.
                synchronized(this@TracingEventFeature) {
                    writer.write(
                        data,
                        null
                    )
                }
            }
        } catch (e: Throwable) {
            // Any Throwable from serializing or writing one span is logged with the message "Error
            // serializing EventModel model". The remaining spans in the list are still written.
            internalLogger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(
                    InternalLogger.LogTarget.USER,
                    InternalLogger.LogTarget.TELEMETRY
                ),
                String.format(
                    Locale.US,
                    ERROR_SERIALIZING,
                    EventModel::class.java.simpleName
                ),
                e
            )
        }
    }

    override fun close() { /* No op. */
    }

    override fun onReset() { /* No op. */
    }

    companion object {
        internal const val ERROR_SERIALIZING = "Error serializing %s model"
    }
}
