package debuglog

import logconfig.LogConfig

/** Holds the log configuration the splash turns on once the splash config has loaded. */
object DebugLog {
    var config: LogConfig? = null
        private set

    fun init(config: LogConfig) {
        this.config = config
    }
}
