// Stand-in for the Datadog Android SDK's FeatureScope (under the app's renamed package
// app.network): Datadog is not served here. A registered feature's write context.
package app.network

import core.DatadogContext

interface FeatureScope {
    fun withWriteContext(callback: (DatadogContext, EventBatchWriter) -> Unit)
}
