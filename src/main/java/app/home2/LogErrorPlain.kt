/*
 * Logs the throwable at debug level without an explicit Timber tag.
 */
package app.home2

import timber.log.Timber

object LogErrorPlain : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Timber.d(e)
    }
}
