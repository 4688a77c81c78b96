/*
 * Supplies the analytics data record for reusing a shopping list, as a CompleteReuseList whose
 * tool value is uncheck-all.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.CompleteReuseList
import com.taltelin.analytics.values.AppPageName

internal object ShoppingListReuseListDataFacet : () -> ScenarioData {
    override fun invoke(): ScenarioData {
        // ListUncheckAll lines up with the UncheckAll tool in the reuse-list scenario; the other
        // arguments equal those of the complete-list data.
        return CompleteReuseList(
            componentName = CompleteReuseList.ComponentName.ListDetails,
            usageContext = CompleteReuseList.UsageContext.CompleteReuseList,
            pageName = AppPageName.ShoppingList,
            completeReuseToolType = CompleteReuseList.ListToolValue.ListUncheckAll,
            myAction = CompleteReuseList.MyAction.CompleteReuseList,
            dataClassification = CompleteReuseList.DataClassification.HighlyPrivateLinkedPersonalInformation,
        )
    }
}
