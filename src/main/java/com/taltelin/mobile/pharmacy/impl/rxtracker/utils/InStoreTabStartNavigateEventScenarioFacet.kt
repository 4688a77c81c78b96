/*
 * Supplies a factory that builds the start-navigate scenario for the "In Store Tab" usage of the
 * Delivery component on the prescription status page, flagged as not leaving the app.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

/**
 * The page is the AppPageName converted through analyticsPageName. The strings from
 * InStoreTabStartNavigateEventDataFacet are wrapped in Custom values, so the two stay aligned only
 * while these literals match.
 */
internal val InStoreTabStartNavigateEventScenarioFacet: () -> Scenario =
    {
        StartNavigateScenario(
            pageName = AppPageName.MyprescriptionsViewPrescriptionStatus.analyticsPageName,
            componentName = ComponentName.Custom("Delivery"),
            usageContext = UsageContext.Custom("In Store Tab"),
            exitApp = StartNavigateExitApp.IsNotLeavingApp
        )
    }
