// Stand-in for the Datadog Android SDK's NetworkInfoProvider (under the app's renamed package
// networkinfo): Datadog is not served here.
package networkinfo

import model.NetworkInfo

interface NetworkInfoProvider {
    fun getLatestNetworkInfo(): NetworkInfo
}
