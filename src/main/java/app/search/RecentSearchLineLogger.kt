package app.search

import logging.AppLogger

internal object RecentSearchLineLogger : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // A null throwable is ignored and nothing is logged.
        throwable?.let {
            AppLogger.forest.tag("RecentSearchPresenter").e(it, "L:519")
        }
    }
}
