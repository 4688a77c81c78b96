/*
 * Plain DailyHours entries without per-day schemas, plus the closed message.
 */
package com.taltelin.mobile.communications.domain

data class CustomerServiceHoursResult(
    val dailyHours: List<DailyHours>,
    val closedMessage: String
)
