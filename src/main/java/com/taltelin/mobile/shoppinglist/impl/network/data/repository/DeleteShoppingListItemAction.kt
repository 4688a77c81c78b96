/*
 * Deletes an item in one of two ways, depending on whether it has a listItemId.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.toShoppingListItemEntity
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction

internal suspend fun ShoppingListRepoImpl.deleteShoppingListItemAction(item: ShoppingListItem) {
    // Without a listItemId, the row is removed through the DAO at once. Otherwise the row is kept,
    // the passed object is flagged DELETE, and it is written back.
    if (item.listItemId == null) {
        shoppingListDao.removeShoppingListItem(item.toShoppingListItemEntity())
    } else {
        item.syncAction = ShoppingListItemSyncAction.DELETE
        shoppingListDao.updateShoppingListItem(item.toShoppingListItemEntity())
    }
}
