package app.search3

import timber.log.Timber

/**
 * Debug-level logging keeps recent-search failures silent for the user.
 */
object RecentSearchErrorLogger2 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.tag("RecentSearchPresenter").d(p1)
    }
}
