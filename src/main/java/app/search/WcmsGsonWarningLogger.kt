package app.search

import logging.AppLogger

/**
 * Despite the name, this logs at error level, not warning.
 */
internal object WcmsGsonWarningLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.forest.e(throwable, "Please check wcms for wrong gson")
    }
}
