package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Builds one kind of worker for MapWorkerFactory, which looks it up by the worker's class. */
interface ChildWorkerFactory {
  fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker
}
