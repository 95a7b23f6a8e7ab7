package app.search

import logging.AppLogger

/**
 * Debug-level log of the throwable on the untagged forest logger.
 */
internal object ErrorDebugLogger3 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.forest.d(throwable)
    }
}
