package com.taltelin.mobile.shoppinglist.impl.network.data.remote

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.domain.ShoppingListSync
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The screens' way to sync: all lists with the server, one list both ways (its pending changes go
 * up, the server's copy comes back), or only a list's pending changes.
 */
class ShoppingListSyncInteractor @Inject constructor(
    private val shoppingListSyncMergeService: ShoppingListSyncMergeService,
    private val shoppingListItemSyncService: ShoppingListItemSyncService,
) {
    suspend fun syncAllShoppingLists() = withContext(Dispatchers.IO) {
        shoppingListSyncMergeService.syncAllShoppingList(null, false, false, false)
    }

    /** The server's copy of [shoppingList] after the sync, or null when nothing was synced. */
    suspend fun syncShoppingList(shoppingList: ShoppingList): ShoppingListSync? = withContext(Dispatchers.IO) {
        try {
            shoppingListItemSyncService.syncShoppingList(shoppingList, true)
        } catch (e: ApplicationException) {
            Log.e("ShoppingListSyncInteractor", "The list could not be synced", e)
            null
        }
    }

    suspend fun syncListItems(shoppingList: ShoppingList) = shoppingListItemSyncService.syncShoppingList(shoppingList)
}
