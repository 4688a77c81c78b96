/*
 * Translates a ClickToCall event into a ClickToCallScenario for the base
 * BehavioralAnalyticsMapper, which receives both classes through its constructor.
 */
package com.taltelin.mobile.analytics.app.mapper.mappers

import com.taltelin.analytics.scenarios.ClickToCall
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analytics.app.mapper.BehavioralAnalyticsMapper
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario

object ClickToCallMapper :
    BehavioralAnalyticsMapper<ClickToCallScenario, ClickToCall>(
        scenarioClass = ClickToCallScenario::class,
        scenarioDataClass = ClickToCall::class
    ) {
    /**
     * The component name is wrapped in ComponentName.Custom, the page name is resolved through
     * getAnalyticsPageName, and the phone number is passed through unchanged.
     */
    override fun ClickToCall.toV0(): ClickToCallScenario =
        ClickToCallScenario(
            componentName = ComponentName.Custom(componentName),
            pageName = pageName.getAnalyticsPageName(),
            phoneNumber = phoneNumber
        )
}
