// Stand-in for the Datadog Android SDK's SystemInfoProvider and SystemInfo (under the app's
// renamed package systeminfo): Datadog is not served here. The battery state an upload waits on.
package systeminfo

interface SystemInfoProvider {
    fun getLatestSystemInfo(): SystemInfo
}

interface SystemInfo {
    fun isCharging(): Boolean

    fun isPowerSaveMode(): Boolean

    fun batteryLevel(): Int

    fun isLowBattery(): Boolean
}
