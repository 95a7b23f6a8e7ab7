/*
 * Error callback that logs the throwable through Timber.e with a fixed message.
 */
package sport

import timber.log.Timber

object WcmsErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) =
        Timber.e(e, "Please check wcms for wrong gson")

}
