/*
 * Logs facet parsing failures at error level with a fixed message.
 */
package app.search3

import timber.log.Timber

object GsonErrorLogger : (Throwable) -> Unit {
    override fun invoke(exp: Throwable) {
        Timber.e(exp, "Please check wcms for wrong gson")
    }
}
