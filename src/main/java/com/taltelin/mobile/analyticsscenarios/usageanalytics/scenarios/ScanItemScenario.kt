/*
 * Records a scanned item with its page, the ScanItemComponent that scanned it and the
 * AnalyticsObject.ItemType found. All three are required and have no defaults, so Java and Kotlin
 * callers pass each one.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "scan item".
 */
data class ScanItemScenario(
    @JvmField val page: AnalyticsPageName,
    @JvmField val componentName: ScanItemComponent,
    @JvmField val itemType: AnalyticsObject.ItemType
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
