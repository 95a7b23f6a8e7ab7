package app.home2

import v00.a_2

object LogWcmsGsonMismatch : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Same untagged error log and message as LogWcmsGsonError.
        a_2.a.e(e, "Please check wcms for wrong gson")
    }
}
