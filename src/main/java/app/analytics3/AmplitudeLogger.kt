/*
 * Forwards the logging library's messages to Android's Log under one fixed tag, and each method
 * writes only when the current level lets that message's mode through.
 */
package app.analytics3

import android.util.Log
import com.amplitude.common.Logger

class AmplitudeLogger : Logger {
    private val tag = "Amplitude"
    var level: Logger.LogMode = Logger.LogMode.INFO
        private set

    override fun debug(message: String) {
        // Enum comparison follows LogMode's declaration order, so a message passes when level is
        // declared at or before its mode; level starts at INFO.
        if (level <= Logger.LogMode.DEBUG) {
            Log.d(tag, message)
        }
    }

    override fun error(message: String) {
        if (level <= Logger.LogMode.ERROR) {
            Log.e(tag, message)
        }
    }

    override fun info(message: String) {
        if (level <= Logger.LogMode.INFO) {
            Log.i(tag, message)
        }
    }

    override fun warn(message: String) {
        if (level <= Logger.LogMode.WARN) {
            Log.w(tag, message)
        }
    }

    companion object {
        private val instance = AmplitudeLogger()
        fun getInstance() = instance
    }
}
