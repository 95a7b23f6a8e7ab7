package analytics.events

/**
 * The Firebase event, as FirebaseSink names it.
 */
typealias AnalyticsEvent = analytics2.AnalyticsEvent2
