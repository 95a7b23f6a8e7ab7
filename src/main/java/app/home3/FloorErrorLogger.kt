package app.home3

import logging.AppLogger

/**
 * Logs floor errors at debug level under the adapter tag; nothing is rethrown.
 */
object FloorErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.tagged(HomePageAdapter.TAG).d(throwable)
    }
}
