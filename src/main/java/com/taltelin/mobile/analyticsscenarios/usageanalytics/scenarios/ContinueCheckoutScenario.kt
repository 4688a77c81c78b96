/*
 * Holds one continue-checkout event as four untyped, optional values, which this class neither
 * types nor checks.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "continue checkout".
 */
data class ContinueCheckoutScenario(
    @JvmField val value0: Any? = null,
    @JvmField val value1: Any? = null,
    @JvmField val value2: Any? = null,
    @JvmField val value3: Any? = null
) : Scenario {
    // Fixed at 1.0.0 and outside data-class equality.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
