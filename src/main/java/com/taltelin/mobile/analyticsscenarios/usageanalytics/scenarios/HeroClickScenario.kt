/*
 * Captures a hero-banner tap. Page, banner, usage context text and the banner's index are
 * required, while exitLink defaults to null when the tap leaves no link.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user taps a hero banner of a page.
 */
data class HeroClickScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: HeroClickComponentName,
    @JvmField val usageContext: String,
    @JvmField val itemIndex: Int,
    @JvmField val exitLink: String? = null
) : Scenario {
    /**
     * Fixed for all instances and left out of equality.
     */
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
