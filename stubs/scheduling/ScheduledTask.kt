// Stand-in for the Datadog Android SDK's scheduled task type (under the app's renamed package
// scheduling): Datadog is not served here.
package scheduling

interface ScheduledTask {
    fun schedule()
}
