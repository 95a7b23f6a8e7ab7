// Stand-in for the sign-in SDK's locale choice (shrunk name `tw.d_2`, the maker's SDK, not served
// here) that App passes to LoginSdk.initialize: no forced locale, so the SDK takes the device's.
package tw

import java.util.Locale

object d_2 {
    fun a(): Locale? = null
}
