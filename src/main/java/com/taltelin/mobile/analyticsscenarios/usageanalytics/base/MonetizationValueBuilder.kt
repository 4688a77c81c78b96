/*
 * Labels kinds of monetization with a fixed string, and each kind carries its own values.
 * Scenario.attributeOf reports an instance only by that label, read through the public getValue of
 * value, and not by its subclass fields.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The monetization value builder values of legacy usage analytics.
 */
sealed class MonetizationValueBuilder(val value: String) {
    override fun toString(): String = value.toString()

    class CashBackDealEspotMonetization(val value0: Boolean, val value1: Any? = null) : MonetizationValueBuilder("cash back deal espot monetization")

    class EspotMonetization(val id: Any? = null, val impressionId: Any? = null, val espotID: Any? = null, val impressionID: Any? = null) : MonetizationValueBuilder("espot monetization")

    // viewStatus has no default, so a caller that skips id, name or impressionId must pass it by
    // name.
    class MAGIMonetization(val id: Any? = null, val name: Any? = null, val impressionId: Any? = null, val viewStatus: AnalyticsObject.ViewStatus) : MonetizationValueBuilder("magi monetization")
}
