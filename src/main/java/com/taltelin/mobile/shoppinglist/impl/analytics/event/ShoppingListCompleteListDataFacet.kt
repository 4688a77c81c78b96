/*
 * Supplies the analytics data record for completing a shopping list, as a CompleteReuseList built
 * from fixed enum values.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.CompleteReuseList
import com.taltelin.analytics.values.AppPageName

internal object ShoppingListCompleteListDataFacet : () -> ScenarioData {
    override fun invoke(): ScenarioData {
        // Shares every argument with the final-item and reuse-list data objects except the tool
        // value, which here is ListCompleteList.
        return CompleteReuseList(
            componentName = CompleteReuseList.ComponentName.ListDetails,
            usageContext = CompleteReuseList.UsageContext.CompleteReuseList,
            pageName = AppPageName.ShoppingList,
            completeReuseToolType = CompleteReuseList.ListToolValue.ListCompleteList,
            myAction = CompleteReuseList.MyAction.CompleteReuseList,
            dataClassification = CompleteReuseList.DataClassification.HighlyPrivateLinkedPersonalInformation,
        )
    }
}
