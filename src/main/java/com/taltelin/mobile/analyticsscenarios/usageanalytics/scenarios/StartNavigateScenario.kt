package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user starts to navigate from a component of a page, possibly out of the app.
 */
data class StartNavigateScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ComponentName,
    @JvmField val usageContext: UsageContext,
    @JvmField val exitApp: StartNavigateExitApp = StartNavigateExitApp.IsNotLeavingApp,
    @JvmField val itemIndex: Int? = null,
    @JvmField val myAction: UsageContext? = null
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}

/**
 * Whether a navigation leaves the app, and for which address.
 */
sealed class StartNavigateExitApp(val value: String) {
    override fun toString(): String = value

    class IsLeavingApp(val url: String) : StartNavigateExitApp("true")

    object IsNotLeavingApp : StartNavigateExitApp("false")
}
