// Stand-in for the Datadog Android SDK's DatadogContext (under the app's renamed package core):
// Datadog is not served here. A write context passes it through to mappers and serializers.
package core

class DatadogContext
