package app.search

import logging.AppLogger

/**
 * Logs the throwable at debug level on the shared forest logger, with no tag.
 */
internal object DebugErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.forest.d(throwable)
    }
}
