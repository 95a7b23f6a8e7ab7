// Stand-in for CleverTap's geofence location listener (clevertap-geofence-sdk, not served here).
package com.clevertap.android.geofence.interfaces

import android.location.Location

interface CTLocationUpdatesListener {
    fun onLocationUpdated(location: Location?)
}
