package app.search3

import v00.AppLogger

/**
 * Malformed settings JSON lands here at error level rather than crashing.
 */
object GsonErrorLogger : (Throwable) -> Unit {
    override fun invoke(exp: Throwable) {
        AppLogger.forest.e(exp, "Please check wcms for wrong gson")
    }
}
