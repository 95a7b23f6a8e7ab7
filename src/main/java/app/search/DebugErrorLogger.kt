/*
 * Logs the throwable at debug level through Timber, with no tag or message.
 */
package app.search

import timber.log.Timber

internal object DebugErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
