// Stand-in for Amplitude's Android SDK (com.amplitude:analytics-android), which no registry here
// serves: only what the app calls. Events are not sent anywhere.
package com.amplitude.android

class Amplitude(val configuration: Configuration) {
    fun track(eventType: String, eventProperties: Map<String, Any?>? = null) {
    }
}
