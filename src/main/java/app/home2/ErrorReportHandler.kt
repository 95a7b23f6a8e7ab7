package app.home2

import logging.AppLogger

/**
 * Logs errors at debug level.
 */
internal object ErrorReportHandler : Function1<Throwable, Unit> {
    /**
     * Debug level only, with no tag or message.
     */
    override fun invoke(e: Throwable) {
        AppLogger.forest.d(e)
    }
}
