/*
 * Builds the typed start-navigate scenario for reviewing substitutions on the pending order
 * details page, for the order details component, with the user staying in the app.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

/**
 * Stateless, so each invoke creates a separate scenario object from the same values.
 */
internal object SubsReviewScenarioFacet : () -> Scenario {
    /**
     * Unlike the other scenario facets, the page name is derived by calling getAnalyticsPageName
     * on AppPageName.MypurchasesPendingOrderdetails, the same page constant SubsReviewDataFacet
     * uses, instead of naming an AnalyticsPageName constant directly. The custom usage text must
     * stay identical to the one in SubsReviewDataFacet.
     */
    override fun invoke() =
        StartNavigateScenario(
            pageName = AppPageName.MypurchasesPendingOrderdetails.getAnalyticsPageName(),
            componentName = ComponentName.OrderDetails,
            usageContext = UsageContext.Custom("Review your substitutions by x"),
            exitApp = StartNavigateExitApp.IsNotLeavingApp
        )
}
