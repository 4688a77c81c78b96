/*
 * Reads and updates the items of a shopping list, choosing the data path from the
 * ProductRoomMigration toggle: repo when it is enabled, and the DAO or repository when it is
 * disabled. Fetching runs on the IO dispatcher, and the items are sorted afterwards. Updates
 * change the checked state and quantity on the passed item itself before saving it. Lookups match
 * an item by reference id and category id.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider.ShoppingListItemDelegate
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.network.util.StoreModeSorting
import com.taltelin.mobile.shoppinglist.impl.utility.reorderIfNot
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Interactor coordinates with shopping list items cache
 */
class ShoppingListItemsCacheInteractor @Inject constructor(
	private val dao: ShoppingListItemDAO,
	private val repository: ShoppingListRepository,
	private val repo: ShoppingListRepo,
	private val toggles: Toggles,
	private val storeModeSorting: StoreModeSorting,
) {

	/**
	 * Fetch shopping list items
	 */
	suspend fun fetchShoppingListItems(
		activeList: ShoppingList,
		sortPreference: ShoppingListSort,
		storeId: StoreId
	): List<ShoppingListItem> = withContext(Dispatchers.IO) {
		// With the toggle off, the DAO filters by store and by the active list's row id, and its
		// sort clause comes from the preference's ordinal; with it on, a null result from repo
		// becomes an empty list.
		val list: List<ShoppingListItem> = if (!toggles.get(Toggle.ProductRoomMigration).isEnabled) {
			dao.findBy(
				storeId.division,
				storeId.store,
				ShoppingListItemDAO.FilterCriteria(activeList.rowId, null, null, null, null, null, false),
				ShoppingListItemDelegate.getSortClause(sortPreference.ordinal)
			)
		} else {
			repo.fetchAllItemsInActiveShoppingList(
				activeList
			) ?: emptyList()
		}
		// Only the two in-store layout preferences use store-layout sorting; every other
		// preference goes through reorderIfNot.
		if (sortPreference == ShoppingListSort.INSTORE_STORE_LAYOUT_ASC || sortPreference == ShoppingListSort.INSTORE_STORE_LAYOUT_DESC) {
			storeModeSorting.sortByStoreLayout(list, sortPreference)
		} else list.reorderIfNot(sortPreference)
	}

	/**
	 * Update the item's quantity and checked status
	 *
	 * @param item Shopping list item
	 * @param newQuantity New quantity
	 */
	suspend fun updateItemToListQuantityAndCheckedStatus(
		item: ShoppingListItem,
		newQuantity: Int
	) {
		withContext(Dispatchers.IO) {
			item.isChecked = false
			// An item pending DELETE always gets quantity 1, whatever newQuantity is. For example,
			// a pending-delete item with quantity 3 and newQuantity 5 ends with quantity 1. Other
			// items take newQuantity only when it differs.
			if (item.quantity != newQuantity && item.syncAction != ShoppingListItemSyncAction.DELETE) {
				item.quantity = newQuantity
			}else if (item.syncAction == ShoppingListItemSyncAction.DELETE) {
				item.quantity = 1
			}
			item.isChecked = false
			// This is the same toggle that fetching checks, so reads and writes go through the
			// same data path.
			if (toggles.get(Toggle.ProductRoomMigration).isEnabled) {
				repo.updateShoppingListItem(
					item
				)
			} else {
				repository.updateItem(
					item
				)
			}
		}
	}

	/**
	 * divNumber and storeNumber are only passed on the path where the toggle is off.
	 */
	suspend fun getItemByRefId(
		shoppingListItem: ShoppingListItem,
		shoppingList: ShoppingList,
		divNumber: String?,
		storeNumber: String?
	): ShoppingListItem? {
		return if (toggles.get(Toggle.ProductRoomMigration).isEnabled) {
			repo.findItemInShoppingListByReferenceId(
				shoppingList,
				shoppingListItem.itemReferenceId,
				shoppingListItem.categoryId
			)
		} else {
			repository.findItemInListByReferenceId(
				shoppingList,
				shoppingListItem.itemReferenceId,
				shoppingListItem.categoryId,
				divNumber,
				storeNumber
			)
		}
	}
}
