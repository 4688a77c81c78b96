/*
 * Records items removed before continuing. totalCount is the only required argument and the other
 * twelve default to null. basketIdType and basketIDType are separate fields, each compared in
 * equality, so setting one leaves the other null.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "remove and continue".
 */
data class RemoveAndContinueScenario(
    @JvmField val value0: Any? = null,
    @JvmField val componentName: RemoveAndContinueComponent? = null,
    @JvmField val value2: Any? = null,
    @JvmField val value3: Any? = null,
    @JvmField val value4: Any? = null,
    @JvmField val totalCount: Int,
    @JvmField val value6: Any? = null,
    @JvmField val basketIdType: BasketIDType? = null,
    @JvmField val countOfItemsFallout: Any? = null,
    @JvmField val pageName: Any? = null,
    @JvmField val products: Any? = null,
    @JvmField val basketIDType: BasketIDType? = null,
    @JvmField val remainingCount: Any? = null
) : Scenario {
    // Not among the thirteen compared properties.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
