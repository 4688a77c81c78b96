/*
 * Records a cash-back deal view as a Scenario whose only required value is the coupon list, which
 * may be empty or hold nulls.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "view cash back deal".
 */
data class ViewCashBackDealScenario(
    @JvmField val pageName: Any? = null,
    @JvmField val viewCashBackDealComponentName: Any? = null,
    @JvmField val category: Any? = null,
    @JvmField val coupon: List<Any?>
) : Scenario {
    // Not compared by equals.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
