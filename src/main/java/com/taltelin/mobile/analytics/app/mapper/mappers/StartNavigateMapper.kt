/*
 * Translates a StartNavigate event into a StartNavigateScenario for the base
 * BehavioralAnalyticsMapper. Free-form strings are wrapped in Custom types, and the optional
 * destination becomes an explicit leaving-the-app state.
 */
package com.taltelin.mobile.analytics.app.mapper.mappers

import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analytics.app.mapper.BehavioralAnalyticsMapper
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

object StartNavigateMapper : BehavioralAnalyticsMapper<StartNavigateScenario, StartNavigate>(
    scenarioClass = StartNavigateScenario::class,
    scenarioDataClass = StartNavigate::class
) {

    /**
     * A missing pageName throws NullPointerException. A non-null destination yields IsLeavingApp
     * carrying that value, and null yields IsNotLeavingApp. A null itemIndex or myAction stays
     * null rather than getting a default.
     */
    override fun StartNavigate.toV0(): StartNavigateScenario = StartNavigateScenario(
        pageName = pageName!!.getAnalyticsPageName(),
        componentName = ComponentName.Custom(componentName),
        usageContext = UsageContext.Custom(usageContext),
        exitApp = destination?.let { StartNavigateExitApp.IsLeavingApp(it) }
            ?: StartNavigateExitApp.IsNotLeavingApp,
        itemIndex = itemIndex?.toInt(),
        myAction = myAction?.let { UsageContext.Custom(it) }
    )
}
