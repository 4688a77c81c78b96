/*
 * Supplies the analytics data record for sharing a shopping list, marking the whole list as the
 * shared item.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.ShareItem
import com.taltelin.analytics.values.AppPageName

internal object ShoppingListShareItemsDataFacet : () -> ScenarioData {
    override fun invoke(): ScenarioData {
        // Both the component and the shared item are List, and the page is the shopping list.
        return ShareItem(
            componentName = ShareItem.ComponentName.List,
            pageName = AppPageName.ShoppingList,
            itemShared = ShareItem.ItemShared.List,
        )
    }
}
