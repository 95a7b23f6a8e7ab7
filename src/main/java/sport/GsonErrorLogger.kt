package sport

import v00.a_2

/**
 * Logs ribbon fetch and parse failures at error level.
 */
internal object GsonErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = a_2.a.e(e, "Please check wcms for wrong gson")
}
