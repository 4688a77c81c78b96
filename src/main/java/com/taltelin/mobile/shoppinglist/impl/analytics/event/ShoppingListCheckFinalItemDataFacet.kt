/*
 * Supplies the analytics data record for checking the final item on a shopping list, as a
 * CompleteReuseList built entirely from fixed enum values.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.CompleteReuseList
import com.taltelin.analytics.values.AppPageName

/**
 * A stateless singleton that callers invoke like a no-argument lambda.
 */
internal object ShoppingListCheckFinalItemDataFacet : () -> ScenarioData {
    override fun invoke(): ScenarioData {
        // Only completeReuseToolType differs from the complete-list and reuse-list data objects;
        // the other five arguments are the same in all three.
        return CompleteReuseList(
            componentName = CompleteReuseList.ComponentName.ListDetails,
            usageContext = CompleteReuseList.UsageContext.CompleteReuseList,
            pageName = AppPageName.ShoppingList,
            completeReuseToolType = CompleteReuseList.ListToolValue.ListCheckFinalItem,
            myAction = CompleteReuseList.MyAction.CompleteReuseList,
            dataClassification = CompleteReuseList.DataClassification.HighlyPrivateLinkedPersonalInformation,
        )
    }
}
