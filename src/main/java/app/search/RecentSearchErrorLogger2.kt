package app.search

import logging.AppLogger

internal object RecentSearchErrorLogger2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Debug log tagged RecentSearchPresenter so entries can be filtered.
        AppLogger.forest.tag("RecentSearchPresenter").d(throwable)
    }
}
