package app.search

import logging.AppLogger

internal object RecentSearchLineLogger2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Error-level log with a fixed marker message identifying the call site.
        AppLogger.forest.tag("RecentSearchPresenter").e(throwable, "L:562")
    }
}
