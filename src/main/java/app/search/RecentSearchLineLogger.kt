/*
 * Logs a non-null throwable as an error under the RecentSearchPresenter tag with a fixed marker
 * message; null input logs nothing.
 */
package app.search

import timber.log.Timber

internal object RecentSearchLineLogger : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        throwable?.let {
            Timber.tag("RecentSearchPresenter").e(it, "L:519")
        }
    }
}
