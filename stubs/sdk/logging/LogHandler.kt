// Stand-in for the Datadog Android SDK's logcat log handler (under the app's renamed package
// sdk.logging): Datadog is not served here. Writes to logcat under its tag what its predicate lets
// through (android.util.Log priorities), the throwable's stack trace after the message.
package sdk.logging

import android.util.Log

class LogHandler(
    private val tag: String,
    private val predicate: (Int) -> Boolean = { true }
) {
    fun log(level: Int, message: String, throwable: Throwable? = null) {
        if (!predicate(level)) return
        Log.println(level, tag, message)
        if (throwable != null) {
            Log.println(level, tag, Log.getStackTraceString(throwable))
        }
    }
}
