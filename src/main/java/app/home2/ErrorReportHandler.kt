package app.home2

import timber.log.Timber

/**
 * Logs errors at debug level.
 */
internal object ErrorReportHandler : Function1<Throwable, Unit> {
    /**
     * Debug level only, with no tag or message.
     */
    override fun invoke(e: Throwable) {
        Timber.d(e)
    }
}
