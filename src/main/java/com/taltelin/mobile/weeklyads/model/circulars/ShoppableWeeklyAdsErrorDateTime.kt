/*
 * Pairs the timestamp text of an error with its time zone text.
 */
package com.taltelin.mobile.weeklyads.model.circulars

data class ShoppableWeeklyAdsErrorDateTime(
    val value: String,
    val timezone: String
)
