// Stand-in for the Datadog tracer's span (DDSpan, under the app's renamed package app.trace):
// Datadog is not served here. The span writer only passes spans on.
package app.trace

class Span
