// Stand-in for the Datadog Android SDK's CoreFeature (under the app's renamed package core):
// Datadog is not served here. Only the wait an upload run allows its batch (the SDK's network
// timeout, 45 s).
package core

class CoreFeature {
    companion object {
        fun getDefaultAwaitTimeoutMs(): Long = 45_000L
    }
}
