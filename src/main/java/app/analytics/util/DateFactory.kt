/*
 * Converts between date strings and Date or Calendar values for display and for API query ranges.
 * Each method builds its own SimpleDateFormat per call and reads calendar fields from
 * Calendar.getInstance() in the device's default time zone. Where no reference date is given,
 * methods compare against the current time. Most methods catch parse failures and fall back to an
 * empty string, 0, null or false; formatReadableDate and the year branch of getDateRangeFor can
 * throw to the caller.
 */
package app.analytics.util

import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFactory {

    /* ---------- Basic Date Helpers ---------- */
    fun formatDateShort(dateStr: String?): String {
        // Blank or null input returns "" before any parsing, and a parse error is logged at debug
        // level and also yields "". With an English default locale, "2024-03-05T10:00:00" becomes
        // "05 Mar 2024".
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        if (dateStr.isNullOrBlank()) return ""
        return try {
            val date = inputFormat.parse(dateStr)
            date?.let { outputFormat.format(it) } ?: ""
        } catch (e: java.lang.Exception) {
            Timber.tag("DateFactory").d(e)
            ""
        }
    }

    /**
     * Any fraction digits are ignored, e.g. "2024-03-05T10:00:00.123456789" gives "05 Mar,
     * 2024"; null or unparseable input throws to the caller.
     */
    fun formatReadableDate(sourceDate: String?): String {

        // Both patterns use Locale.US, so month abbreviations stay English whatever the device
        // language.
        val sourceFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val targetFormat =
            SimpleDateFormat("dd MMM, yyyy", Locale.US)
        return targetFormat.format(sourceFormat.parse(sourceDate)).trim()
    }

    fun currentDayName(): String {
        // Gives the full weekday name of today in the device locale, such as "Monday".
        val cal = Calendar.getInstance()
        return android.text.format.DateFormat.format("EEEE", cal).toString()
    }

    fun getDateRangeFor(year: String): Pair<String, String>? {
        // Maps a filter label to start and end timestamps. "Last 6 months" delegates, while "Last
        // 1 month" and "" give null. Any other label is parsed with toInt outside the try, so a
        // non-numeric label throws NumberFormatException. For example, "2023" gives
        // ("2023-01-01T00:00:00", "2023-12-31T23:59:59").
        when (year) {
            "Last 6 months" -> return lastSixMonthsRange()
            "Last 1 month" -> return null
            "" -> return null
        }
        // The start is January 1 at midnight.
        var cal = Calendar.getInstance().apply {
            set(Calendar.YEAR, year.toInt())
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val start = cal.time

        // The end is the last moment of December 31.
        cal = Calendar.getInstance().apply {
            set(Calendar.YEAR, year.toInt())
            set(Calendar.MONTH, 11)
            set(Calendar.DAY_OF_MONTH, 31)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        val end = cal.time
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // The pattern has no milliseconds, so the 999 set on the end is dropped from the
            // string.
            val apiStart = inputFormat.format(start)
            val apiEnd = inputFormat.format(end)
            return Pair(apiStart, apiEnd)
        } catch (e: Exception) {
            Timber.tag("DateFactory").d(e)
            null
        }
    }

    private fun lastSixMonthsRange(): Pair<String, String>? {
        // Calendar.add moves back six calendar months and clamps the day, so running on Aug 31
        // gives a start on Feb 28 or 29, and the end is the current instant.
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -6)
        val start = cal.time
        val end = Date()
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val apiStart = inputFormat.format(start)
            val apiEnd = inputFormat.format(end)

            Pair(apiStart, apiEnd)
        } catch (e: Exception) {
            Timber.tag("DateFactory").d(e)
            null
        }
    }

    /* ---------- Time Difference Helpers ---------- */
    fun monthsBetween(
        dateStr: String?,
        pastDateFormat: String,
        currentDate: Date
    ): Int {
        if (dateStr.isNullOrBlank()) return 0
        return try {
            val sdf = SimpleDateFormat(pastDateFormat, Locale.getDefault())
            val parsedDate = sdf.parse(dateStr) ?: return 0

            val calTarget = Calendar.getInstance().apply { time = parsedDate }
            val calRef = Calendar.getInstance().apply { time = currentDate }

            // Counts month boundaries only and ignores the day, so Jan 31 against Feb 1 of the
            // same year gives 1, and a parsed date after currentDate gives a negative count.
            var months = (calRef.get(Calendar.YEAR) - calTarget.get(Calendar.YEAR)) * 12 +
                    (calRef.get(Calendar.MONTH) - calTarget.get(Calendar.MONTH))
            months
        } catch (e: Exception) {
            0
        }
    }

    fun weeksSince(dateStr: String?, pastDateFormat: String): Int {
        if (dateStr.isNullOrBlank()) return 0
        return try {
            val sdf = SimpleDateFormat(pastDateFormat, Locale.getDefault())
            val parsedDate = sdf.parse(dateStr) ?: return 0

            val calTarget = Calendar.getInstance().apply { time = parsedDate }
            val calRef = Calendar.getInstance().apply { time = Date() }

            // Traced: a parsed Jan 20 read on Mar 5 of the same year gives totalMonths 2 and
            // dayDiff -15. Then -15 / 7 truncates to -2, so weeks is 8 - 2 = 6.
            val totalMonths = (calRef.get(Calendar.YEAR) - calTarget.get(Calendar.YEAR)) * 12 +
                    (calRef.get(Calendar.MONTH) - calTarget.get(Calendar.MONTH))

            // approximate weeks as four per month
            val dayDiff =
                calRef.get(Calendar.DAY_OF_MONTH) - calTarget.get(Calendar.DAY_OF_MONTH)
            // dayDiff is a day count, so dividing by seven gives whole weeks, added to four per
            // month.
            val weeks = (dayDiff / 7 + totalMonths * 4).toInt()
            weeks
        } catch (e: Exception) {
            0
        }
    }

    fun isWithinRange(startDate: String?, endDate: String?): Boolean {
        if (startDate.isNullOrBlank() || endDate.isNullOrBlank()) return false
        return try {
            val now = Calendar.getInstance().time
            // This pattern expects a space between date and time, unlike the 'T' form used by the
            // other fixed patterns here. Both bounds are exclusive, so a now equal to start or end
            // gives false.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val start = sdf.parse(startDate)
            val end = sdf.parse(endDate)
            now.after(start) && now.before(end)
        } catch (e: Exception) {
            false
        }
    }

    fun parseYear(dateStr: String?, pastDateFormat: String): Int? {
        if (dateStr.isNullOrBlank()) return null
        return try {
            val sdf = SimpleDateFormat(pastDateFormat, Locale.getDefault())
            val date = sdf.parse(dateStr) ?: return null
            Calendar.getInstance().apply { time = date }.get(Calendar.YEAR)
        } catch (e: Exception) {
            null
        }
    }

    fun yearsSince(dateStr: String?, pastDateFormat: String): Int {
        if (dateStr.isNullOrBlank()) return 0
        return try {
            val sdf = SimpleDateFormat(pastDateFormat, Locale.getDefault())
            val parsedDate = sdf.parse(dateStr) ?: return 0
            val calTarget = Calendar.getInstance().apply { time = parsedDate }
            val calNow = Calendar.getInstance()
            // Subtracts year numbers only, so Dec 31, 2023 read on Jan 1, 2024 gives 1.
            calNow.get(Calendar.YEAR) - calTarget.get(Calendar.YEAR)
        } catch (e: Exception) {
            0
        }
    }

    fun yearOf(date: Date?): Int? {
        if (date == null) return null
        return try {
            val cal = Calendar.getInstance()
            cal.time = date
            cal.get(Calendar.YEAR)
        } catch (e: Exception) {
            null
        }
    }

}
