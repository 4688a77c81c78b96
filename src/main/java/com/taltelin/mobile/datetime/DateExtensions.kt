package com.taltelin.mobile.datetime

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Returns Today, Tomorrow or the day of the week.
 *
 * e.g. Tomorrow
 * e.g. Sunday
 */
val Date.todayTomorrowDayOfWeek: String
        get() {
            // Day resolution makes any time within the current day read as today, whatever the
            // hour.
            val relativeTime = DateUtils.getRelativeTimeSpanString(
                    time,
                    System.currentTimeMillis(),
                    DateUtils.DAY_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_WEEKDAY
            )

            // Only the English "Today" and "Tomorrow" are kept as they come; any other result,
            // including another locale's wording, falls back to the full US weekday name, e.g.
            // "Sunday".
            return if (relativeTime == "Today" || relativeTime == "Tomorrow") {
                relativeTime as String
            } else {
                SimpleDateFormat("EEEE", Locale.US).format(this)
            }
        }

/**
 * e.g. MM/dd/yyyy
 */
fun Date.formatWithNormalDisplay(): String {
    // set date format
    val format = SimpleDateFormat(DateFormat.NORMAL_DATE_FORMAT, Locale.US)
    return format.format(this)
}

/**
 * e.g. May 2019
 */
val Date.dateInMonthYearFormat: String
    get() {
        val yearFormat = SimpleDateFormat(DateFormat.FORMAT_YEAR, Locale.US)
        val month = DateTimeUtil.getMonthFromDate(this)

        return month + " " + yearFormat.format(this)
    }

/**
 * Returns the current date
 */
fun currentDate(): Date {
    return Calendar.getInstance().time
}

/**
 * Returns the previous month.
 */
val previousMonth: Date
    get() {
        val calendar = Calendar.getInstance()
        // Calendar.add clamps the day to the shorter month, so on Mar 31 this gives Feb 28 or 29.
        calendar.add(Calendar.MONTH, -1)
        return calendar.time
    }

/**
 * Returns the last day of the month after this date
 */
val Date.lastDayOfNextMonth: Date
    get() {
        val oCalendar = Calendar.getInstance()
        oCalendar.time = this

        oCalendar.add(Calendar.MONTH, 1)
        // After moving a month ahead, the day jumps to that month's last day while the time of day
        // stays; e.g. Jan 15 2019 becomes Feb 28 2019, and Jan 31 2020 becomes Feb 29 2020.
        oCalendar.set(Calendar.DATE, oCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))

        return oCalendar.time
    }

/**
 * Returns the date without the year.
 *
 * e.g. MMM. d
 * May. 31
 */
val Date.dateWithoutYear: String
    get() {
        val simpleDateFormat = SimpleDateFormat(DateFormat.DATE_ONLY_WITHOUT_YEAR, Locale.US)
        return simpleDateFormat.format(this)
    }
