package identity

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Holder for simpleDateFormat as it's not thread safe.
 */
class DateFormatHolder private constructor() {
    companion object {
        /**
         * Returns a new formatter per call because SimpleDateFormat is not thread safe; GMT keeps
         * the day fixed across device time zones.
         */
        @JvmStatic
        fun getDateFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }
}
