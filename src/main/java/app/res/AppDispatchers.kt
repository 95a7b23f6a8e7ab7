package app.res

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers handed to view models, so that their blocking work runs on io.
 */
class AppDispatchers {
    fun io(): CoroutineDispatcher = Dispatchers.IO
}
