// Stand-in for the Datadog Android SDK's DatadogContext (under the app's renamed package context):
// Datadog is not served here. Only the environment name the span serializer reads.
package context

class DatadogContext(val env: String)
