package app.home2

import v00.a_2

object LogWcmsGsonError : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Untagged error-level log, with a message pointing to the WCMS JSON.
        a_2.a.e(e, "Please check wcms for wrong gson")
    }
}
