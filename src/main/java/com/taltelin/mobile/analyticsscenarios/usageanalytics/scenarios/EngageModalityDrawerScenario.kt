/*
 * Holds one modality-drawer engagement event. The page, the component, numberOfModalities and the
 * product list are required, while itemIndex and the untyped engagementActivity default to null.
 * Defaulted parameters sit between required ones, so Kotlin callers usually pass arguments by
 * name.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "engage modality drawer".
 */
data class EngageModalityDrawerScenario(
    @JvmField val page: AnalyticsPageName,
    @JvmField val component: ComponentName,
    @JvmField val itemIndex: Int? = null,
    @JvmField val engagementActivity: Any? = null,
    @JvmField val numberOfModalities: Int,
    @JvmField val product: List<Any?>
) : Scenario {
    // Left out of equals and copy.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
