// Stand-in for the Datadog Android SDK's build flag for its own logcat output (its BuildConfig's
// LOGCAT_ENABLED; com.datadog.android:dd-sdk-android, not served here): off, as in the published SDK.
package com.datadog.android

object LogcatConfig {
    const val LOGCAT_ENABLED = false
}
