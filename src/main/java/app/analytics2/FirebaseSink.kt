/*
 * Forwards analytics from the shared AnalyticsBus to Firebase Analytics, reading the bus's aux
 * event stream and its property-update stream. The init block at the end gets the
 * FirebaseAnalytics instance first and only then subscribes, because the handlers use it. Each
 * item is filtered, logged and transformed, and items of other types become "junk" placeholders
 * that the handlers drop. Event params are copied into a Bundle for logEvent, and each entry of a
 * property map becomes one user property.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsBus
import analytics.TrackingEvent
import analytics.UserProperty
import analytics.events.AnalyticsEvent
import app.analytics.util.BundleUtils
import app.user.profile.IdentityProfileUpdate
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.observers.DisposableObserver

class FirebaseSink(context: Context) : AnalyticsSink() {
    private val eventBus: AnalyticsBus = AnalyticsBus.getInstance()
    private val firebaseAnalytics: FirebaseAnalytics
    val isEventsEnabled: Boolean
        get() = true
    val isPropertiesEnabled: Boolean
        get() = true

    /**
     * Copies each map entry through BundleUtils.putValue; a null or empty map yields an empty
     * Bundle, so logEvent still gets a params object.
     */
    private fun toBundle(map: HashMap<String, Any>?): Bundle {
        val bundle = Bundle()
        if (!map.isNullOrEmpty()) {
            for (key in map!!.keys) {
                BundleUtils.putValue(bundle, key, map[key])
            }
        }
        return bundle
    }

    /**
     * acceptEvent always passes and logEvent is empty, so every item reaches transformEvent;
     * errors and completion are ignored.
     */
    private fun observeEvents() {
        eventBus.getAuxEvents()
            .filter { event: TrackingEvent? -> acceptEvent(event) }
            .doOnNext { event: TrackingEvent? -> logEvent(event) }
            .map { event: TrackingEvent? -> transformEvent(event) }
            .subscribeWith(object : DisposableObserver<AnalyticsEvent>() {
                public override fun onNext(e: AnalyticsEvent) {
                    handleEvent(e)
                }

                override fun onError(error: Throwable) {}
                override fun onComplete() {}
            })
    }

    private fun observeProperties() {
        eventBus.getPropertyUpdates()
            .filter { property: UserProperty? -> acceptProperty(property) }
            .doOnNext { property: UserProperty? -> logProperty(property) }
            .map { property: UserProperty? -> transformProperty(property) }
            .subscribeWith(object : DisposableObserver<IdentityProfileUpdate>() {
                override fun onNext(t: IdentityProfileUpdate) {
                    handleProperty(t)
                }

                override fun onError(error: Throwable) {}
                override fun onComplete() {}
            })
    }

    // Anything that is not a Firebase event becomes a "junk" placeholder that is dropped later
    protected fun transformEvent(event: TrackingEvent?): AnalyticsEvent {
        return if (event is AnalyticsEvent) event else AnalyticsEvent("junk", null)
    }

    /**
     * Properties of any other type get key "junk" and type 401; only the key is checked later, and
     * this class never reads the type.
     */
    protected fun transformProperty(property: UserProperty?): IdentityProfileUpdate {
        return if (property is IdentityProfileUpdate) property else IdentityProfileUpdate(
            "junk",
            null,
            401
        )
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

    protected fun handleEvent(transformedEvent: AnalyticsEvent) {
        if ("junk" == transformedEvent.name) {
            return
        }
        val params = toBundle(transformedEvent.params as HashMap<String, Any>?)
        firebaseAnalytics.logEvent(transformedEvent.name, params)
    }

    protected fun handleProperty(transformedProperty: IdentityProfileUpdate) {
        if ("junk" == transformedProperty.key) {
            return
        }
        // Each entry's value is stored as its toString(), so a null value becomes the text "null":
        // {"plan" to null} sets plan = "null". A null or empty map sets nothing.
        if (!(transformedProperty.value as HashMap<String, Any>?).isNullOrEmpty()) {
            for (key in (transformedProperty.value as HashMap<String, Any>).keys) {
                firebaseAnalytics.setUserProperty(
                    key,
                    (transformedProperty.value as HashMap<String, Any>).get(key).toString()
                )
            }
        }
    }

    /**
     * Placed after all property declarations, so eventBus is already set; firebaseAnalytics is
     * assigned before subscribing because handleEvent and handleProperty read it.
     */
    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        if (this.isEventsEnabled) {
            observeEvents()
        }
        if (this.isPropertiesEnabled) {
            observeProperties()
        }
    }
}
