package app.search3

import v00.AppLogger

/**
 * Logs errors at debug level only, so failures here never reach the user.
 */
object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        AppLogger.forest.d(p1)
    }
}
