package app.search

import logging.AppLogger

/**
 * Debug log tagged RecentSearchPresenter so entries can be filtered.
 */
internal object RecentSearchDebugLogger2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.forest.tag("RecentSearchPresenter").d(throwable)
    }
}
