package com.taltelin.mobile.shoppinglist.impl.network.data.remote

import android.content.Context
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.taltelin.mobile.service.ServiceResult
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Brings the device's lists in line with the server's: lists new on the server are added, changed
 * ones take the server's name, flags and version, and lists that the server no longer has are
 * removed. Lists made on the device that never reached the server stay.
 */
class ShoppingListSyncMergeService @Inject constructor(
    private val context: Context,
    private val shoppingListRepository: ShoppingListRepository,
    private val listWebServiceAdapter: ListWebServiceAdapter,
    private val syncTimerManager: SyncTimerManager,
    private val shoppingListRepo: ShoppingListRepo,
    private val toggles: Toggles,
) {
    private val isRoomMigrationToggleEnabled get() = toggles.get(Toggle.ProductRoomMigration).isEnabled

    /**
     * Merges the server's lists into the device's. Afterwards the active list's items are synced
     * in the background when [scheduleActiveListSync] asks for it outside checkout, or always with
     * [forceActiveListSync]; [messenger], when given, hears the [ServiceResult] (its ordinal as
     * the message's what).
     */
    fun syncAllShoppingList(
        messenger: Messenger?,
        scheduleActiveListSync: Boolean,
        forceActiveListSync: Boolean,
        shouldClearList: Boolean,
    ) {
        val result = when (val remote = listWebServiceAdapter.getShoppingLists()) {
            is Result.Success -> {
                runBlocking { merge(remote.data, shouldClearList) }
                ServiceResult.SUCCESS
            }
            is Result.Failure -> {
                Log.e(TAG, "Could not fetch the shopping lists: ${remote.errorText}")
                ServiceResult.FAIL
            }
        }
        if (result == ServiceResult.SUCCESS &&
            (forceActiveListSync || scheduleActiveListSync && !syncTimerManager.isCheckoutFlowActive)
        ) {
            ShoppingListSyncService.enqueueWork(context, ShoppingListSyncService.buildSyncActiveShoppingListIntent(context))
        }
        try {
            messenger?.send(Message.obtain(null, result.ordinal))
        } catch (e: RemoteException) {
            Log.e(TAG, "The sync's caller is gone", e)
        }
    }

    private suspend fun merge(remoteLists: List<ShoppingList>, shouldClearList: Boolean) {
        if (shouldClearList) {
            if (isRoomMigrationToggleEnabled) shoppingListRepo.removeAllLists() else shoppingListRepository.removeAllLists()
        }
        val localLists = if (isRoomMigrationToggleEnabled) shoppingListRepo.getAllShoppingLists() else shoppingListRepository.allShoppingLists
        remoteLists.forEach { remote ->
            val local = localLists.firstOrNull { it.shoppingListId == remote.shoppingListId }
            if (local == null) {
                if (isRoomMigrationToggleEnabled) shoppingListRepo.addShoppingList(remote) else shoppingListRepository.addShoppingList(remote)
            } else if (local.versionKey != remote.versionKey || local.name != remote.name || local.activeList != remote.activeList) {
                local.name = remote.name
                local.activeList = remote.activeList
                local.defaultList = remote.defaultList
                local.versionKey = remote.versionKey
                local.itemCount = remote.itemCount
                local.modified = remote.modified
                if (isRoomMigrationToggleEnabled) shoppingListRepo.updateShoppingList(local) else shoppingListRepository.update(local)
            }
        }
        localLists
            .filter { local -> local.shoppingListId != null && remoteLists.none { it.shoppingListId == local.shoppingListId } }
            .forEach { if (isRoomMigrationToggleEnabled) shoppingListRepo.removeShoppingList(it) else shoppingListRepository.removeList(it) }
    }

    private companion object {
        const val TAG = "ShoppingListSyncMergeService"
    }
}
