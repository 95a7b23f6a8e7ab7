/*
 * Logs the throwable as an error, tagged RecentSearchPresenter, with a fixed marker message.
 */
package app.search

import timber.log.Timber

internal object RecentSearchLineLogger2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.tag("RecentSearchPresenter").e(throwable, "L:562")
    }
}
