/*
 * Payload of the hours response: per-day schema-tagged entries plus a closed message.
 */
package com.taltelin.mobile.communications.domain

data class CustomerServiceHoursDataContract(
    val dailyHours: List<CustomerServiceDailyHour>,
    val closedMessage: String
)
