/*
 * Supplies the scenario counterpart of the final-item check data: a CompleteReuseListScenario that
 * pairs the complete-list type with the check-final-item tool value on the list page.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteReuseListComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteReuseListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteReuseListUsageContext

internal object ShoppingListCheckFinalItemScenarioFacet : () -> Scenario {
    /**
     * Each call constructs a new scenario object; nothing is cached between calls.
     */
    override fun invoke(): Scenario {
        // Arguments are positional, so their order must follow the constructor: type, page, tool
        // value, component, usage context. Only the tool value separates this from the
        // complete-list scenario.
        return CompleteReuseListScenario(
            AnalyticsObject.CompleteReuseListType.CompleteList,
            AnalyticsPageName.CartAndList.List,
            AnalyticsObject.CompleteReuseToolValue.CheckFinalItem,
            CompleteReuseListComponent.ListDetails,
            CompleteReuseListUsageContext.CompleteReuseList,
        )
    }
}
