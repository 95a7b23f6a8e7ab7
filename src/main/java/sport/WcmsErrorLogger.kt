package sport

import v00.a_2

/**
 * Logs app setting parse and fetch failures at error level.
 */
object WcmsErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) =
        a_2.a.e(e, "Please check wcms for wrong gson")

}
