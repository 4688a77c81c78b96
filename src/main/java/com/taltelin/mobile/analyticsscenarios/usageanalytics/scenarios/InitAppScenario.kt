/*
 * Models a page-shown event: the required page, optional impressions pairing each seen component
 * with its shown text, and an optional AnalyticsObject.RxData. Both optional parts default to
 * null.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * A page is shown.
 */
data class InitAppScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val initAppImpressions: List<InitAppImpression>? = null,
    @JvmField val rxData: AnalyticsObject.RxData? = null
) : Scenario {
    /**
     * Because this is a body property, two values with equal page, impressions and rxData are
     * equal. A null impressions list and an empty one still compare unequal.
     */
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}

/**
 * A component seen on the page, with what it showed.
 */
data class InitAppImpression(
    @JvmField val componentName: ComponentName,
    @JvmField val value: String
)
