/*
 * Records a DOB submission as a Scenario whose component type is nested inside it, so callers
 * write SubmitDOBScenario.SubmitDOBComponentName.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "submit dob".
 */
data class SubmitDOBScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: SubmitDOBScenario.SubmitDOBComponentName
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")

    // Wraps plain strings instead of a ComponentName, so toString returns the literal text
    // directly.
    sealed class SubmitDOBComponentName(val value: String) {
        override fun toString(): String = value

        // A different type from StoreSearchComponentName.CheckoutStep1, so the two never compare
        // equal.
        object CheckoutStep1 : SubmitDOBComponentName("checkout step 1")

        object GuestStatusTracker : SubmitDOBComponentName("guest status tracker")
    }
}
