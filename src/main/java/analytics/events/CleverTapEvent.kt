package analytics.events

/**
 * The CleverTap event (display-named properties), as CleverTapSink names it.
 */
typealias CleverTapEvent = analytics2.TrackingEvent
