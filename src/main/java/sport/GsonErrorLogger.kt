/*
 * Error callback that logs the throwable through Timber at error level.
 */
package sport

import timber.log.Timber

internal object GsonErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Timber.e(e, "Please check wcms for wrong gson")
}
