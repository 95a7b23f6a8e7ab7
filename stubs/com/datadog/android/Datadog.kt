// Stand-in for Datadog's Android SDK entry point (com.datadog.android:dd-sdk-android, not served
// here): initialising it sends nothing; it only records that it ran. setVerbosity sets the lowest
// android.util.Log priority its user-facing logs show (none until set).
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {
    private var initialized = false

    val config = Config()

    class Config {
        var minLevel: Int = Int.MAX_VALUE
    }

    fun initialize(context: Context, credentials: Credentials, configuration: Configuration, trackingConsent: TrackingConsent) {
        initialized = true
    }

    fun isInitialized(): Boolean = initialized

    fun setVerbosity(level: Int) {
        config.minLevel = level
    }
}
