// Stand-in for the Datadog Android SDK's NetworkInfo (under the app's renamed package model):
// Datadog is not served here. Only whether the device is connected.
package model

data class NetworkInfo(val connectionType: ConnectionType) {
    enum class ConnectionType { NETWORK_NOT_CONNECTED, NETWORK_OTHER }
}
