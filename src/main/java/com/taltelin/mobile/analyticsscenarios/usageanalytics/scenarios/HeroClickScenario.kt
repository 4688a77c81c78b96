package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "hero click".
 */
data class HeroClickScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: Any? = null,
    @JvmField val usageContext: Any? = null,
    @JvmField val itemIndex: Int,
    @JvmField val exitLink: Any? = null
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
