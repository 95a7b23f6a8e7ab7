package app.tracking

/**
 * The Firebase event, as the screens that name it here reach it.
 */
typealias AnalyticsEvent = analytics2.AnalyticsEvent2
