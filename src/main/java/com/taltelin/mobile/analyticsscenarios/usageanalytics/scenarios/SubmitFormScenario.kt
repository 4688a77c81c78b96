/*
 * Records a form submission as a Scenario with a required page and ComponentName. value2, amount,
 * giftCardCategory and value5 are optional. amount is kept as a String? while value5 is a Double?,
 * so any formatting of amount happens before construction.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "submit form".
 */
data class SubmitFormScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ComponentName,
    @JvmField val value2: AnalyticsObject.ReasonForComment? = null,
    @JvmField val amount: String? = null,
    @JvmField val giftCardCategory: String? = null,
    @JvmField val value5: Double? = null
) : Scenario {
    // Same for every instance and not compared by equals.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
