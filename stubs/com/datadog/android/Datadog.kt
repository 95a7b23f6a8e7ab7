// Stand-in for Datadog's Android SDK entry point (com.datadog.android:dd-sdk-android, not served
// here): initialising it sends nothing; it only records that it ran.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {
    private var initialized = false

    fun initialize(context: Context, credentials: Credentials, configuration: Configuration, trackingConsent: TrackingConsent) {
        initialized = true
    }

    fun isInitialized(): Boolean = initialized

    fun setVerbosity(level: Int) {}
}
