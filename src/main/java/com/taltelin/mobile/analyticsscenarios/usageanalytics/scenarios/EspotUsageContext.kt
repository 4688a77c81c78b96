package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The espot usage context values of legacy usage analytics.
 */
sealed class EspotUsageContext(val value: String) {
    override fun toString(): String = value.toString()

    object StartMyCart : EspotUsageContext("start my cart")

    object StartMyList : EspotUsageContext("start my list")

    object EspotClick : EspotUsageContext("espot click")
}
