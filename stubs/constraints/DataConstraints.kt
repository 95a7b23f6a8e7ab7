// Stand-in for the Datadog Android SDK's DataConstraints (under the app's renamed package
// constraints): Datadog is not served here.
package constraints

interface DataConstraints {
    fun <T> sanitizeAttributes(attributes: Map<String, T>, keyPrefix: String? = null): Map<String, T>
}
