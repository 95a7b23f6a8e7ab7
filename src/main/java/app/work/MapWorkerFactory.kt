/*
 * Builds workers by scanning the injected map for a class matching the requested worker name, then
 * asking that entry's provider for a child factory to build it. A null return covers no match, a
 * null child, and a child that throws IllegalArgumentException.
 */
package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Provider
import androidx.work.WorkerFactory

/** Worker factory that delegates to the child factory registered for the requested worker class. */
class MapWorkerFactory(
  private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {
  override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
    // Takes the first entry whose key is the named class or a subclass of it, in the map's
    // iteration order.
    val foundEntry =
      workerFactories
        .entries
        .firstOrNull { entry -> Class.forName(workerClassName).isAssignableFrom(entry.key) }
    val factoryProvider = foundEntry?.value ?: return null
    return try {
      val factory = factoryProvider.get()
      factory?.createWorker(appContext, workerParameters)
    } catch (e: IllegalArgumentException) {
      // Only IllegalArgumentException becomes null here; any other exception from the provider or
      // child propagates.
      null
    }
  }
}
