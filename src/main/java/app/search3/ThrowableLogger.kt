/*
 * Logs any throwable at debug level with the default tag.
 */
package app.search3

import timber.log.Timber

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
