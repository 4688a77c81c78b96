package com.taltelin.mobile.datetime

import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** The ordinal suffix of this date's day of month: "st", "nd", "rd" or "th" (11th to 13th take "th"). */
fun LocalDate.getDaySuffix(): String = when {
    dayOfMonth in 11..13 -> "th"
    dayOfMonth % 10 == 1 -> "st"
    dayOfMonth % 10 == 2 -> "nd"
    dayOfMonth % 10 == 3 -> "rd"
    else -> "th"
}

/** Formats with [formatter], whose pattern holds a quoted `%s%s` where the day and its suffix go. */
fun ZonedDateTime.formatWithDaySuffix(formatter: DateTimeFormatter): String =
    formatter.format(this).format(dayOfMonth, toLocalDate().getDaySuffix())
