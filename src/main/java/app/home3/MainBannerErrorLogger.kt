package app.home3

import logging.AppLogger

/**
 * Logs main banner errors at debug level under the adapter tag without rethrowing.
 */
object MainBannerErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.tagged(HomePageAdapter.TAG).d(throwable)
    }
}
