/*
 * Logs recent-search errors at debug level under a fixed tag.
 */
package app.search3

import timber.log.Timber

object RecentSearchErrorLogger2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.tag("RecentSearchPresenter").d(throwable)
    }
}
