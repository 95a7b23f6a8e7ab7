/*
 * Keeps one shared Calendar that callers set from a Date or from year, month and day, then read or
 * format in the user's locale. A Date is set by splitting it into year, month and day strings in
 * the device time zone and turning them into Calendar fields. parseDate reads "yyyy-MM-dd" text
 * and falls back to the current time instead of throwing.
 */
package identity

import android.content.Context
import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal object DateUtils2 {

    /**
     * Readable anywhere but set only here; the setters change year, month and day only, so
     * time-of-day fields keep the values from first access.
     */
    var calendar: Calendar = Calendar.getInstance()
        private set
    /**
     * One formatter instance shared by every parseDate call.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE)

    /**
     * Calendar.MONTH is zero-based, so only the exact "MM" pattern is reduced by one: "03" becomes
     * 2, which is MARCH.
     */
    private fun getDatePart(date: Date, datePattern: String): Int {
        val value = DateFormat.format(datePattern, date).toString()
        return if (datePattern == "MM") {
            Integer.parseInt(value) - 1
        } else Integer.parseInt(value)
    }

    /**
     * Permet de formater la date dans le format de la locale de l'utilisateur
     */
    fun formatLocaleDate(context: Context): String = DateFormat.getDateFormat(context).format(calendar.time)

    /**
     * Sets calendar to a Date.
     */
    fun setDate(date: Date) {
        // The month part arrives already zero-based, matching what setYearMonthDay expects.
        setYearMonthDay(getDatePart(date, "yyyy"), getDatePart(date, "MM"), getDatePart(date, "dd"))
    }

    /**
     * An unparseable string returns the current date, so callers cannot tell bad input from today.
     */
    fun String.parseDate(): Date {
        return try {
            dateFormat.parse(this)
        } catch (pe: ParseException) {
            Date()
        }

    }

    /**
     * Sets calendar to year, month and day.
     */
    fun setYearMonthDay(year: Int, month: Int, day: Int) {
        // Calendar is lenient by default, so a day past the month's end rolls over: month 3
        // (April) with day 31 becomes the 1st of May.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
    }
}
