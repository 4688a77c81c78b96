/*
 * Supplies a factory that builds create-account-start analytics data for the My Prescriptions
 * component on the guest status tracker page, marked as protected health information.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.CreateAccountStart
import com.taltelin.analytics.values.AppPageName

/**
 * Nothing is captured, so every call passes the same three fixed values.
 */
internal val CreateAccountEventDataFacet: () -> ScenarioData =
    {
        CreateAccountStart(
            component = CreateAccountStart.ComponentName.MyPrescriptions,
            pageName = AppPageName.GuestStatusTracker,
            dataClassification = CreateAccountStart.DataClassification.ProtectedHealthInformation
        )
    }
