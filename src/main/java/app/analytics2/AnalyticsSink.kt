package app.analytics2

/**
 * Base of the analytics sinks (CleverTapSink, FirebaseSink): each subscribes to its own streams
 * of the AnalyticsBus when constructed.
 */
abstract class AnalyticsSink
