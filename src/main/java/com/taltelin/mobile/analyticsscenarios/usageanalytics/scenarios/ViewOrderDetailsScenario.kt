/*
 * Records one order details view as a Scenario. Only isChatEligible must be given. The numbered
 * fields are untyped and default to null, while page, component, fulfillment, order status and
 * package count are typed and optional. Passing isChatEligible alone needs a named argument, since
 * four defaulted parameters come before it.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "view order details".
 */
data class ViewOrderDetailsScenario(
    @JvmField val value0: Any? = null,
    @JvmField val value1: Any? = null,
    @JvmField val value2: Any? = null,
    @JvmField val value3: Any? = null,
    @JvmField val isChatEligible: Boolean,
    @JvmField val value5: Any? = null,
    @JvmField val intent: AnalyticsPageName? = null,
    @JvmField val componentName: ViewOrderDetailsComponent? = null,
    @JvmField val modalityType: ViewOrderDetailsFulfillment? = null,
    @JvmField val orderStatus: AnalyticsObject.OrderStatus? = null,
    @JvmField val packageCount: Int? = null
) : Scenario {
    // Schema version 1.0.0, not part of data class equality or copy.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
