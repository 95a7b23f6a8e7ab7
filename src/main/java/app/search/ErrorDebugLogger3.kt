/*
 * Passes the throwable to Timber.d, logging it at debug level without a tag.
 */
package app.search

import timber.log.Timber

internal object ErrorDebugLogger3 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
