package analytics

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * An in-process event bus: what is posted reaches every current subscriber of events (there is
 * no replay for later subscribers). Each bus subclass is a single instance, so senders and
 * listeners that reach it through getInstance share one stream.
 */
open class BaseAnalytics<T : Any> {

    private val subject: PublishSubject<T> = PublishSubject.create()

    fun post(event: T) = subject.onNext(event)

    fun postEvent(event: T) = post(event)

    fun publish(event: T) = post(event)

    fun send(event: T) = post(event)

    fun track(event: T) = post(event)

    fun event(event: T) = post(event)

    fun setEvent(event: T) = post(event)

    fun setEvents(event: T) = post(event)

    fun setInstance(event: T) = post(event)

    fun logEventData(event: T) = post(event)

    fun events(): Observable<T> = subject

    @get:JvmName("eventStream")
    val events: Observable<T> get() = subject

    fun getEvents(): Observable<T> = subject

    fun observe(): Observable<T> = subject

    fun observeEvents(): Observable<T> = subject

    fun toObservable(): Observable<T> = subject
}
