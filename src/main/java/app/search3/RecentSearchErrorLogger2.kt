package app.search3

import v00.AppLogger

/**
 * Debug-level logging keeps recent-search failures silent for the user.
 */
object RecentSearchErrorLogger2 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        AppLogger.forest.tag("RecentSearchPresenter").d(p1)
    }
}
