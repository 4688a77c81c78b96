/*
 * Supplies a factory that builds the create-account-start scenario for the My Prescriptions
 * component on the Rx guest status tracker page, using the Scenario types.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreateAccountStartScenario

/**
 * This matches the component and page of CreateAccountEventDataFacet, but no data classification
 * is passed here.
 */
internal val CreateAccountEventScenarioFacet: () -> Scenario =
    {
        CreateAccountStartScenario(
            component = ComponentName.MyPrescriptions,
            pageName = AnalyticsPageName.Rx.GuestStatusTracker
        )
    }
