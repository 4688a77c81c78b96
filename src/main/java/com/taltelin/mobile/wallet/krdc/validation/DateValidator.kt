package com.taltelin.mobile.wallet.krdc.validation

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Each call creates its own SimpleDateFormat because that class is not thread-safe. Non-lenient
 * parsing rejects dates like month 13 or day 32 instead of rolling them over.
 */
object DateValidator {

    const val PATTERN = "MM/dd/yyyy"
    private const val REQUEST_PATTERN = "yyyy-MM-dd"

    /** This method will return false if the date is in the future or cannot be parsed */
    fun isValidDate(date: String): Boolean {
        // A parsed date is midnight of that day, and this holds the current time. So today's date
        // is not after it and passes.
        val mCurrentDate: Calendar = Calendar.getInstance()

        val sdf = SimpleDateFormat(PATTERN, Locale.US)
        sdf.isLenient = false

        val tempDate = Calendar.getInstance()
        return try {
            tempDate.time = sdf.parse(date)
            !tempDate.after(mCurrentDate)
        } catch (e: ParseException) {
            false
        }
    }

    /** This method will parse a date string and validate that it's not before a Minimum Date
     * Use: DateValidator.isDateAboveMinimum(dateString)
     */
    fun isDateAboveMinimum(date: String, minimumDOB: String = "01/01/1900"): Boolean {
        val sdf = SimpleDateFormat(PATTERN, Locale.US)
        sdf.isLenient = false

        val mCurrentDate = Calendar.getInstance()
        val minimumDate = Calendar.getInstance()

        return try {
            // Both dates are parsed, and a parse failure of either gives false. A date equal to
            // the minimum passes.
            mCurrentDate.time = sdf.parse(date)
            minimumDate.time = sdf.parse(minimumDOB)

            !mCurrentDate.before(minimumDate)
        } catch (e: ParseException) {
            false
        }
    }

    /** This method will return true if the date is at least olderThan years before today
     * Use: DateValidator.isDateOlderThan(dateString, 18)
     */
    fun isDateOlderThan(date: String, olderThan: Int): Boolean {
        val eighteenYearsAgo: Calendar = Calendar.getInstance()

        val sdf = SimpleDateFormat(PATTERN, Locale.US)
        sdf.isLenient = false

        val tempDate = Calendar.getInstance()
        return try {
            tempDate.time = sdf.parse(date)
            // The cutoff keeps the current time of day. A birth date exactly olderThan years ago
            // parses to midnight, is not after the cutoff, and so passes.
            eighteenYearsAgo.add(Calendar.YEAR, -olderThan)
            !tempDate.after(eighteenYearsAgo)
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Turns MM/dd/yyyy into yyyy-MM-dd. Text that cannot be parsed throws ParseException to the
     * caller.
     */
    fun formatToRequestPattern(date: String): String {
        val requestPatternFormatter =  SimpleDateFormat(REQUEST_PATTERN, Locale.US)
        val patternFormatter = SimpleDateFormat(PATTERN, Locale.US)
        val dateOfBirth = patternFormatter.parse(date)
        return requestPatternFormatter.format(dateOfBirth)
    }
}
