package app.analytics.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * Finds the device's current location for the pincode sheet. The location settings are checked
 * first; a failure the user can resolve goes to the listener, which shows the system dialog and
 * starts the tracker again. Then one current location is delivered.
 */
class LocationTracker(private val context: Context) {

    interface LocationListener {
        fun onLocation(location: Location)
        fun onError2(exp: String?)
        fun onResolutionRequired(rae: ResolvableApiException)
    }

    private var listener: LocationListener? = null

    fun setListener(listener: LocationListener) {
        this.listener = listener
    }

    fun startIfPermitted() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener?.onError2("Location permission not granted")
            return
        }
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
            .addOnSuccessListener { fetchLocation() }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) listener?.onResolutionRequired(e) else listener?.onError2(e.message)
            }
    }

    @SuppressLint("MissingPermission")
    private fun fetchLocation() {
        LocationServices.getFusedLocationProviderClient(context)
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnSuccessListener { location: Location? ->
                if (location != null) listener?.onLocation(location) else listener?.onError2(null)
            }
            .addOnFailureListener { e -> listener?.onError2(e.message) }
    }
}
