/*
 * Holds one continue-flow event. All five fields default to null, so a caller sets the page, the
 * component, usesModal, noOfRx and isHelp only where they apply.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "continue flow".
 */
data class ContinueFlowScenario(
    @JvmField val pageName: AnalyticsPageName? = null,
    @JvmField val componentName: ContinueFlowComponentName? = null,
    @JvmField val usesModal: Boolean? = null,
    @JvmField val noOfRx: Int? = null,
    @JvmField val isHelp: Boolean? = null
) : Scenario {
    // Not a constructor field, so copy and equals ignore it.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
