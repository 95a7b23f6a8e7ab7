package tracking

/**
 * The Firebase event factory, as the screens that name it here reach it.
 */
typealias EventFactory = analytics2.AnalyticsEvent2.EventFactory
