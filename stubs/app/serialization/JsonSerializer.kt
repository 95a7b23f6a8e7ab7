// Stand-in for the Datadog Android SDK's Serializer (under the app's renamed package
// app.serialization): Datadog is not served here. The same type as serialization.JsonSerializer.
package app.serialization

typealias JsonSerializer = serialization.JsonSerializer
