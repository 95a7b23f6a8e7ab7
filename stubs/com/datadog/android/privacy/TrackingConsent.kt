// Stand-in for Datadog's tracking consent (com.datadog.android:dd-sdk-android, not served here).
package com.datadog.android.privacy

enum class TrackingConsent {
    GRANTED,
    NOT_GRANTED,
    PENDING
}
