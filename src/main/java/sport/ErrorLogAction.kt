/*
 * Error callback that logs the throwable through Timber at debug level.
 */
package sport

import timber.log.Timber

object ErrorLogAction : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Timber.d(e)
}
