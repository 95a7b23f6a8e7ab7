/*
 * Carries tracking events and user properties over four separate RxJava PublishSubject streams,
 * shared through one lazily created instance. Each post method pushes onto exactly one subject,
 * and the matching getter exposes that same subject as a read-only Observable. A PublishSubject
 * does not replay items, so only subscribers already attached when something is posted receive it.
 */
package analytics

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject as Subject2

class AnalyticsBus {
    private var events: Subject2<TrackingEvent>
    private var auxEvents: Subject2<TrackingEvent>
    private var propertyUpdates: Subject2<UserProperty>
    private var propertyChanges: Subject2<UserProperty>

    init {
        this.events = Subject2.create()
        this.auxEvents = Subject2.create()
        this.propertyUpdates = Subject2.create()
        this.propertyChanges = Subject2.create()
    }

    /**
     * Exposed as Observable so subscribers can listen but not post.
     */
    fun getEvents(): Observable<TrackingEvent> {
        return this.events
    }

    fun getPropertyChanges(): Observable<UserProperty> {
        return this.propertyChanges
    }

    fun getAuxEvents(): Observable<TrackingEvent> {
        return this.auxEvents
    }

    fun getPropertyUpdates(): Observable<UserProperty> {
        return this.propertyUpdates
    }

    /**
     * Delivers on the caller's thread to current subscribers of getEvents only; auxiliary events
     * travel on their own stream.
     */
    fun postEvent(event: TrackingEvent) {
        this.events.onNext(event)
    }

    fun postAuxEvent(event: TrackingEvent) {
        this.auxEvents.onNext(event)
    }

    fun postPropertyChange(userProperty: UserProperty) {
        this.propertyChanges.onNext(userProperty)
    }

    fun postPropertyUpdate(userProperty: UserProperty) {
        this.propertyUpdates.onNext(userProperty)
    }

    companion object {
        private lateinit var INSTANCE: AnalyticsBus

        /**
         * Synchronized so that concurrent first calls cannot each build a separate bus, which
         * would leave posters and subscribers on different instances.
         */
        @Synchronized
        fun getInstance(): AnalyticsBus {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = AnalyticsBus()
            }
            return INSTANCE
        }
    }
}
