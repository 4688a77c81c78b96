/*
 * Supplies the scenario counterpart of the complete-list data: a CompleteReuseListScenario with
 * the complete-list type and the CompleteList tool value on the list page, reporting the same
 * values on every call.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteReuseListComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteReuseListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteReuseListUsageContext

internal object ShoppingListCompleteListScenarioFacet : () -> Scenario {
    /**
     * No input is read, so every call yields an equal scenario, built anew each time.
     */
    override fun invoke(): Scenario {
        // Positional order is type, page, tool value, component, usage context; swapping the tool
        // value for CheckFinalItem gives the final-item scenario.
        return CompleteReuseListScenario(
            AnalyticsObject.CompleteReuseListType.CompleteList,
            AnalyticsPageName.CartAndList.List,
            AnalyticsObject.CompleteReuseToolValue.CompleteList,
            CompleteReuseListComponent.ListDetails,
            CompleteReuseListUsageContext.CompleteReuseList,
        )
    }
}
