/*
 * Logs the throwable at debug level in Timber under the RecentSearchPresenter tag.
 */
package app.search

import timber.log.Timber

internal object RecentSearchDebugLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.tag("RecentSearchPresenter").d(throwable)
    }
}
