// Stand-in for the Datadog Android SDK's DataConstraintsImpl (under the app's renamed package
// constraints): Datadog is not served here. Entries with a blank key are dropped and at most 128
// attributes are kept, Datadog's documented attribute limit.
package constraints

class DataConstraintsImpl : DataConstraints {
    override fun <T> sanitizeAttributes(attributes: Map<String, T>, keyPrefix: String?): Map<String, T> =
        attributes.filterKeys { it.isNotBlank() }.entries.take(128).associate { it.key to it.value }
}
