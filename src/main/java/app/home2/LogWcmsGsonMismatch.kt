/*
 * Logs the throwable as an error with a message pointing at wcms data.
 */
package app.home2

import timber.log.Timber

object LogWcmsGsonMismatch : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Timber.e(e, "Please check wcms for wrong gson")
    }
}
