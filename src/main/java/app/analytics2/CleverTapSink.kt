/*
 * Forwards analytics from the shared AnalyticsBus to CleverTap and sets up CleverTap geofencing.
 * Construction gets the CleverTap and geofence instances, subscribes to the bus's event and
 * property streams, and then registers geofencing. Each item passes through accept, log and
 * transform steps before handleEvent or handleProperty pushes it. Items of a type this sink does
 * not handle become "junk" placeholders that the handlers drop. Every CleverTap call goes through
 * the nullable cleverTapApi.
 */
package app.analytics2

import android.content.Context
import android.location.Location
import analytics.AnalyticsBus
import analytics.TrackingEvent
import analytics.UserProperty
import analytics.events.CleverTapEvent
import app.res.AppConfig
import app.user.profile.UserProfileUpdate
import com.clevertap.android.geofence.CTGeofenceAPI
import com.clevertap.android.geofence.CTGeofenceSettings
import com.clevertap.android.sdk.CleverTapAPI
import io.reactivex.observers.DisposableObserver
import com.clevertap.android.geofence.interfaces.CTGeofenceEventsListener
import com.clevertap.android.geofence.interfaces.CTLocationUpdatesListener
import org.json.JSONObject

class CleverTapSink(context: Context) : AnalyticsSink(), CTGeofenceEventsListener, CTLocationUpdatesListener,
    CTGeofenceAPI.OnGeofenceApiInitializedListener {
    private val eventBus: AnalyticsBus = AnalyticsBus.getInstance()
    /**
     * Every use goes through ?., so when this is null all pushes and the geofence init are skipped
     * without error.
     */
    private val cleverTapApi: CleverTapAPI?
    private val geofenceManager: CTGeofenceAPI

    /**
     * cleverTapApi is assigned before the subscriptions below, so a handler that runs during
     * subscription already sees it.
     */
    init {
        cleverTapApi = CleverTapAPI.getDefaultInstance(context)
        geofenceManager = CTGeofenceAPI.getInstance(context)
        if (AppConfig.DEBUG_BUILD) {
            CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.DEBUG)
        }
        // Both flags are getters with no backing field, so reading them in init works even though
        // they are declared further down; both always return true.
        if (this.isEventsEnabled) {
            observeEvents()
        }
        if (this.isPropertiesEnabled) {
            observeProperties()
        }
        registerGeofences()
    }

    private fun registerGeofences() {
        // The update interval and the fastest interval are both 30 * 60000 = 1,800,000.
        val geoFenceSettings = CTGeofenceSettings.Builder()
            .enableBackgroundLocationUpdates(true)
            .setLogLevel(2)
            .setLocationAccuracy(1.toByte())
            .setLocationFetchMode(2.toByte())
            .setGeofenceMonitoringCount(50)
            .setInterval((30 * 60000).toLong())
            .setFastestInterval((30 * 60000).toLong())
            .setSmallestDisplacement(200f)
            .setGeofenceNotificationResponsiveness(0)
            .build()
        // The geofence API is initialised only when a CleverTap instance exists, but the three
        // listeners below are registered either way.
        cleverTapApi?.let { geofenceManager.init(geoFenceSettings, it) }
        geofenceManager.setOnGeofenceApiInitializedListener(this)
        geofenceManager.setCtGeofenceEventsListener(this)
        geofenceManager.setCtLocationUpdatesListener(this)
    }


    val isEventsEnabled: Boolean
        get() = true
    val isPropertiesEnabled: Boolean
        get() = true

    // Anything that is not a CleverTap event becomes a "junk" placeholder that is dropped later
    protected fun transformEvent(event: TrackingEvent?): CleverTapEvent {
        return if (event is CleverTapEvent) event else CleverTapEvent(
            "junk",
            null
        )
    }

    /**
     * Properties of any other type get key "junk" and profile type 401; handleProperty returns on
     * the key before it reads the type.
     */
    protected fun transformProperty(property: UserProperty?): UserProfileUpdate {
        return if (property is UserProfileUpdate) property else UserProfileUpdate(
            "junk", null,
            401
        )
    }

    private fun observeEvents() {
        eventBus.getEvents()
            .filter { event: TrackingEvent? -> acceptEvent(event) }
            .doOnNext { event: TrackingEvent? -> logEvent(event) }
            .map { event: TrackingEvent? -> transformEvent(event) }
            .subscribeWith(object : DisposableObserver<CleverTapEvent>() {
                public override fun onNext(e: CleverTapEvent) {
                    handleEvent(e)
                }

                // Errors and completion are ignored; after either, RxJava delivers no more items
                // to this observer.
                override fun onError(error: Throwable) {}
                override fun onComplete() {}
            })
    }

    private fun observeProperties() {
        eventBus.getPropertyChanges()
            .filter { property: UserProperty? -> acceptProperty(property) }
            .doOnNext { property: UserProperty? -> logProperty(property) }
            .map { property: UserProperty? -> transformProperty(property) }
            .subscribeWith(object : DisposableObserver<UserProfileUpdate>() {
                public override fun onNext(e: UserProfileUpdate) {
                    handleProperty(e)
                }

                override fun onError(error: Throwable) {}
                override fun onComplete() {}
            })
    }

    protected fun acceptEvent(event: TrackingEvent?): Boolean {
        return true
    }

    protected fun acceptProperty(property: UserProperty?): Boolean {
        return true
    }

    fun logProperty(property: UserProperty?) {
    }

    fun logEvent(event: TrackingEvent?) {
    }

    protected fun handleEvent(transformedEvent: CleverTapEvent) {
        if ("junk" == transformedEvent.name) {
            return
        }
        if ("Charged" == transformedEvent.name) {
            // Charged events send their "Items" list separately; fall back to a plain event on failure
            try {
                // If "Items" is present but not an ArrayList, this cast throws before remove runs,
                // so the catch sends a plain event whose params still include "Items". When the
                // cast succeeds, "Items" is removed from the params map in place, so the charged
                // push gets the other params and the items list separately.
                val items =
                    transformedEvent.params?.get("Items") as ArrayList<HashMap<String, Any>>?
                (transformedEvent.params as HashMap<String, Any>?)?.remove("Items")
                cleverTapApi?.pushChargedEvent(transformedEvent.params as HashMap<String, Any>?, items)
            } catch (e: Exception) {
                cleverTapApi?.pushEvent(transformedEvent.name, transformedEvent.params as HashMap<String, Any>?)
            }
        } else {
            cleverTapApi?.pushEvent(transformedEvent.name, transformedEvent.params as HashMap<String, Any>?)
        }
    }

    protected fun handleProperty(property: UserProfileUpdate) {
        if ("junk" == property.key) {
            return
        }
        // Type 1 sends the map with pushProfile and type 2 passes it to onUserLogin; any other
        // type, such as 401, does nothing.
        when (property.profileType) {
            1 -> cleverTapApi?.pushProfile(
                property.value as HashMap<String, Any>?
            )

            2 -> cleverTapApi?.onUserLogin(property.value as HashMap<String, Any>?)
        }
    }

    /**
     * These four callbacks exist because this class implements the listeners registered in
     * registerGeofences; they receive data but do nothing with it.
     */
    override fun onGeofenceEnteredEvent(json: JSONObject?) {
    }

    override fun onGeofenceExitedEvent(json: JSONObject?) {
    }

    override fun onLocationUpdated(location: Location?) {
    }

    override fun OnGeofenceApiInitialized() {
    }
}
