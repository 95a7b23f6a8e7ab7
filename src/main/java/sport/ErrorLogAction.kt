package sport

import v00.a_2

/**
 * Logs failures of background repository writes at debug level.
 */
object ErrorLogAction : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = a_2.a.d(e)
}
