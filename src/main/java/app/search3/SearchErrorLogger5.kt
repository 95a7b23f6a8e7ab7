/*
 * Logs each throwable it receives at debug level through Timber, with no explicit tag.
 */
package app.search3

import timber.log.Timber

private object SearchErrorLogger5 : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.d(t)
    }
}
