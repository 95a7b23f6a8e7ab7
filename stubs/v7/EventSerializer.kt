// Stand-in for the stories SDK's date format holder (the SDK is renamed to com.fentavio.peltedor, so
// no served artifact can satisfy it): the form of the dates its API sends, ISO 8601 in UTC.
package v7

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object EventSerializer {
    fun dateFormat(): DateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
}
