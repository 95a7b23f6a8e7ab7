/*
 * Error-level Timber log of the throwable with a fixed message pointing at the wcms data.
 */
package app.search

import timber.log.Timber

internal object WcmsGsonWarningLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Please check wcms for wrong gson")
    }
}
