// Stand-in for the Datadog Android SDK's executor helpers (under the app's renamed package
// threading): Datadog is not served here. A task the executor refuses is logged, not thrown.
package threading

import db.InternalLoggerHolder
import app.network.InternalLogger
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object ExecutorUtils {
    fun scheduleSafely(
        executor: ScheduledExecutorService,
        operationName: String,
        delay: Long,
        unit: TimeUnit,
        runnable: Runnable
    ): ScheduledFuture<*>? {
        return try {
            executor.schedule(runnable, delay, unit)
        } catch (e: RejectedExecutionException) {
            InternalLoggerHolder.get().log(
                InternalLogger.LogLevel.ERROR,
                InternalLogger.LogTarget.MAINTAINER,
                "Unable to schedule $operationName task on the executor",
                e
            )
            null
        }
    }
}
