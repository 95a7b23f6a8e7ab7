/*
 * Logs any throwable at error level with a fixed message asking to check WCMS.
 */
package app.search3

import timber.log.Timber

private object WcmsGsonErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Please check wcms for wrong gson")
    }
}
