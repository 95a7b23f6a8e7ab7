package app.exchange

import timber.log.Timber

internal object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Passes the throwable on to Timber.d with no extra context.
        Timber.d(e)
    }
}
