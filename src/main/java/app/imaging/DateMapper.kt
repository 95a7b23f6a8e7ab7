/*
 * Converts between Date and epoch-millisecond Long in both directions, passing null through
 * unchanged.
 */
package app.imaging

import java.util.Date

abstract class DateMapper {

    companion object {

        // Conversion: Date -> Long (timestamp)
        @JvmStatic
        fun toMillis(date: Date?): Long? {
            return date?.time
        }

        @JvmStatic
        fun toDate(timeInMillis: Long?): Date? {
            return timeInMillis?.let { Date(it) }
        }
    }
}
