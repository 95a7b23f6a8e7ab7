package rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Schedulers for presenters and view models: work runs on io, results are delivered on the main
 * thread. The callers name the main thread ui, main, mainThread or mainScheduler and the
 * background io, ioScheduler or backgroundThread; all of them are the same two schedulers.
 */
class SchedulerProvider {

    val io: Scheduler get() = Schedulers.io()

    val main: Scheduler get() = AndroidSchedulers.mainThread()

    fun io(): Scheduler = Schedulers.io()

    fun ui(): Scheduler = AndroidSchedulers.mainThread()

    fun main(): Scheduler = AndroidSchedulers.mainThread()

    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    fun ioScheduler(): Scheduler = Schedulers.io()

    fun backgroundThread(): Scheduler = Schedulers.io()

    fun getUI(): Scheduler = AndroidSchedulers.mainThread()

    fun getIO(): Scheduler = Schedulers.io()

    companion object {
        fun io(): Scheduler = Schedulers.io()

        fun ui(): Scheduler = AndroidSchedulers.mainThread()

        fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
    }
}
