/*
 * Supplies a factory that builds sign-in-start analytics data for the My Prescriptions component
 * on the guest status tracker page, marked as protected health information.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.SignInStart
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The component goes in as ComponentName.MyPrescriptions.value rather than as the ComponentName
 * itself.
 */
internal val GuestSignInStartEventDataFacet: () -> ScenarioData =
    {
        SignInStart(
            componentSource = ComponentName.MyPrescriptions.value,
            pageName = AppPageName.GuestStatusTracker,
            dataClassification = SignInStart.DataClassification.ProtectedHealthInformation
        )
    }
