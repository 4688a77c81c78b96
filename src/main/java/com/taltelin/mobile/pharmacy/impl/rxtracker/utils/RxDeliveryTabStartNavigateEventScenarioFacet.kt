/*
 * Supplies a factory that builds the start-navigate scenario for the Rx Delivery usage of the
 * Delivery component on the Rx Delivery status page, flagged as not leaving the app.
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
 * The page is the Rx Delivery status AppPageName converted through analyticsPageName, and the
 * labels are wrapped as Custom values. These must match RxDeliveryTabStartNavigateEventDataFacet
 * for both events to report the same values.
 */
internal val RxDeliveryTabStartNavigateEventScenarioFacet: () -> Scenario =
    {
        StartNavigateScenario(
            pageName =
            AppPageName.MyprescriptionsViewPrescriptionStatusRxDelivery.analyticsPageName,
            componentName = ComponentName.Custom("Delivery"),
            usageContext = UsageContext.Custom("Rx Delivery"),
            exitApp = StartNavigateExitApp.IsNotLeavingApp
        )
    }
