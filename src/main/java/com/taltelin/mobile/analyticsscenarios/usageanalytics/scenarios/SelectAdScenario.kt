/*
 * Records a tap on an ad; page, index, flyer id and ad name are all required, with no defaults.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "select ad".
 */
data class SelectAdScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val itemIndex: Int,
    @JvmField val flyerId: String,
    @JvmField val nameOfAd: String
) : Scenario {
    // The same schema version for all, excluded from equals and hashCode.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
