/*
 * Marks whether an add-to-list came from a weekly ad. The positive case carries a circular id, a
 * circular item id and a view, all non-null.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The add to list weekly ad values of legacy usage analytics.
 */
sealed class AddToListWeeklyAd(val value: String) {
    // Prints only the marker text, never the ids.
    override fun toString(): String = value.toString()

    object IsNotFromWeeklyAd : AddToListWeeklyAd("is not from weekly ad")

    // Not a data class, so equals compares identity even when the ids match.
    class IsFromWeeklyAd(val circularId: String, val circularItemId: String, val weeklyAdView: AnalyticsObject.WeeklyAdView) : AddToListWeeklyAd("is from weekly ad")
}
