/*
 * Marks an item for adding and stores it through the repository's shoppingListDao.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.toShoppingListItemEntity
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction

internal suspend fun ShoppingListRepoImpl.addItemToShoppingListAction(item: ShoppingListItem) {
    // The flag is set on the caller's own object before the entity is built, so both the passed
    // item and the stored row carry ADD.
    item.syncAction = ShoppingListItemSyncAction.ADD
    shoppingListDao.updateShoppingListItem(item.toShoppingListItemEntity())
}
