/*
 * Holds one complete-flow event. All five fields are optional and null by default, so the page,
 * the component, forceComplete, noOfRx and the payment method are set only when known.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "complete flow".
 */
data class CompleteFlowScenario(
    @JvmField val pageName: AnalyticsPageName? = null,
    @JvmField val componentName: CompleteFlowComponent? = null,
    @JvmField val forceComplete: Boolean? = null,
    @JvmField val noOfRx: Int? = null,
    @JvmField val paymentMethod: AnalyticsObject.PaymentMethod? = null
) : Scenario {
    // Body property, so it does not enter equals, hashCode or copy.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
