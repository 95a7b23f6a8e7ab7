/*
 * Logs the throwable as an error through Timber with a fixed message telling readers to check the
 * wcms data.
 */
package app.search

import timber.log.Timber

internal object WcmsGsonErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Please check wcms for wrong gson")
    }
}
