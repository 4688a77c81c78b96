package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.SubmitDob
import com.taltelin.analytics.values.AppPageName

/**
 * Builds the analytics scenario data for submission of DOB
 * during rx guest status tracking flow
 */
val SubmitDOBEventScenarioData: () -> ScenarioData = {
    SubmitDob(
        SubmitDob.ComponentName.GuestStatusTracker,
        AppPageName.GuestStatusTracker,
        SubmitDob.DataClassification.ProtectedHealthInformation
    )
}
