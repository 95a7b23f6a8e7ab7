package app.search

import logging.AppLogger

/**
 * Logs at error level, so a bad wcms payload surfaces beyond debug builds.
 */
internal object WcmsGsonErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.forest.e(throwable, "Please check wcms for wrong gson")
    }
}
