// Stand-in for CleverTap's geofence SDK (com.clevertap.android:clevertap-geofence-sdk, not served
// here): the calls the app makes. It keeps the settings and listeners but monitors no geofences.
package com.clevertap.android.geofence

import android.content.Context
import com.clevertap.android.geofence.interfaces.CTGeofenceEventsListener
import com.clevertap.android.geofence.interfaces.CTLocationUpdatesListener
import com.clevertap.android.sdk.CleverTapAPI

class CTGeofenceAPI private constructor() {
    var settings: CTGeofenceSettings? = null
        private set
    private var ctGeofenceEventsListener: CTGeofenceEventsListener? = null
    private var ctLocationUpdatesListener: CTLocationUpdatesListener? = null
    private var initializedListener: OnGeofenceApiInitializedListener? = null

    /**
     * The cleverTapAPI argument is ignored, and the initialized listener is never called, whereas
     * CleverTap's init calls it once setup ends.
     */
    fun init(settings: CTGeofenceSettings, cleverTapAPI: CleverTapAPI) {
        this.settings = settings
    }

    fun setOnGeofenceApiInitializedListener(listener: OnGeofenceApiInitializedListener) {
        initializedListener = listener
    }

    fun setCtGeofenceEventsListener(listener: CTGeofenceEventsListener) {
        ctGeofenceEventsListener = listener
    }

    fun setCtLocationUpdatesListener(listener: CTLocationUpdatesListener) {
        ctLocationUpdatesListener = listener
    }

    interface OnGeofenceApiInitializedListener {
        fun OnGeofenceApiInitialized()
    }

    companion object {
        private val instance = CTGeofenceAPI()

        @JvmStatic
        fun getInstance(context: Context): CTGeofenceAPI = instance
    }
}
