/*
 * Logs recent-search throwables at debug level under the tag RecentSearchPresenter.
 */
package app.search3

import timber.log.Timber

private object RecentSearchErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.tag("RecentSearchPresenter").d(throwable)
    }
}
