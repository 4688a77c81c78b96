/*
 * Records a flow start as a Scenario with a required page. The component and usesModal are
 * optional, and usesModal, a Boolean?, has three states: null, true or false.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "start flow".
 */
data class StartFlowScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: StartFlowComponent? = null,
    @JvmField val usesModal: Boolean? = null
) : Scenario {
    // Declared in the body, outside the data class's generated members.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
