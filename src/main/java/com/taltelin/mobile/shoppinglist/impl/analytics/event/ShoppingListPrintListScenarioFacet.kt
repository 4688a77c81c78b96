/*
 * Supplies the print scenario for a shopping list, tying the list page to the list-details
 * component, and mirrors the print data object.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PrintScenario

internal object ShoppingListPrintListScenarioFacet : () -> Scenario {
    override fun invoke(): Scenario {
        // The page comes first and the component second, the reverse of the order used by the
        // print data object.
        return PrintScenario(AnalyticsPageName.CartAndList.List, ComponentName.ListDetails)
    }
}
