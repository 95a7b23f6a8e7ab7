package app.home3

import logging.AppLogger

/**
 * Logs errors at debug level under the adapter tag and then swallows them.
 */
object FloorErrorLogger2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.tagged(HomePageAdapter.TAG).d(throwable)
    }
}
