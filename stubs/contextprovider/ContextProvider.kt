// Stand-in for the Datadog Android SDK's ContextProvider (under the app's renamed package
// contextprovider): Datadog is not served here. The context an upload is sent with.
package contextprovider

import context.DatadogContext

interface ContextProvider {
    fun getContext(): DatadogContext
}
