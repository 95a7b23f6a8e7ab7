/*
 * Performs one upload attempt per run and then reschedules itself on the same executor. When the
 * network is connected and the battery check passes, it reads the next stored batch, uploads its
 * events with the batch metadata, and resolves the batch with a flag telling storage whether it
 * was accepted. The wait between runs adapts: no batch or a retryable result stretches it by 10
 * percent, any other result shortens it by 10 percent, bounded between one and ten times the
 * configured delay.
 */
package upload

import configuration.UploadFrequency
import contextprovider.ContextProvider
import core.CoreFeature
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import context.DatadogContext
import model.NetworkInfo
import networkinfo.NetworkInfoProvider
import persistence.BatchId
import persistence.BatchStorage
import systeminfo.SystemInfoProvider
import threading.ExecutorUtils
import uploader.DataUploader
import kotlin.math.roundToLong

internal class UploadTask(
    private val executor: ScheduledThreadPoolExecutor,
    private val storage: BatchStorage,
    private val dataUploader: DataUploader,
    private val contextProvider: ContextProvider,
    private val networkInfoProvider: NetworkInfoProvider,
    private val systemInfoProvider: SystemInfoProvider,
    uploadFrequency: UploadFrequency,
    private val awaitTimeout: Long = CoreFeature.Companion.getDefaultAwaitTimeoutMs()
) : Runnable {

    /**
     * With a base of 1000 ms this starts at 5000 ms and stays within 1000 to 10000 ms.
     */
    var currentDelay = 5 * uploadFrequency.getDelayMs()
        private set
    private val minDelay = uploadFrequency.getDelayMs()
    private val maxDelay = 10 * uploadFrequency.getDelayMs()

    private fun uploadBatch(
        context: DatadogContext,
        batchId: BatchId,
        events: List<String>,
        batchMeta: ByteArray
    ) {
        val result = dataUploader.upload(context, events, batchMeta)
        storage.resolveBatch(batchId) { ack ->
            if (result.shouldRetry()) {
                ack.accept(false)
                growDelay()
            } else {
                ack.accept(true)
                shrinkDelay()
            }
        }
    }

    private fun shrinkDelay() {
        // 5000 becomes 4500; at 1100 the result 990 is raised to the 1000 floor.
        currentDelay = maxOf(minDelay, (currentDelay * 0.9).roundToLong())
    }

    private fun growDelay() {
        // 5000 becomes 5500; at 9500 the result 10450 is capped at 10000.
        currentDelay = minOf(maxDelay, (currentDelay * 1.1).roundToLong())
    }

    private fun isNetworkConnected(): Boolean {
        return networkInfoProvider.getLatestNetworkInfo().connectionType !=
            NetworkInfo.ConnectionType.NETWORK_NOT_CONNECTED
    }

    private fun isSystemReadyForUpload(): Boolean {
        val info = systemInfoProvider.getLatestSystemInfo()
        // Allowed when charging, in power-save mode or above 10 percent battery, but never while
        // low battery is reported.
        return (info.isCharging() || info.isPowerSaveMode() || info.batteryLevel() > 10) &&
            !info.isLowBattery()
    }

    private fun reschedule() {
        // Drops this task from the executor queue, if present there, before queueing it again with
        // the current delay.
        executor.remove(this)
        ExecutorUtils.scheduleSafely(executor, "Data upload", currentDelay, TimeUnit.MILLISECONDS, this)
    }

    // region Runnable

    override fun run() {
        if (isNetworkConnected() && isSystemReadyForUpload()) {
            // The latch makes run wait for a storage callback, so the delay it changes is set
            // before rescheduling; the wait ends after awaitTimeout.
            val countDownLatch = CountDownLatch(1)
            val datadogContext = contextProvider.getContext()
            storage.readNextBatch({
                growDelay()
                countDownLatch.countDown()
            }, { batchId, batchReader ->
                try {
                    val events = batchReader.read()
                    val batchMeta = batchReader.readBytes()
                    uploadBatch(datadogContext, batchId, events, batchMeta)
                } finally {
                    countDownLatch.countDown()
                }
            })
            countDownLatch.await(awaitTimeout, TimeUnit.MILLISECONDS)
        }
        // Runs whether or not an upload was attempted, keeping the loop alive.
        reschedule()
    }

    // endregion

    companion object
}
