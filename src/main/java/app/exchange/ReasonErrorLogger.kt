package app.exchange

import timber.log.Timber

/**
 * Logs at error level under a fixed tag and message.
 */
internal object ReasonErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.tag("ExchangeReasonPresenter").e(e, "L:96")
    }
}
