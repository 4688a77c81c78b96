package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.datetime.formatHourMinutesAMPM
import com.taltelin.mobile.datetime.formatShortMonthDay
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * When an order is handed off: its day and, when booked, the time slot ("Dec 15, 1:00 PM - 2:00 PM").
 */
data class OrderWindow(
    val date: LocalDate,
    val fromTime: LocalTime?,
    val endTime: LocalTime?,
    val dateTimeFrom: ZonedDateTime?,
    val dateTimeEnd: ZonedDateTime?
) {
    val beginTime: LocalTime? get() = fromTime

    /** The hours left before the window opens, when it has a start. */
    val orderLeadTime: Long? get() = dateTimeFrom?.let { java.time.Duration.between(ZonedDateTime.now(), it).toHours() }

    /** The day before the order's day: an order without a stated limit may be changed through it. */
    val dayBeforeWindowDate: LocalDate get() = date.minusDays(1)

    /** The slot's start in UTC, as the backend states it. */
    val zuluBeginDateTime: LocalDateTime?
        get() = dateTimeFrom?.withZoneSameInstant(ZoneOffset.UTC)?.toLocalDateTime()

    val windowDisplayText: String
        get() = listOfNotNull(
            date.formatShortMonthDay(),
            if (fromTime != null && endTime != null) {
                "${fromTime.formatHourMinutesAMPM()} - ${endTime.formatHourMinutesAMPM()}"
            } else {
                fromTime?.formatHourMinutesAMPM()
            }
        ).joinToString(", ")
}
