// Stand-in for the sign-in SDK's LoginConfig (the maker's SDK, not served here): the environment,
// locale and theme that SdkBuilder.initialize stored in SdkSettings.
package settings

import java.util.Locale
import options.Environment
import options.VitaminTheme
import sdk.core.SdkSettings

object LoginConfig {
    fun environment(): Environment = SdkSettings.environment

    fun locale(): Locale = SdkSettings.appLocale

    fun theme(): VitaminTheme = SdkSettings.vitaminTheme
}
