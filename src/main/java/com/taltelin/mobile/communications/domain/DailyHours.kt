/*
 * One day's opening window, with day and times held as strings.
 */
package com.taltelin.mobile.communications.domain

data class DailyHours(
    val dayOfWeek: String,
    val startTime: String,
    val endTime: String
)
