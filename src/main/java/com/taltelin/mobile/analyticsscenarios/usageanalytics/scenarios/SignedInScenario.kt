/*
 * Describes a completed sign-in as a Scenario. value3, pageName and componentName are required,
 * and the other five fields default to null and accept any value. With no @JvmOverloads, Java
 * callers must pass all eight arguments.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "signed in".
 */
data class SignedInScenario(
    @JvmField val value0: Any? = null,
    @JvmField val value1: Any? = null,
    @JvmField val value2: Any? = null,
    @JvmField val value3: Boolean,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ComponentName,
    @JvmField val authenticationMethod: Any? = null,
    @JvmField val biometricType: Any? = null
) : Scenario {
    // Fixed at 1.0.0 and excluded from data class equality.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
