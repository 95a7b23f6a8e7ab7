// Stand-in for the Datadog Android SDK's Serializer (under the app's renamed package
// serialization): Datadog is not served here.
package serialization

interface JsonSerializer {
    fun serialize(model: Any): String?
}
