/*
 * Flags an item for update and writes it through the DAO, but only when the item has a listItemId.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.toShoppingListItemEntity
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction

internal suspend fun ShoppingListRepoImpl.updateShoppingListItemAction(item: ShoppingListItem) {
    // Items without a listItemId return here untouched, so neither their syncAction nor the stored
    // row changes.
    if (item.listItemId == null) return

    item.syncAction = ShoppingListItemSyncAction.UPDATE
    shoppingListDao.updateShoppingListItem(item.toShoppingListItemEntity())
}
