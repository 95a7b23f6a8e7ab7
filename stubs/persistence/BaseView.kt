// Stand-in for the Datadog Android SDK's context-aware mapper (under the app's renamed package
// persistence): Datadog is not served here.
package persistence

import core.DatadogContext

interface BaseView<S, T> {
    fun map(datadogContext: DatadogContext, model: S): T
}
