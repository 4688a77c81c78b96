/*
 * Counts how many of each weekly ad item the active shopping list holds. Entries are read once per
 * call, on the IO dispatcher, from the repository or the DAO as the toggle picks; only weekly ad
 * entries are kept. Each ad's count is the sum of the quantities of entries with its circular item
 * id.
 */
package com.taltelin.mobile.circular.vm.interactors

import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.weeklyads.model.circulars.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * How many of each weekly-ad item the active shopping list holds (the quantities of its weekly-ad
 * entries for that item), read from the storage that the ProductRoomMigration toggle picks.
 */
class ShoppingListRepositoryInteractor @Inject constructor(
    private val shoppingListInteractor: ShoppingListInteractor,
    private val shoppingListRepo: ShoppingListRepo,
    private val shoppingListItemDAO: ShoppingListItemDAO,
    private val toggles: Toggles,
) : ShoppingListRepositoryInteractorInterface {

    override suspend fun getWeeklyAdItemCounts(adsData: List<WeeklyAdItem>?): List<ShoppingListWeeklyAdItem>? {
        // Null ads give null; an empty list still reads the entries and returns an empty list.
        if (adsData == null) return null
        // The DAO read filters by the first ad's division and store, so every ad is counted
        // against that store's entries.
        val onList = getWeeklyAdEntries(adsData.firstOrNull())
        // Entries with quantities 2 and 1 for one circular item id give that ad a count of 3; an
        // ad with no entries gets 0.
        return adsData.map { ad ->
            ShoppingListWeeklyAdItem(ad, onList.filter { it.item.circularItemId == ad.circularItemId }.sumOf { it.quantity })
        }
    }

    override suspend fun getWeeklyAdEntries(ad: WeeklyAdItem?): List<WeeklyAdShoppingListItem> {
        // Read before switching to IO; the DAO query filters by the active list's row id.
        val activeList = shoppingListInteractor.getActiveList()
        return withContext(Dispatchers.IO) {
            if (toggles.get(Toggle.ProductRoomMigration).isEnabled) {
                shoppingListRepo.fetchAllItemsInActiveList(activeList)
            } else {
                shoppingListItemDAO.findBy(
                    ad?.divisionNumber.orEmpty(), ad?.storeNumber.orEmpty(),
                    ShoppingListItemDAO.FilterCriteria(listId = activeList.rowId, withDeleted = false)
                )
            }
        }.filterIsInstance<WeeklyAdShoppingListItem>()
    }
}
