// Stand-in for the sign-in SDK's locale choice (shrunk name `tw.d_2` in the maker's code, the maker's
// SDK, not served here) that App passes to LoginSdk.initialize: no forced locale, so the SDK takes the device's.
package tw

import java.util.Locale

object LocaleChoice {
    fun locale(): Locale? = null
}
