/*
 * Describes a filter-items event where only componentName is required; pageName, filters,
 * transformFiltersFacet and name are optional. filters and transformFiltersFacet accept any
 * object, since nothing here checks their type.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "filter items".
 */
data class FilterItemsScenario(
    @JvmField val pageName: AnalyticsPageName? = null,
    @JvmField val componentName: ComponentName,
    @JvmField val filters: Any? = null,
    @JvmField val transformFiltersFacet: Any? = null,
    @JvmField val name: AnalyticsPageName? = null
) : Scenario {
    // Every instance has the same version, and it is excluded from equals and copy.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
