/*
 * Holds the code and reason of one underlying cause of an error.
 */
package com.taltelin.mobile.weeklyads.model.circulars

data class ShoppableWeeklyAdsErrorRootCause(
    val code: String,
    val reason: String
)
