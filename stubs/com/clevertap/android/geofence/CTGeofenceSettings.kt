// Stand-in for CleverTap's CTGeofenceSettings (clevertap-geofence-sdk, not served here): the
// builder calls the app makes.
package com.clevertap.android.geofence

class CTGeofenceSettings private constructor(builder: Builder) {
    val backgroundLocationUpdates = builder.backgroundLocationUpdates
    val logLevel = builder.logLevel
    val locationAccuracy = builder.locationAccuracy
    val locationFetchMode = builder.locationFetchMode
    val geofenceMonitoringCount = builder.geofenceMonitoringCount
    val interval = builder.interval
    val fastestInterval = builder.fastestInterval
    val smallestDisplacement = builder.smallestDisplacement
    val geofenceNotificationResponsiveness = builder.geofenceNotificationResponsiveness

    /**
     * The setters store any value unchecked, whereas CleverTap's builder caps the monitoring count
     * at 100 and treats these interval (1800000 ms, 30 minutes) and displacement (200 m) defaults
     * as minimums.
     */
    class Builder {
        internal var backgroundLocationUpdates = true
        internal var logLevel = 3
        internal var locationAccuracy: Byte = 1
        internal var locationFetchMode: Byte = 1
        internal var geofenceMonitoringCount = 50
        internal var interval = 1800000L
        internal var fastestInterval = 1800000L
        internal var smallestDisplacement = 200f
        internal var geofenceNotificationResponsiveness = 0

        fun enableBackgroundLocationUpdates(value: Boolean) = apply { backgroundLocationUpdates = value }
        fun setLogLevel(value: Int) = apply { logLevel = value }
        fun setLocationAccuracy(value: Byte) = apply { locationAccuracy = value }
        fun setLocationFetchMode(value: Byte) = apply { locationFetchMode = value }
        fun setGeofenceMonitoringCount(value: Int) = apply { geofenceMonitoringCount = value }
        fun setInterval(value: Long) = apply { interval = value }
        fun setFastestInterval(value: Long) = apply { fastestInterval = value }
        fun setSmallestDisplacement(value: Float) = apply { smallestDisplacement = value }
        fun setGeofenceNotificationResponsiveness(value: Int) = apply { geofenceNotificationResponsiveness = value }
        fun build() = CTGeofenceSettings(this)
    }
}
