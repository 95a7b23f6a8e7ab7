// Stand-in for the sign-in SDK's telemetry (the maker's SDK, not served here): it keeps the locale
// it is given; nothing is sent.
package telemetry

import android.content.Context
import java.util.Locale

object Telemetry {
    private var locale: Locale? = null

    fun initialize(context: Context) {}

    fun setLocale(locale: Locale) {
        this.locale = locale
    }
}
