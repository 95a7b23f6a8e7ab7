// Stand-in for the Datadog Android SDK's shared internal logger (under the app's renamed package
// db): Datadog is not served here. Messages go to logcat only; nothing is sent.
package db

import android.util.Log
import app.network.InternalLogger

object InternalLoggerHolder {
    private val logger = object : InternalLogger {
        override fun logTarget(level: InternalLogger.LogLevel, target: InternalLogger.LogTarget, message: String, throwable: Throwable?) {
            Log.println(Log.VERBOSE + level.ordinal, "Datadog", if (throwable == null) message else "$message\n${Log.getStackTraceString(throwable)}")
        }
    }

    fun get(): InternalLogger = logger
}
