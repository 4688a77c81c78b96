/*
 * Holds a delivery slot as a zone id and a "start/end" string and derives the dates, times and
 * labels read from it. Every derived value goes through getStartAndEndDate, which splits and
 * parses value again on each call, so nothing parsed is cached and a malformed value throws from
 * any getter. The end is either a second UTC date/time or a "P" duration whose hour count is added
 * to the start. The properties at the end only forward to the functions under their own JVM getter
 * names.
 */
package com.taltelin.mobile.checkout.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * Suppresses Lint's API-level warning for the java.time types used throughout the class.
 */
@SuppressLint("NewApi")
@Parcelize
data class CheckoutDateTime (
    @Expose
    val timezone: String,

    @Expose
    val value: String
) : Parcelable {
    /**
     * Parses the start of the "start/end" [value] as UTC and converts it to [timezone].
     * The end is the start plus the immediate-delivery hours when the end part is a
     * "P" duration, otherwise the end part converted the same way.
     */
    fun getStartAndEndDate(): Pair<ZonedDateTime, ZonedDateTime> {
        val formatter = DateTimeFormatter.ofPattern(v3DateFormatPattern)
        val dateTimes = value.split("/")
        // The trailing "Z" is removed and the text read as a zone-less time pinned to UTC, so with
        // a zone five hours behind UTC a start of "…T18:00:00Z" becomes 13:00 local; fractional
        // seconds or any other trailing text make the parse throw.
        val startString = LocalDateTime.from(formatter.parse(dateTimes.first().removeSuffix("Z")))
        // ZoneId.of throws for a zone id it does not know, so timezone must be a valid region or
        // offset id.
        val startDate = startString
            .atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
            .withZoneSameInstant(ZoneId.of(timezone))
        // A "P" end part skips the second parse: "…T18:00:00Z/PT2H" gives an end two hours after
        // the start, in the same zone.
        val endDate = if (getHoursRemainingForDelivery() != null) {
            startDate.plusHours(getHoursRemainingForDelivery() ?: 0L)
        } else {
            // Without a "/" in value, first and last are the same string, so the end equals the
            // start.
            val endString = LocalDateTime.from(formatter.parse(dateTimes.last().removeSuffix("Z")))
            endString.atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
                .withZoneSameInstant(ZoneId.of(timezone))
        }
        return startDate to endDate
    }

    private fun hasImmediateHour(input: String): Boolean {
        return input.startsWith("P")
    }

    /**
     * Reads the single hour digit of a "P" duration at the end of [value], or null when the end is a date/time.
     */
    fun getHoursRemainingForDelivery(): Long? {
        val dateTimes = value.split("/")
        val endTimeHour = dateTimes.last()
        var hoursRemainingForDelivery: Long? = null
        if (hasImmediateHour(endTimeHour)) {
            // Only the one character at index 2 is read, so "PT2H" gives 2; an end part shorter
            // than three characters, or with a non-digit there, throws.
            hoursRemainingForDelivery = endTimeHour.substring(2, 3).toLong()
        }
        return hoursRemainingForDelivery
    }

    fun getTimeSlotDateFormat(): String {
        // Start date as yyyy-MM-dd in the slot's zone; the next two functions give start and end
        // as 24-hour HH:mm, such as 13:00 and 15:00.
        return getStartAndEndDate().first.format(DateTimeFormatter.ofPattern(timeSlotFormat))
    }

    fun getTimeSlotBeginTimeFormat(): String {
        return getStartAndEndDate().first.format(DateTimeFormatter.ofPattern(timeSlotTimeFormat))
    }

    fun getTimeSlotEndTimeFormat(): String {
        return getStartAndEndDate().second.format(DateTimeFormatter.ofPattern(timeSlotTimeFormat))
    }

    fun getCalendarStartTime(): Long {
        // Epoch milliseconds of the slot's instants, so timezone does not change them;
        // getUnixBeginTime gives seconds instead.
        return getStartAndEndDate().first.toInstant().toEpochMilli()
    }

    fun getCalendarEndTime(): Long {
        return getStartAndEndDate().second.toInstant().toEpochMilli()
    }

    /**
     * This just gets the date/time for display purposes
     */
    fun getTimeSlotBeginTimeDisplayFormat(): String {
        // Start without am/pm and end with it, both lowercased, such as "1:00" and "3:00 pm";
        // these two use the default locale for pattern and lowercasing, while getBeginTime and
        // getTimeDisplayText fix Locale.US.
        return getStartAndEndDate().first.format(
            DateTimeFormatter.ofPattern(
                timeSlotTimeStartDisplayFormat
            )
        ).lowercase()
    }

    /**
     * This just gets the date/time for display purposes
     */
    fun getTimeSlotEndTimeDisplayFormat(): String {
        return getStartAndEndDate().second.format(
            DateTimeFormatter.ofPattern(
                timeSlotTimeEndDisplayFormat
            )
        ).lowercase()
    }

    fun getMonthAndDay(): String {
        return "${getStartAndEndDate().first.month.getDisplayName(TextStyle.FULL, Locale.US)} ${
        getStartAndEndDate().first.dayOfMonth}"
    }

    fun getMonthDayAndYear(): String {
        val dateTime = getStartAndEndDate().first
        return "${dateTime.month.getDisplayName(TextStyle.FULL, Locale.US)} ${dateTime.dayOfMonth}, ${dateTime.year}"
    }

    fun getDayOfWeek(textStyle: TextStyle): String {
        return getStartAndEndDate().first.dayOfWeek.getDisplayName(textStyle, Locale.US)
    }

    fun getDayOfMonth(): String {
        return getStartAndEndDate().first.dayOfMonth.toString()
    }

    fun getAccessibilityDayText(): String {
        val dateTime = getStartAndEndDate().first
        return "${dateTime.month.getDisplayName(TextStyle.FULL, Locale.US)} ${dateTime.dayOfMonth}"
    }

    fun getUnixBeginTime(): Long {
        return getStartAndEndDate().first.toEpochSecond()
    }

    fun getBeginHour(): Int {
        return getStartAndEndDate().first.hour
    }

    fun getBeginTime(): String {
        // Same "h:mm a" pattern as the end display, but applied to the start, such as "1:00 pm".
        return getStartAndEndDate().first.format(
            DateTimeFormatter.ofPattern(timeSlotTimeEndDisplayFormat, Locale.US)
        ).lowercase(Locale.US)
    }

    fun isNextDay(): Boolean {
        // The start is moved to the device's zone, not timezone, and only month and day of month
        // are compared with tomorrow there; the year is not checked. isSameDay does the same
        // against today.
        val dayOfMonth = getStartAndEndDate().first.withZoneSameInstant(ZoneId.systemDefault()).dayOfMonth
        val month = getStartAndEndDate().first.withZoneSameInstant(ZoneId.systemDefault()).month

        val tomorrowTime = ZonedDateTime.now(ZoneId.systemDefault()).plusDays(1)

        return tomorrowTime.dayOfMonth == dayOfMonth && tomorrowTime.month == month
    }

    fun getTimeSlotExtendedDateFormat(): String {
        // The constant is fully qualified because inside the class the bare name
        // timeSlotDateFormat resolves to the property of that name, which holds the yyyy-MM-dd
        // text; this pattern gives weekday, full month and day.
        return getStartAndEndDate().first.format(
            DateTimeFormatter.ofPattern(com.taltelin.mobile.checkout.model.timeSlotDateFormat, Locale.US)
        )
    }

    fun analyticsText(): String {
        // Three fresh parses of value, joined as "yyyy-MM-dd, HH:mm, HH:mm".
        return "${getTimeSlotDateFormat()}, ${getTimeSlotBeginTimeFormat()}, ${getTimeSlotEndTimeFormat()}"
    }

    fun isSameDay(): Boolean {
        val dayOfMonth = getStartAndEndDate().first.withZoneSameInstant(ZoneId.systemDefault()).dayOfMonth
        val month = getStartAndEndDate().first.withZoneSameInstant(ZoneId.systemDefault()).month

        val tomorrowTime = ZonedDateTime.now(ZoneId.systemDefault())

        return tomorrowTime.dayOfMonth == dayOfMonth && tomorrowTime.month == month
    }

    fun getTimeDisplayText(): String {
        val ampmPattern = DateTimeFormatter.ofPattern(timeSlotTimeEndDisplayFormat, Locale.US)
        val shortAmPmPattern = DateTimeFormatter.ofPattern(amPmFormat, Locale.US)
        val (startDate, endDate) = getStartAndEndDate()

        // Start and end are compared by their am/pm marker only: in the same half the marker is
        // shown once, "1:00 - 3:00 pm", otherwise on both sides, "11:00 am - 1:00 pm".
        return if (startDate.format(shortAmPmPattern) == endDate.format(shortAmPmPattern)) {
            "${
            startDate.format(
                DateTimeFormatter.ofPattern(timeSlotTimeStartDisplayFormat, Locale.US)
            ).lowercase(Locale.US)
            } - ${endDate.format(ampmPattern).lowercase(Locale.US)}"
        } else {
            "${startDate.format(ampmPattern).lowercase(Locale.US)} - ${endDate.format(ampmPattern).lowercase(Locale.US)}"
        }
    }

    // The screens read the values above as properties, the form they had as Java getters.
    @get:JvmName("startAndEndDateValue") val startAndEndDate get() = getStartAndEndDate()
    /**
     * The renames are needed where a default getter would match a declared function, as
     * startAndEndDate would compile to getStartAndEndDate() and isNextDay to isNextDay(); each
     * read still re-parses value.
     */
    @get:JvmName("startDateValue") val startDate get() = getStartAndEndDate().first
    @get:JvmName("hoursRemainingForDeliveryValue")
    val hoursRemainingForDelivery get() = getHoursRemainingForDelivery()
    @get:JvmName("timeSlotDateFormatValue") val timeSlotDateFormat get() = getTimeSlotDateFormat()
    @get:JvmName("timeSlotBeginTimeFormatValue") val timeSlotBeginTimeFormat get() = getTimeSlotBeginTimeFormat()
    @get:JvmName("timeSlotEndTimeFormatValue") val timeSlotEndTimeFormat get() = getTimeSlotEndTimeFormat()
    @get:JvmName("calendarStartTimeValue") val calendarStartTime get() = getCalendarStartTime()
    @get:JvmName("calendarEndTimeValue") val calendarEndTime get() = getCalendarEndTime()
    @get:JvmName("timeSlotBeginTimeDisplayFormatValue")
    val timeSlotBeginTimeDisplayFormat get() = getTimeSlotBeginTimeDisplayFormat()
    @get:JvmName("timeSlotEndTimeDisplayFormatValue")
    val timeSlotEndTimeDisplayFormat get() = getTimeSlotEndTimeDisplayFormat()
    @get:JvmName("monthAndDayValue") val monthAndDay get() = getMonthAndDay()
    @get:JvmName("monthDayAndYearValue") val monthDayAndYear get() = getMonthDayAndYear()
    @get:JvmName("dayOfMonthValue") val dayOfMonth get() = getDayOfMonth()
    @get:JvmName("accessibilityDayTextValue") val accessibilityDayText get() = getAccessibilityDayText()
    @get:JvmName("unixBeginTimeValue") val unixBeginTime get() = getUnixBeginTime()
    @get:JvmName("beginHourValue") val beginHour get() = getBeginHour()
    @get:JvmName("beginTimeValue") val beginTime get() = getBeginTime()
    @get:JvmName("isNextDayValue") val isNextDay get() = isNextDay()
    @get:JvmName("timeSlotExtendedDateFormatValue")
    val timeSlotExtendedDateFormat get() = getTimeSlotExtendedDateFormat()
    @get:JvmName("isSameDayValue") val isSameDay get() = isSameDay()
    @get:JvmName("timeDisplayTextValue") val timeDisplayText get() = getTimeDisplayText()
}

private const val amPmFormat = "a"

private const val timeSlotDateFormat = "EEEE, MMMM d"

/**
 * Has no zone, offset or fraction field, so the trailing "Z" is stripped before parsing with it.
 */
const val v3DateFormatPattern = "yyyy-MM-dd'T'HH:mm:ss"

private const val timeSlotFormat = "yyyy-MM-dd"

private const val timeSlotTimeStartDisplayFormat = "h:mm"

private const val timeSlotTimeEndDisplayFormat = "h:mm a"

private const val timeSlotTimeFormat = "HH:mm"

private const val timeSlotTimeDisplayFormat = "h a"
