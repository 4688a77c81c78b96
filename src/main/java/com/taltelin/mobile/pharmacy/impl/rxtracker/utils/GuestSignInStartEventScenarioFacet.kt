/*
 * Supplies a factory that builds the sign-in-start scenario for the My Prescriptions component on
 * the Rx guest status tracker page.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartScenario

/**
 * This uses the same page and component as GuestSignInStartEventDataFacet, but it passes the
 * ComponentName type directly and sets no data classification.
 */
internal val GuestSignInStartEventScenarioFacet: () -> Scenario =
    {
        SignInStartScenario(
            pageName = AnalyticsPageName.Rx.GuestStatusTracker,
            componentName = ComponentName.MyPrescriptions
        )
    }
