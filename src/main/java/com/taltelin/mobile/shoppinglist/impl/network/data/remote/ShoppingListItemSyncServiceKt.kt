@file:JvmName("ShoppingListItemSyncServiceKt")

package com.taltelin.mobile.shoppinglist.impl.network.data.remote

import com.taltelin.mobile.datetime.DateTimeUtil
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import java.util.Date

/**
 * Update sync info for a shopping list in repository.
 */
fun ShoppingListRepository.updateSyncInfo(shoppingList: ShoppingList) {
    // activeList is recomputed against the repository's active list on every update, so this flag
    // stays consistent.
    shoppingList.activeList = shoppingList.shoppingListId == activeList.shoppingListId
    shoppingList.syncInProgress = false
    shoppingList.lastSync = Date()
    shoppingList.nextSync = DateTimeUtil.buildFutureDate()
    // The passed object is changed in place before it is persisted, so the caller sees the new
    // values.
    update(shoppingList)
}

/**
 * Update item count for shopping list in repository.
 */
fun ShoppingListRepository.updateCount(shoppingList: ShoppingList, count: Int) {
    shoppingList.activeList =
        shoppingList.shoppingListId == activeList.shoppingListId
    shoppingList.itemCount = count
    update(shoppingList)
}

/**
 * Mark a shopping list as synching in repository.
 */
fun ShoppingListRepository.setSyncInProgress(shoppingList: ShoppingList) {
    shoppingList.activeList =
        shoppingList.shoppingListId == activeList.shoppingListId
    // updateSyncInfo clears this flag; no other code in this file resets it.
    shoppingList.syncInProgress = true
    update(shoppingList)
}
