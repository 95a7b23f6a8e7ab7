// Stand-in for Amplitude's Configuration (com.amplitude:analytics-android, not served here): the
// fields the app sets.
package com.amplitude.android

import android.content.Context
import com.amplitude.core.ServerZone

class Configuration(
    val apiKey: String,
    val context: Context,
    val flushIntervalMillis: Int = 30000,
    val flushQueueSize: Int = 30,
    val serverZone: ServerZone = ServerZone.US,
    val useAppSetIdForDeviceId: Boolean = false,
    val defaultTracking: DefaultTrackingOptions = DefaultTrackingOptions()
)
