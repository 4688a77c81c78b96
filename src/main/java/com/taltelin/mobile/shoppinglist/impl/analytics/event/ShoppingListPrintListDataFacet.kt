/*
 * Supplies the analytics data record for printing a shopping list, tagged with the list-details
 * component and the shopping list page.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.Print
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

internal object ShoppingListPrintListDataFacet : () -> ScenarioData {
    override fun invoke(): ScenarioData {
        // Passes the component as its string value, whereas the print scenario takes the
        // ComponentName itself.
        return Print(ComponentName.ListDetails.value, AppPageName.ShoppingList)
    }
}
