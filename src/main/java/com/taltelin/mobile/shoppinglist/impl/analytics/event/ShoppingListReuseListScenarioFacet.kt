/*
 * Supplies the scenario counterpart of the reuse-list data: a CompleteReuseListScenario with the
 * reuse-list type and the uncheck-all tool value on the list page.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteReuseListComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteReuseListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteReuseListUsageContext

internal object ShoppingListReuseListScenarioFacet : () -> Scenario {
    override fun invoke(): Scenario {
        // Unlike the two complete-list scenarios, the type here is ReuseList, paired with the
        // UncheckAll tool value; component and usage context stay the same.
        return CompleteReuseListScenario(
            AnalyticsObject.CompleteReuseListType.ReuseList,
            AnalyticsPageName.CartAndList.List,
            AnalyticsObject.CompleteReuseToolValue.UncheckAll,
            CompleteReuseListComponent.ListDetails,
            CompleteReuseListUsageContext.CompleteReuseList,
        )
    }
}
