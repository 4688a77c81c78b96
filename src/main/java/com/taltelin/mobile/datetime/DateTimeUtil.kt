package com.taltelin.mobile.datetime

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Date helpers on [Date] and epoch milliseconds, in US English. */
object DateTimeUtil {

    /** How long a synced item stays fresh before the next sync, see [buildFutureDate]. */
    private val SYNC_INTERVAL_MS = TimeUnit.DAYS.toMillis(1)

    private const val MONTH_FORMAT = "MMMM"
    private const val ZULU_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    @JvmStatic
    fun getCurrentTimeInMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun getCurrentDate(): Date = Date(getCurrentTimeInMillis())

    /** The date one sync interval from now. */
    @JvmStatic
    fun buildFutureDate(): Date = Date(getCurrentTimeInMillis() + SYNC_INTERVAL_MS)

    /** The month's full name, e.g. "May". */
    @JvmStatic
    fun getMonthFromDate(date: Date): String = SimpleDateFormat(MONTH_FORMAT, Locale.US).format(date)

    /** The year, e.g. "2019". */
    @JvmStatic
    fun getYearFromDate(date: Date): String = SimpleDateFormat(DateFormat.FORMAT_YEAR, Locale.US).format(date)

    /** Parses [date] in [format]; null when it does not match. */
    @JvmStatic
    fun convertStringToDate(date: String, format: String): Date? = try {
        SimpleDateFormat(format, Locale.US).parse(date)
    } catch (e: ParseException) {
        null
    }

    /** Parses a UTC time such as "2019-05-31T20:31:00Z"; null when it does not match. */
    @JvmStatic
    fun convertZuluStringToDate(date: String): Date? = try {
        SimpleDateFormat(ZULU_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
    } catch (e: ParseException) {
        null
    }

    /** The last millisecond of [date]'s day. */
    @JvmStatic
    fun adjustToEndOfDay(date: Date): Date = Calendar.getInstance().run {
        time = date
        set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
        set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
        set(Calendar.MILLISECOND, getActualMaximum(Calendar.MILLISECOND))
        time
    }

    /** A range such as "May. 31 - Jun. 6", see [DateFormat.DATE_ONLY_WITHOUT_YEAR]. */
    @JvmStatic
    fun formatDateRange(startDate: Date?, endDate: Date?): String =
        "${startDate?.dateWithoutYear.orEmpty()} - ${endDate?.dateWithoutYear.orEmpty()}"
}
