package com.taltelin.mobile.datetime

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

private val shortMonthDay = DateTimeFormatter.ofPattern("MMM d", Locale.US)
private val longDate = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)
private val monthDayYear = DateTimeFormatter.ofPattern(DateFormat.NORMAL_DATE_FORMAT, Locale.US)
private val hourMinutesAmPm = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

/** e.g. "May 31". */
fun LocalDate.formatShortMonthDay(): String = format(shortMonthDay)

/** "Today", "Tomorrow", or else e.g. "May 31". */
fun LocalDate.formatTodayTomorrowShortMonthDay(today: LocalDate = LocalDate.now()): String = when (this) {
    today -> "Today"
    today.plusDays(1) -> "Tomorrow"
    else -> formatShortMonthDay()
}

/** e.g. "May 31, 2019". */
fun LocalDate.formatLong(): String = format(longDate)

/** e.g. "05/31/2019". */
fun ZonedDateTime.formatMonthDayYear(): String = format(monthDayYear)

/** e.g. "8:30 PM". */
fun LocalTime.formatHourMinutesAMPM(): String = format(hourMinutesAmPm)

/** Whether this moment falls on the current day in its own zone. */
fun ZonedDateTime.isToday(): Boolean = toLocalDate() == LocalDate.now(zone)

/** Whether this date is no more than [days] days before today. */
fun LocalDate.isWithinDaysAgo(days: Long, today: LocalDate = LocalDate.now()): Boolean =
    !isAfter(today) && !isBefore(today.minusDays(days))

/**
 * Parses an order's creation time, given either with an offset ("2019-05-31T20:31:00Z") or as a
 * plain date ("2019-05-31", taken at the start of the day here); null when it is neither.
 */
fun parseCreationDateStringToYearMonthDay(date: String?): ZonedDateTime? {
    if (date.isNullOrBlank()) return null
    return try {
        OffsetDateTime.parse(date).atZoneSameInstant(ZoneId.systemDefault())
    } catch (e: DateTimeParseException) {
        try {
            LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault())
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
