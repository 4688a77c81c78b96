/*
 * Gathers stored items from one of two sources, keeps the weekly-ad ones for a single division and
 * store, and keys their ad projections by item name. With ProductRoomMigration on, it walks every
 * list through ShoppingListRepo; otherwise it asks the SQL item DAO with an empty filter.
 */
package com.taltelin.mobile.shoppinglist.impl.network.util

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import javax.inject.Inject

/**
 * The weekly-ad items that the device's lists hold for one store, with their cached ad details,
 * by item name; read from the storage that the ProductRoomMigration toggle picks.
 */
internal class WeeklyAdCircularRepoActionImpl @Inject constructor(
    private val shoppingListRepo: ShoppingListRepo,
    private val shoppingListItemDAO: ShoppingListItemDAO,
    private val toggles: Toggles,
) : WeeklyAdCircularRepoAction {

    override fun getweeklyAdItemsMap(divisionNumber: String?, storeNumber: String?): Map<String, ShoppingListWeeklyAdProjection> {
        val items = if (toggles.get(Toggle.ProductRoomMigration).isEnabled) {
            // One fetch per list, so the cost grows with the number of lists.
            shoppingListRepo.getAllShoppingLists().flatMap { shoppingListRepo.fetchAllItemsInActiveList(it) }
        } else {
            shoppingListItemDAO.findBy(divisionNumber.orEmpty(), storeNumber.orEmpty(), ShoppingListItemDAO.FilterCriteria())
        }
        // Null division or store numbers match only empty strings. When two items share a name,
        // associate keeps the later item's projection.
        return items.filterIsInstance<WeeklyAdShoppingListItem>()
            .filter { it.item.divisionId == divisionNumber.orEmpty() && it.item.storeNumber == storeNumber.orEmpty() }
            .associate { it.name to it.item }
    }
}
