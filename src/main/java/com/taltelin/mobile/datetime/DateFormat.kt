package com.taltelin.mobile.datetime

/**
 * Used to specify the format to use when parsing date objects to Strings and vise-versa.
 */
object DateFormat {
    // 2018-07-15 20:31
    const val DATETIME_FORMAT = "yyyy-MM-dd HH:mm"

    // yyyy-MM-dd
    const val NORMAL_COLON_DATE_FORMAT = "yyyy-MM-dd"

    // MM/dd/yyyy
    const val NORMAL_DATE_FORMAT = "MM/dd/yyyy"

    /**
     * The dot is literal, so every abbreviated month gets one, e.g. "May. 31".
     */
    const val DATE_ONLY_WITHOUT_YEAR = "MMM. d"

    /**
     * e.g. "May 31, 2019".
     */
    const val DATE_ONLY_WITH_YEAR = "MMM d, yyyy"

    const val FORMAT_YEAR = "yyyy"
}
