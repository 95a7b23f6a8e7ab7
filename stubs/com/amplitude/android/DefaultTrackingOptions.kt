// Stand-in for Amplitude's DefaultTrackingOptions (com.amplitude:analytics-android, not served here).
package com.amplitude.android

/**
 * These flags are read-only here, whereas Amplitude's can be reassigned.
 */
class DefaultTrackingOptions(
    val sessions: Boolean = true,
    val appLifecycles: Boolean = false,
    val deepLinks: Boolean = false,
    val screenViews: Boolean = false
) {
    companion object {
        val ALL = DefaultTrackingOptions(true, true, true, true)
        val NONE = DefaultTrackingOptions(false, false, false, false)
    }
}
