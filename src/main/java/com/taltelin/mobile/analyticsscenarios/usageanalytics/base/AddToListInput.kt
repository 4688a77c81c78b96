package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The add to list input values of legacy usage analytics.
 */
sealed class AddToListInput(val value: String) {
    override fun toString(): String = value.toString()

    class WeeklyAd(val categoryIds: List<Any?>, val categoryNames: List<Any?>) : AddToListInput("weekly ad")

    object Freeform : AddToListInput("freeform")
}
