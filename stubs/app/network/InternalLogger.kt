// Stand-in for the Datadog Android SDK's InternalLogger (under the app's renamed package
// app.network): Datadog is not served here. Only what the app's Datadog pieces call; nothing is sent.
package app.network

interface InternalLogger {
    enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

    enum class LogTarget { USER, MAINTAINER, TELEMETRY }

    fun logTarget(level: LogLevel, target: LogTarget, message: String, throwable: Throwable? = null)

    fun log(level: LogLevel, targets: List<LogTarget>, message: String, throwable: Throwable? = null) {
        targets.forEach { logTarget(level, it, message, throwable) }
    }

    fun log(level: LogLevel, target: LogTarget, message: String, throwable: Throwable? = null) {
        logTarget(level, target, message, throwable)
    }

    // Telemetry: a debug message, or an error with its throwable.
    fun log(message: String) {
        logTarget(LogLevel.DEBUG, LogTarget.TELEMETRY, message, null)
    }

    fun log(message: String, throwable: Throwable?) {
        logTarget(LogLevel.ERROR, LogTarget.TELEMETRY, message, throwable)
    }
}
