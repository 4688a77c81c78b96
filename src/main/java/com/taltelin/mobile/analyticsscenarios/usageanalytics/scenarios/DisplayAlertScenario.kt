/*
 * Holds one display-alert event with six optional fields. screenName and componentName both take a
 * ComponentName. buttonText and alertMessage share DisplayAlertMessage, whose only case, Message,
 * prints the text it was given.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "display alert".
 */
data class DisplayAlertScenario(
    @JvmField val screenName: ComponentName? = null,
    @JvmField val pageName: AnalyticsPageName? = null,
    @JvmField val buttonText: DisplayAlertMessage? = null,
    @JvmField val alertMessage: DisplayAlertMessage? = null,
    @JvmField val alertType: AnalyticsObject.AlertType? = null,
    @JvmField val componentName: ComponentName? = null
) : Scenario {
    // Outside the constructor, so copy keeps 1.0.0 and equality ignores it.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
