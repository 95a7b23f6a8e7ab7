/*
 * Process-wide mutable settings written by SdkBuilder. Its lateinit fields throw if they are read
 * before initialize sets them, and the timeouts start at their defaults.
 */
package sdk.core

import java.util.Locale
import options.Environment
import options.VitaminTheme

object SdkSettings {
    lateinit var appName: String
    lateinit var appId: String
    lateinit var environment: Environment
    var enabled: Boolean = false
    lateinit var appLocale: Locale
    lateinit var vitaminTheme: VitaminTheme

    var networkCallTimeout: Long = 45000
    var networkReadTimeout: Long = 10000
    var networkWriteTimeout: Long = 10000
    var networkConnectTimeout: Long = 10000
}
