// Stand-in for the Datadog Android SDK's UploadFrequency (under the app's renamed package
// configuration): Datadog is not served here. The base delay between two upload runs.
package configuration

enum class UploadFrequency(private val delayMs: Long) {
    FREQUENT(500L),
    AVERAGE(2000L),
    RARE(5000L);

    fun getDelayMs(): Long = delayMs
}
