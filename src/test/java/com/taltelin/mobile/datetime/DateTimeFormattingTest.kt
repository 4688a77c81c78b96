/*
 * Pins the text that DateTimeUtil and the date extension functions produce for ranges, month-year
 * and today/tomorrow labels. It also checks that parsing text that is not a date returns null.
 */
package com.taltelin.mobile.datetime

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate
import java.util.GregorianCalendar

class DateTimeFormattingTest {

    @Test
    fun datesReadAsTheScreensShowThem() {
        // GregorianCalendar counts months from 0, so 4 is May and 5 is June: the range runs from
        // 31 May to 6 June 2019.
        val start = GregorianCalendar(2019, 4, 31).time
        val end = GregorianCalendar(2019, 5, 6).time
        assertEquals("May. 31 - Jun. 6", DateTimeUtil.formatDateRange(start, end))
        assertEquals("May 2019", start.dateInMonthYearFormat)

        val today = LocalDate.of(2019, 5, 31)
        // The argument is the reference day: the same date reads Today, the next day Tomorrow, and
        // two days on the short month and day.
        assertEquals("Today", today.formatTodayTomorrowShortMonthDay(today))
        assertEquals("Tomorrow", today.plusDays(1).formatTodayTomorrowShortMonthDay(today))
        assertEquals("Jun 2", today.plusDays(2).formatTodayTomorrowShortMonthDay(today))
    }

    @Test
    fun textThatIsNoDateGivesNull() {
        assertNull(DateTimeUtil.convertStringToDate("soon", DateFormat.DATETIME_FORMAT))
        assertNull(parseCreationDateStringToYearMonthDay("soon"))
        // A plain yyyy-MM-dd string parses, and toLocalDate gives back the same calendar day.
        assertEquals(LocalDate.of(2019, 5, 31), parseCreationDateStringToYearMonthDay("2019-05-31")?.toLocalDate())
    }
}
