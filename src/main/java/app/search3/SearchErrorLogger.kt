package app.search3

import logging.AppLogger

/**
 * Logs the throwable at debug level and handles it in no other way.
 */
private object SearchErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        AppLogger.d(t)
    }
}
