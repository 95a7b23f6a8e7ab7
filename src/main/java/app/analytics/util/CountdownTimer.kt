package app.analytics.util

import timber.log.Timber

import java.util.concurrent.TimeUnit

/**
 * Schedule a countdown until a time in the future, with regular notifications on intervals along the way.
 *
 * Example of showing a 30 second countdown in a text field:
 *
 * ```
 *
 * object : CountdownTimer(TimeUnit.SECONDS, 30) {
 * override fun onTick(tick: Long) {
 * textField.text = tick
 * }
 *
 * override fun onFinish() {
 * textField.text = "done!"
 * }
 * }
 * ```
 *
 * @param timeUnit the timeunit that [CountdownTimer.onTick] is called each tick
 * @param duration The number of ticks in this countdown that will have [CountdownTimer.onTick] invoked on
 */
abstract class CountdownTimer(
    private val timeUnit: TimeUnit,
    private val duration: Long
) {

    private var subscription: io.reactivex.disposables.Disposable? = null

    /**
     * Callback fired on timer finish
     */
    abstract fun onFinish()

    /**
     * Callback fired on each tick.
     *
     * @param currentTick the current tick in this countdown
     */
    abstract fun onTick(currentTick: Long)

    /**
     * Cancel the countdown.
     */
    fun cancel() {
        // Disposing stops further ticks, and onFinish is not called for a cancelled countdown.
        // Calling this before start does nothing.
        subscription?.dispose()
    }

    /**
     * Start the countdown.
     */
    open fun start() {
        // Zip pairs each index 0 until duration with one interval tick, so with duration 3 onTick
        // gets 3, 2, 1 at 1, 2 and 3 units, then onFinish runs. It never emits 0. Calling start
        // again disposes the old subscription before replacing it.
        subscription?.dispose()
        subscription =
            io.reactivex.Observable.zip(
                io.reactivex.Observable.range(0, duration.toInt()),
                io.reactivex.Observable.interval(1, timeUnit)
            ) { index, _ -> duration - index }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete { onFinish() }
                .subscribe(::onTick, PrimaryActionNoOp::invoke)
    }

    /**
     * Errors from the stream are only logged at debug level, and they end the countdown without
     * calling onFinish.
     */
    private object PrimaryActionNoOp : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            Timber.d(t)
        }
    }
}
