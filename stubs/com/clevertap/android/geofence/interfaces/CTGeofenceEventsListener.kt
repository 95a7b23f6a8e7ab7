// Stand-in for CleverTap's geofence events listener (clevertap-geofence-sdk, not served here).
package com.clevertap.android.geofence.interfaces

import org.json.JSONObject

interface CTGeofenceEventsListener {
    fun onGeofenceEnteredEvent(json: JSONObject?)
    fun onGeofenceExitedEvent(json: JSONObject?)
}
