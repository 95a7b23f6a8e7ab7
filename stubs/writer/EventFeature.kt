// Stand-in for the Datadog tracer's span writer interface (under the app's renamed package writer):
// Datadog is not served here.
package writer

import app.trace.Span

interface EventFeature {
    fun start()

    fun writeEvents(events: List<Span>?)

    fun close()

    fun onReset()
}
