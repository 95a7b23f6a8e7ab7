package logconfig

/** What DebugLog records: the level, whether it is on, and whether it captures by itself. */
class LogConfig private constructor(val level: LogLevel, val enabled: Boolean, val autoCapture: Boolean) {

    class Builder {
        private var level = LogLevel.USER_BEHAVIOR
        private var enabled = false
        private var autoCapture = false

        fun setLevel(level: LogLevel) = apply { this.level = level }

        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }

        fun setAutoCapture(autoCapture: Boolean) = apply { this.autoCapture = autoCapture }

        fun build() = LogConfig(level, enabled, autoCapture)
    }

    companion object {
        fun builder() = Builder()
    }
}
