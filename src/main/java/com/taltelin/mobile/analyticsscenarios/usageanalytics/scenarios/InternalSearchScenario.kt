/*
 * Records a search event in which componentName, analyticsPageName and searchType are required and
 * the rest default to null. Without @JvmOverloads, Java callers see only the full nine-argument
 * constructor, while Kotlin callers skip the defaults by naming searchType.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "internal search".
 */
data class InternalSearchScenario(
    @JvmField val componentName: InternalSearchComponent,
    @JvmField val analyticsPageName: AnalyticsPageName,
    @JvmField val numberOfInStoreOnly: Int? = null,
    @JvmField val previousSearchTerm: String? = null,
    @JvmField val value4: Any? = null,
    @JvmField val searchType: InternalSearchType,
    @JvmField val value6: Any? = null,
    @JvmField val value7: Any? = null,
    @JvmField val value8: Any? = null
) : Scenario {
    // A shared version, excluded from equality.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
