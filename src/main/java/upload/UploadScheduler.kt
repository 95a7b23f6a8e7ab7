/*
 * Starts the periodic upload loop by building one UploadTask from the storage, uploader, context,
 * network, system and frequency dependencies. schedule() queues that task on the shared executor
 * after its current delay. Each run then reschedules itself, so later timing is set by the task.
 */
package upload

import configuration.UploadFrequency
import contextprovider.ContextProvider
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import networkinfo.NetworkInfoProvider
import persistence.BatchStorage
import scheduling.ScheduledTask
import systeminfo.SystemInfoProvider
import threading.ExecutorUtils
import uploader.DataUploader

internal class UploadScheduler(
    storage: BatchStorage,
    dataUploader: DataUploader,
    contextProvider: ContextProvider,
    networkInfoProvider: NetworkInfoProvider,
    systemInfoProvider: SystemInfoProvider,
    uploadFrequency: UploadFrequency,
    private val executor: ScheduledThreadPoolExecutor
) : ScheduledTask {

    private val uploadTask = UploadTask(
        executor,
        storage,
        dataUploader,
        contextProvider,
        networkInfoProvider,
        systemInfoProvider,
        uploadFrequency
    )

    // region ScheduledTask

    override fun schedule() {
        // The first run waits the task's starting delay, five times the configured frequency
        // delay.
        ExecutorUtils.scheduleSafely(
            executor,
            "Data upload",
            uploadTask.currentDelay,
            TimeUnit.MILLISECONDS,
            uploadTask
        )
    }

    // endregion
}
