/*
 * Records an add-a-script start with three required fields, which Scenario.parameters reads
 * together with version as public fields.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "add a script start".
 */
data class AddAScriptStartScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: AddAScriptStartComponent,
    @JvmField val patientType: AnalyticsObject.PatientType
) : Scenario {
    // Declared in the class body, so it is left out of equals, hashCode and copy but is still
    // reported.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
