/*
 * Describes an error reply with a code, reason, timestamp and root causes.
 */
package com.taltelin.mobile.weeklyads.model.circulars

data class ShoppableWeeklyAdsError(
    val code: String,
    val reason: String,
    val dateTime: ShoppableWeeklyAdsErrorDateTime,
    val rootCauses: List<ShoppableWeeklyAdsErrorRootCause>
)
