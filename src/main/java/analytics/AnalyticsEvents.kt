package analytics

/**
 * The Firebase event's factory, as the screens that name it here reach it.
 */
typealias AnalyticsEvents = analytics2.AnalyticsEvent2
