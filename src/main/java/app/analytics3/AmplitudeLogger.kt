package app.analytics3

import android.util.Log
import logging.Logger2

/**
 * A process-wide instance is held in the companion object. Level is INFO unless changed inside
 * this class, since its setter is private.
 */
class AmplitudeLogger : Logger2 {
    private val tag = "Amplitude"
    var level: Logger2.LogLevel = Logger2.LogLevel.INFO
        private set

    override fun debug(message: String) {
        // A message is written only when the current level sits at or before the method's severity
        // in LogLevel order.
        if (level <= Logger2.LogLevel.DEBUG) {
            Log.d(tag, message)
        }
    }

    override fun error(message: String) {
        if (level <= Logger2.LogLevel.ERROR) {
            Log.e(tag, message)
        }
    }

    override fun info(message: String) {
        if (level <= Logger2.LogLevel.INFO) {
            Log.i(tag, message)
        }
    }

    override fun warn(message: String) {
        if (level <= Logger2.LogLevel.WARN) {
            Log.w(tag, message)
        }
    }

    companion object {
        private val instance = AmplitudeLogger()
        fun getInstance() = instance
    }
}
