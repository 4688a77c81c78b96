/*
 * Supplies the start-navigate scenario for starting to shop from an empty list. It pairs with
 * StartShoppingDataFacet, sharing its empty-list component and its start-shopping text.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

internal object StartShoppingScenarioFacet : () -> Scenario {
    override fun invoke(): Scenario {
        // Order is page, component, usage context, exit flag; the usage context is custom text,
        // and IsNotLeavingApp records that navigation stays inside the app.
        return StartNavigateScenario(
            AnalyticsPageName.CartAndList.List,
            ComponentName.EmptyList,
            UsageContext.Custom("start shopping"),
            StartNavigateExitApp.IsNotLeavingApp
        )
    }
}
