/*
 * Routes each log call to one sink per target. USER goes to a handler filtered by the Datadog
 * minimum level, MAINTAINER to a logcat handler that exists only when LogcatConfig enables it, and
 * TELEMETRY to the logger held in InternalLoggerHolder. Both handlers are built once at
 * construction from injectable factories, and levels are mapped to android.util.Log priorities
 * before they reach them.
 */
package sdk.logging

import android.util.Log
import app.network.InternalLogger
import app.network.InternalLogger.LogLevel
import app.network.InternalLogger.LogTarget
import com.datadog.android.Datadog
import com.datadog.android.LogcatConfig
import db.InternalLoggerHolder

class RoutingLogger(
    devLogHandlerFactory: () -> LogHandler = DatadogHandlerFactory.instance,
    sdkLogHandlerFactory: () -> LogHandler? = LogcatHandlerFactory.instance
) : InternalLogger {
    /**
     * The factories are invoked once here, so a later change to LOGCAT_ENABLED does not affect
     * this instance.
     */
    private val devLogHandler: LogHandler = devLogHandlerFactory()
    private val sdkLogHandler: LogHandler? = sdkLogHandlerFactory()

    private fun logToSdk(
        level: LogLevel,
        message: String,
        throwable: Throwable? = null,
    ) {
        // When logcat is disabled the handler is null and MAINTAINER messages are dropped.
        sdkLogHandler?.log(level.toPriority(), message, throwable)
    }

    // Errors, warnings and anything carrying a throwable are reported together with the throwable
    private fun logToTelemetry(
        level: LogLevel,
        message: String,
        throwable: Throwable? = null,
    ) {
        when {
            // For example, INFO without a throwable uses the one-argument log, while ERROR passes
            // its throwable even when it is null.
            level == LogLevel.ERROR || level == LogLevel.WARN || throwable != null -> InternalLoggerHolder.get().log(message, throwable)
            else -> InternalLoggerHolder.get().log(message)
        }
    }

    private fun logToDevHandler(
        level: LogLevel,
        message: String,
        throwable: Throwable? = null,
    ) {
        devLogHandler.log(level.toPriority(), message, throwable)
    }

    private fun LogLevel.toPriority(): Int =
        when (this) {
            LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }

    override fun log(
        level: LogLevel,
        targets: List<LogTarget>,
        message: String,
        throwable: Throwable?
    ) {
        // An empty list logs nothing, and a target listed twice is logged twice.
        targets.forEach { target -> logTarget(level, target, message, throwable) }
    }

    override fun logTarget(
        level: LogLevel,
        target: LogTarget,
        message: String,
        throwable: Throwable?
    ) {
        when (target) {
            LogTarget.USER -> logToDevHandler(level, message, throwable)
            LogTarget.MAINTAINER -> logToSdk(level, message, throwable)
            LogTarget.TELEMETRY -> logToTelemetry(level, message, throwable)
        }
    }

    private object DatadogHandlerFactory {
        val instance: () -> LogHandler = {
            LogHandler(
                "Datadog",
                MinLevelPredicate
            )
        }

        // Only lets through priorities at or above the configured minimum level
        private object MinLevelPredicate: (Int) -> Boolean {
            fun isAtLeastMinLevel(level: Int) =
                Datadog.config.minLevel.let { minLevel ->
                    level >= minLevel
                }

            override fun invoke(level: Int) = isAtLeastMinLevel(level)
        }
    }

    private object LogcatHandlerFactory {
        val instance: () -> LogHandler? = { if (LogcatConfig.LOGCAT_ENABLED) LogHandler("DD_LOG") else null }
    }
}
