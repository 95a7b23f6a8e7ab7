/*
 * Sends the throwable to Timber's debug level, tagged RecentSearchPresenter, with no message.
 */
package app.search

import timber.log.Timber

internal object RecentSearchErrorLogger2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.tag("RecentSearchPresenter").d(throwable)
    }
}
