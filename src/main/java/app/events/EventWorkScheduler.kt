/*
 * Schedules EventWorker through WorkManager, either once on demand or on a repeating schedule.
 * Each kind is unique work named after an UploadType constant, and KEEP leaves an already queued
 * request of that name in place, so repeated calls do not stack duplicates.
 */
package app.events

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.algolia.instantsearch.insights.event.EventWorker
import java.util.concurrent.TimeUnit

internal class EventWorkScheduler(private val context: Context) : BaseView {

    /**
     * The constant names are used as unique work names, so renaming one makes WorkManager treat it
     * as separate work.
     */
    enum class UploadType {
        PeriodicUpload,
        OneTimeUpload;
    }

    override fun enqueueOneTimeUpload() {
        val workRequest =
            OneTimeWorkRequest.Builder(EventWorker::class.java).apply {
                // If the worker asks for a retry, the delay starts at 10 seconds and doubles on
                // each attempt.
                setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10L,
                    TimeUnit.SECONDS
                )
            }.build()
        WorkManager.getInstance(context).beginUniqueWork(
            UploadType.OneTimeUpload.name,
            ExistingWorkPolicy.KEEP,
            workRequest
        ).enqueue()
    }

    override fun enqueuePeriodicUpload() {
        // Runs once in every 15-minute period, inside the final 5-minute flex window of that
        // period.
        val workRequest =
            PeriodicWorkRequest.Builder(
                EventWorker::class.java,
                15,
                TimeUnit.MINUTES,
                5,
                TimeUnit.MINUTES
            ).build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            UploadType.PeriodicUpload.name,
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }
}
