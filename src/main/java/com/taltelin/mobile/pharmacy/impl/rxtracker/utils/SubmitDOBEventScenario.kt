package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitDOBScenario

/**
 * Builds the analytics scenario for submission of DOB
 * during rx guest status tracking flow
 */
val SubmitDOBEventScenario: () -> Scenario = {
    SubmitDOBScenario(
        AnalyticsPageName.Rx.GuestStatusTracker,
        SubmitDOBScenario.SubmitDOBComponentName.GuestStatusTracker
    )
}
