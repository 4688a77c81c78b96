/*
 * Supplies the share scenario for a shopping list, recording a list-type share event on the list
 * page, and mirrors the share data object.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ShareItemsScenario

internal object ShoppingListShareItemsScenarioFacet : () -> Scenario {
    override fun invoke(): Scenario {
        // The event type comes before the page; the event type here is List, matching the shared
        // item in the data object.
        return ShareItemsScenario(AnalyticsObject.ShareEventType.List, AnalyticsPageName.CartAndList.List)
    }
}
