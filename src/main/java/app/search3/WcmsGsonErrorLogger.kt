package app.search3

import logging.AppLogger

/**
 * Logs at error level, pointing to bad JSON from WCMS.
 */
private object WcmsGsonErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.e(throwable, "Please check wcms for wrong gson")
    }
}
