// Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics-impl, not served here):
// hands out trackers that share one client id; no hits are sent.
package com.google.android.gms.analytics

import android.content.Context
import java.util.UUID

class GoogleAnalytics private constructor() {
    private val clientId = UUID.randomUUID().toString()

    fun newTracker(trackingId: String): Tracker = Tracker(trackingId, clientId)

    companion object {
        private val instance = GoogleAnalytics()

        @JvmStatic
        fun getInstance(context: Context): GoogleAnalytics = instance
    }
}
