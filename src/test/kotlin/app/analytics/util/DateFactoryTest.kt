/*
 * Checks DateFactory.getDateRangeFor. A year gives its first and last day, while empty text or
 * "Last 1 month" gives null, and other text throws NumberFormatException.
 */
package app.analytics.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order-history filter turns the chosen period into the range that the orders request carries. */
@RunWith(RobolectricTestRunner::class)
class DateFactoryTest {

    @Test
    fun yearFilterSpansThatYear() {
        val (start, end) = DateFactory.getDateRangeFor("2023")!!
        // Only the first ten characters are compared, so any time part of the range is ignored.
        assertEquals("2023-01-01", start.substring(0, 10))
        assertEquals("2023-12-31", end.substring(0, 10))
    }

    @Test
    fun lastMonthAndEmptyFiltersGiveNoRange() {
        assertNull(DateFactory.getDateRangeFor("Last 1 month"))
        assertNull(DateFactory.getDateRangeFor(""))
    }

    @Test(expected = NumberFormatException::class)
    fun otherTextIsRejected() {
        DateFactory.getDateRangeFor("Last year")
    }
}
