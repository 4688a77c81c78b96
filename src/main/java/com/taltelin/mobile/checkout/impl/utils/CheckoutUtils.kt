package com.taltelin.mobile.checkout.impl.utils

import com.taltelin.mobile.datetime.todayTomorrowDayOfWeek

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.JvmStatic

object CheckoutUtils {
    private const val DATE_FORMAT = "yyyy-MM-dd"
    private const val FORMAT_TIME_MONTH = "MMM d"
    private const val ORDER_SUMMARY_FORMAT_TIME = "%s, %s %s - %s"
    private const val WITHIN = "Within"

    @JvmStatic
    private fun formatTime(
        date: String,
        beginTime: String,
        endTime: String,
        monthFormat: String,
        format: String
    ): String? {
        // New formatters are built per call because SimpleDateFormat instances are not thread-safe
        // to share.
        val dateFormat = SimpleDateFormat(monthFormat, Locale.US)
        val formatter = SimpleDateFormat(DATE_FORMAT, Locale.US)
        val providedDate = formatter.parse(date)
        return providedDate?.let {
            var output = dateFormat.format(providedDate)
            val firstSpaceIndex = output.split(" ")
            // "MMM d" gives text like "Mar 5", which splits into "Mar" and "5" and becomes "Mar
            // 5,". Locale.US keeps the single-space English form that this split relies on.
            output = "${firstSpaceIndex[0]} ${firstSpaceIndex[1]}," // adds comma

            val dayOfWeek = providedDate.todayTomorrowDayOfWeek
            // The result looks like "<day>, Mar 5, 9:00 - 11:00", where the day comes from
            // todayTomorrowDayOfWeek.
            String.format(format, dayOfWeek, output, beginTime, endTime)
        }
    }

    /**
     * This method formats the order summary slot time. For a time slot, it will return the format
     * %day_of_week, %month %day_of_month, %time_window_begin - %time_window_end
     *
     * For immediate delivery, the provided hour count will be used in the format
     * %day_of_week, %month %day_of_month, Within %num hour(s)
     */
    fun formatTimeForOrderSummary(
        timeSlotDate: String,
        immediateHour: Int?,
        timeSlotBeginTime: String?,
        timeSlotEndTime: String?
    ): String? {
        return try {
            // An immediate hour wins over any begin and end times passed with it.
            if (immediateHour != null) {
                // Zero and one both read "hour"; only counts above one get "hours".
                val hourOrHours = if (immediateHour > 1) "hours" else "hour"
                formatTimeForOrderSummaryDelivery(
                    timeSlotDate,
                    "$WITHIN $immediateHour $hourOrHours"
                )
            } else if (timeSlotBeginTime != null && timeSlotEndTime != null) {
                formatTime(
                    timeSlotDate,
                    timeSlotBeginTime,
                    timeSlotEndTime,
                    FORMAT_TIME_MONTH,
                    ORDER_SUMMARY_FORMAT_TIME
                )
            } else {
                null
            }
        } catch (e: ParseException) {
            // An unparseable timeSlotDate yields null instead of throwing.
            null
        }
    }

    private fun formatTimeForOrderSummaryDelivery(
        timeSlotDate: String,
        timeSlotBeginTime: String
    ): String? {
        val dateFormat = SimpleDateFormat(FORMAT_TIME_MONTH, Locale.US)
        val formatter = SimpleDateFormat(DATE_FORMAT, Locale.US)
        val providedDate = formatter.parse(timeSlotDate)

        return providedDate?.let {
            val dayOfWeek = providedDate.todayTomorrowDayOfWeek
            var output = dateFormat.format(providedDate)
            val firstSpaceIndex = output.split(" ") // split monthFormat(MMM d)
            // This keeps a trailing space because the window text is appended directly, e.g. "Mar
            // 5, Within 2 hours".
            output = "${firstSpaceIndex[0]} ${firstSpaceIndex[1]}, " // adds comma

            "$dayOfWeek, $output$timeSlotBeginTime"
        }
    }
}
