/*
 * Logs a throwable through Timber at debug level, with no message.
 */
package selectstore

import timber.log.Timber

object LoadErrorLogger {

    operator fun invoke(throwable: Throwable) {

        Timber.d(throwable)
    }
}
