package app.home2

import v00.a_2

object LogErrorPlain : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Untagged debug log; unlike LogErrorDebug, no presenter tag is applied.
        a_2.a.d(e)
    }
}
