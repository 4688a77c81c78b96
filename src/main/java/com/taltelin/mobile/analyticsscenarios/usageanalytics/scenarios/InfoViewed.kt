package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The info viewed values of legacy usage analytics.
 */
sealed class InfoViewed(val value: String) {
    override fun toString(): String = value.toString()

    class OptupScorecard(val monthlyScore: Any? = null, val monthlyOrders: Any? = null) : InfoViewed("optup scorecard")
}
