/*
 * Supplies a factory that builds the start-navigate scenario for the Rx Delivery Eligibility usage
 * of the Delivery component on the prescription status page, flagged as not leaving the app.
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
 * The page is converted through analyticsPageName, and the labels are wrapped as Custom values.
 * They must stay identical to the strings in RxDeliveryEligibilityStartNavigateEventDataFacet for
 * both events to report the same values.
 */
internal val RxDeliveryEligibilityStartNavigateEventScenarioFacet: () -> Scenario =
    {
        StartNavigateScenario(
            pageName = AppPageName.MyprescriptionsViewPrescriptionStatus.analyticsPageName,
            componentName = ComponentName.Custom("Delivery"),
            usageContext = UsageContext.Custom("Rx Delivery Eligibility"),
            exitApp = StartNavigateExitApp.IsNotLeavingApp
        )
    }
