package app.search3

import logging.AppLogger

/**
 * Tags the debug log so recent-search errors can be told apart.
 */
private object RecentSearchErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.tag("RecentSearchPresenter").d(throwable)
    }
}
