package analytics2

/**
 * The Firebase event factory, as the screens that import it on its own reach it.
 */
typealias EventFactory = AnalyticsEvent2.EventFactory
