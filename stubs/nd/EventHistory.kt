// Stand-in for the sign-in SDK's event history (the maker's SDK, not served here): a debug record
// of its calls. Plain: it is never enabled and records nothing.
package nd

import kotlinx.coroutines.flow.MutableSharedFlow

class EventHistory {
    val isEnabled: Boolean = false

    fun createModule(
        eventTrackingEnabled: Boolean,
        apiTrackingEnabled: Boolean,
        eventTrackingQueueSize: Int,
        apiTrackingQueueSize: Int,
        blackForestActivityResultDispatcher: Function1<*, *>?
    ): MutableSharedFlow<*> = MutableSharedFlow<Any>()

    fun record(
        method: String,
        path: String,
        data: String?,
        requestHeaders: Map<String, String>,
        responseCode: Int,
        duration: Int,
        responseBody: String?,
        responseHeaders: Map<String, String>,
        trafficRequest: String?
    ) {}
}
