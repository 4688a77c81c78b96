/*
 * Pushes pending local shopping list item changes to the remote list service and writes the result
 * back into local storage. Storage reads and most writes branch on the ProductRoomMigration toggle
 * between shoppingListRepo and shoppingListRepository. Some calls always use
 * shoppingListRepository: the sync flags, the count, and the item update and delete. The suspend
 * overload only sends pending items and marks them SYNCED locally. The blocking overload can first
 * create the remote list and uses the syncInProgress flag to avoid overlapping syncs. On success
 * it replaces the local items with the server's items, enriched with weekly ad and product data,
 * then replays changes queued in InFlightChanges during the sync.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.data.ProductRequest
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListItemSQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.network.domain.ShoppingListSync
import com.taltelin.mobile.shoppinglist.impl.network.util.WeeklyAdCircularRepoAction
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject

/**
 * Syncs shopping list items with the remote shopping list service.
 */
class ShoppingListItemSyncService @Inject constructor(
    val lafSelectors: LAFSelectors,
    val shoppingListRepository: ShoppingListRepository,
    val listWebServiceAdapter: ListWebServiceAdapter,
    val taltelinBanner: TaltelinBanner
) {
    private val tag = "ShoppingListItemSyncService"

    /**
     * These fields are field-injected after construction, so they must be set before any sync
     * method runs, or the lateinit access throws.
     */
    @Inject
    lateinit var weeklyAdCircularRepoAction: WeeklyAdCircularRepoAction

    @Inject
    lateinit var enrichedProductFetcher: EnrichedProductFetcher

    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    lateinit var shoppingListRepo: ShoppingListRepo

    @Inject
    lateinit var toggles: Toggles

    /**
     * The toggle is read again at each call site rather than cached, so each branch uses the
     * toggle's state at that moment.
     */
    private fun isRoomMigrationToggleEnabled() = toggles.get(Toggle.ProductRoomMigration).isEnabled

    /**
     * Sync a designated shopping list with the pending item actions.
     *
     * When the remote call succeeds, the pending items are marked
     * as synced in the local items and the local list is written back.
     *
     * @param shoppingListToSync the shopping list to sync
     */
    @SuppressWarnings("TooGenericExceptionCaught")
    suspend fun syncShoppingList(shoppingListToSync: ShoppingList) {
        try {
            // Only rowId is taken from the argument; the list is re-read from local storage so the
            // sync works on the stored state.
            val shoppingListFetched = if(isRoomMigrationToggleEnabled()) shoppingListRepo.getList(shoppingListToSync.rowId)
            else shoppingListRepository.findById(shoppingListToSync.rowId)

            // The list was removed locally after the sync was requested, so there is nothing to
            // send.
            if (shoppingListFetched == null) {
                Log.v(tag, "Aborting a sync for a list that is not in the local database")
                return
            }

            val itemsToSync = if(isRoomMigrationToggleEnabled()) shoppingListRepo.fetchShoppingItemsToSync(shoppingListFetched)
            else {
                shoppingListRepository.fetchItemsToSync(
                    shoppingListFetched,
                    lafSelectors.divNumber(),
                    lafSelectors.storeNumber()
                )
            }

            // All items in the list are loaded, not just pending ones, because the later overwrite
            // replaces the whole list and must keep the items that had nothing to sync.
            val itemsInList = if(isRoomMigrationToggleEnabled()) shoppingListRepo.fetchAllItemsInActiveList(shoppingListFetched)
            else{

                shoppingListRepository.fetchAllItemsInList(
                    shoppingListFetched,
                    lafSelectors.divNumber(),
                    lafSelectors.storeNumber(),
                    ""
                )
            }

            // The check comes after both fetches; with no pending actions the remote call is
            // skipped.
            if (itemsToSync.isEmpty()) {
                Log.v(tag, "Aborting a sync for a list - no items to sync")
                return
            }

            // A list without a remote id is skipped silently, because this overload never creates
            // remote lists.
            shoppingListFetched.shoppingListId?.let { shoppingListId ->
                if (shoppingListFetched.versionKey.isNullOrEmpty()) {
                    // With no stored version key, all remote lists are fetched and the matching
                    // one supplies the key. If none matches, the key stays null and the sync still
                    // goes ahead. On failure the sync stops with nothing changed locally.
                    when (val shoppingLists = listWebServiceAdapter.getShoppingLists()) {
                        is Result.Success -> {
                            // Take the version key from the matching remote list.
                            shoppingListFetched.versionKey = shoppingLists.data.firstOrNull {
                                it.shoppingListId == shoppingListId
                            }?.versionKey
                        }
                        is Result.Failure -> {
                            return
                        }
                    }
                }
                // Only success or failure of this call is used; the response body is ignored.
                val syncItemsResult = listWebServiceAdapter.syncShoppingListItems(
                    shoppingListFetched,
                    shoppingListFetched.rowId,
                    shoppingListId,
                    itemsToSync
                )
                // On failure the items keep their pending actions, so a later sync sends them
                // again.
                if (syncItemsResult is Result.Failure) {
                    return
                }

                // Pending items are matched to the full list by listItemId. For example, with 5
                // items in the list and 2 pending, all 5 are written back, and those 2 are now
                // SYNCED.
                for (item in itemsToSync) {
                    itemsInList.firstOrNull {
                        it.listItemId == item.listItemId
                    }?.syncAction = ShoppingListItemSyncAction.SYNCED
                }

                if(isRoomMigrationToggleEnabled()) shoppingListRepo.overwriteList(shoppingListFetched, itemsInList!!)
                else shoppingListRepository.overwriteList(shoppingListFetched, itemsInList!!)
            }
        } catch (exception: Exception) {
            // Any exception, including one from storage, is logged and swallowed, so the caller
            // cannot tell a failed sync from a finished one.
            Log.e(tag, "Problem With Sync: ${exception.message}")
        }
    }

    /**
     * Returns the server's ShoppingListSync on success and null on every abort or failed remote
     * call. An exception raised after the in-progress flag is set is rethrown as
     * ApplicationException. forceSyncToOccur only bypasses the in-progress check.
     */
    @SuppressWarnings("TooGenericExceptionCaught")
    @Throws(ApplicationException::class)
    fun syncShoppingList(
        shoppingListToSync: ShoppingList,
        forceSyncToOccur: Boolean
    ) : ShoppingListSync? {
        // Stays null unless the success handler below assigns it.
        var syncResult: ShoppingListSync? = null
        val internalShoppingList = if(isRoomMigrationToggleEnabled()) shoppingListRepo.getList(shoppingListToSync.rowId)
        else shoppingListRepository.findById(shoppingListToSync.rowId)

        if (internalShoppingList == null) {
            Log.v(tag, "Aborting a sync for a list that is not in the local database")
            return syncResult
        }

        // A list that was never created remotely and has no items has nothing to sync.
        if (internalShoppingList.shoppingListId == null) {
            if (internalShoppingList.itemCount == 0) {
                Log.v(tag, "Aborting a sync for a list without an external shopping list id")
                return syncResult
            }
        }

        // The remote list is created only when the list has items and a name. For example, a list
        // with no remote id, 3 items and an empty name is not created. It continues with a null
        // id, gets a null result, and returns null after the sync flags are set and updated.
        if (internalShoppingList.shoppingListId == null &&
            internalShoppingList.itemCount > 0 && internalShoppingList.name.isNotEmpty()
        ) {
            when (
                val shoppingList =
                    listWebServiceAdapter.createShoppingList(internalShoppingList.name)
            ) {
                is Result.Success -> {
                    // The new remote id is stored before the item sync runs, so the item sync
                    // below uses it.
                    internalShoppingList.shoppingListId = shoppingList.data.shoppingListId
                    if(isRoomMigrationToggleEnabled()) shoppingListRepo.updateList(internalShoppingList)
                    else shoppingListRepository.updateDefaultList(internalShoppingList)
                }
                is Result.Failure -> {
                    // Returning here happens before the in-progress flag is set, so no sync info
                    // is updated.
                    return syncResult
                }
            }
        }

        Log.v(tag, "syncShoppingList invoked")
        // The flag comes from the stored copy of the list, set by an earlier call that has not yet
        // reached its finally block.
        if (!forceSyncToOccur && internalShoppingList.syncInProgress) {
            Log.v(tag, "Aborting a sync for a list that is already synchronizing")
            return syncResult
        }

        // The flag is set before the try, so the finally block runs for every path after this
        // point. That includes the early return inside the try.
        shoppingListRepository.setSyncInProgress(internalShoppingList)

        try {
            Log.i(tag, "syncShoppingList.service being invoked")

            val itemsToSync = if(isRoomMigrationToggleEnabled()) shoppingListRepo.fetchShoppingItemsToSync(internalShoppingList)
            else {
                shoppingListRepository.fetchItemsToSync(
                    internalShoppingList, lafSelectors.divNumber(),
                    lafSelectors.storeNumber()
                )
            }

            // Copied into a local val so the null check below smart-casts; the property itself is
            // mutable.
            val shoppingListId = internalShoppingList.shoppingListId
            // A list that still has no remote id, such as a nameless one, gives a null result, so
            // the handler is skipped and null is returned.
            val result = if (shoppingListId == null) {
                null
            } else {
                if (internalShoppingList.versionKey.isNullOrEmpty()) {
                    when (val shoppingLists = listWebServiceAdapter.getShoppingLists()) {
                        is Result.Success -> {
                            // Take the version key from the matching remote list.
                            internalShoppingList.versionKey =
                                shoppingLists.data.firstOrNull {
                                    it.shoppingListId == shoppingListId
                                }?.versionKey
                        }
                        is Result.Failure -> {
                            // This return is inside the try, so the finally block still calls
                            // updateSyncInfo.
                            return syncResult
                        }
                    }
                }
                listWebServiceAdapter.syncShoppingListItems(
                    internalShoppingList,
                    internalShoppingList.rowId,
                    shoppingListId,
                    itemsToSync
                )
            }

            // On success the server's items replace the local ones and the count is set from them.
            // For example, 7 returned items set the count to 7. The response is also kept as the
            // return value.
            result?.handle({
                handleSyncResponse(it.data, internalShoppingList)
                shoppingListRepository.updateCount(
                    internalShoppingList, it.data.items.size
                )
                syncResult = it.data
            })
        } catch (exception: Exception) {
            // The error is logged and rethrown with only its message.
            Log.e(tag, "Problem With Sync: ${exception.message}")
            throw ApplicationException(exception.message)
        } finally {
            // Runs after success, after an exception, and after the early return alike.
            shoppingListRepository.updateSyncInfo(internalShoppingList)
            Log.v(tag, "Shopping list sync finished")
        }
        return syncResult
    }

    /**
     * The server's items are written first, and queued user changes are applied afterwards, so
     * those changes end up on top. A null response writes nothing but still replays the queue.
     */
    @Throws(ApplicationException::class, InterruptedException::class)
    private fun handleSyncResponse(shoppingListSync: ShoppingListSync?, shoppingList: ShoppingList) {
        shoppingListSync?.let {
            Log.v(tag, "Updated shopping list returned from client.")
            persistShoppingListItems(shoppingList, it.items)
        }

        // The queue is keyed by the list's local rowId.
        if (InFlightChanges.hasInprogressItems(shoppingList.rowId)) {
            handleUserChangesWhileSyncing(shoppingList)
        }
    }

    @Throws(InterruptedException::class)
    private fun persistShoppingListItems(
        shoppingList: ShoppingList,
        items: List<ShoppingListItem>
    ) {
        // Weekly ad projections for the current division and store, keyed by item name.
        val itemReferenceIdsMap: Map<String, ShoppingListWeeklyAdProjection> =
            weeklyAdCircularRepoAction.getweeklyAdItemsMap(
                lafSelectors.divNumber(),
                lafSelectors.storeNumber()
            )

        // Product data is fetched before anything is written locally.
        val enrichedProducts = getShoppingListItemProductInfo(items)

        Log.v(tag, "Replacing existing shopping list with provided shopping list.")
        // The items are changed in place, so both branches below write the weekly ad references.
        populateWeeklyAdItemsFromCache(items, itemReferenceIdsMap)
        // Under Room, items with a UPC are replaced by copies carrying enriched product data; the
        // other path writes the items as given.
        if(isRoomMigrationToggleEnabled()) {
            val itemsWithProductInfo = getUpdatedProductsItems(items, enrichedProducts)
            shoppingListRepo.overwriteList(shoppingList, itemsWithProductInfo)
        }
        else shoppingListRepository.overwriteList(shoppingList, items)
    }

    /**
     * Any item with a UPC must be a ProductShoppingListItem, or the cast throws. A UPC item with
     * no matching enriched product is kept as it is. For example, 3 items, one of them with an
     * unmatched UPC, give 3 written items.
     */
    private fun getUpdatedProductsItems(items: List<ShoppingListItem>, enrichedProducts: List<EnrichedProduct>): List<ShoppingListItem> {
        val itemsWithProductInfo = mutableListOf<ShoppingListItem>()
        for(item in items){
            if(item.upc.isNullOrEmpty().not()){
                val productItem = item as ProductShoppingListItem
                // If several products share a UPC, the first one is used.
                val product = enrichedProducts.firstOrNull {
                    it.upc == productItem.upc
                }
                if (product == null) {
                    itemsWithProductInfo.add(item)
                    continue
                }
                // The copy keeps the item's row id, list id, instructions, quantity, checked
                // state, sync action and list item id, and takes its product fields from the
                // enriched product.
                val productShoppingListItem = ProductShoppingListItem(product, productItem.rowId, productItem.listId, productItem.specialInstructions,
                    productItem.quantity, productItem.isChecked, productItem.syncAction, productItem.listItemId)
               itemsWithProductInfo.add(productShoppingListItem)
            }else{
                itemsWithProductInfo.add(item)
            }
        }
        return itemsWithProductInfo
    }

    /**
     * populateWeeklyAdItemsFromCache add Weekly ad references to each item in the provided list if the references
     * map contains a Weekly ad reference corresponding to the name of the item.
     *
     * @param shoppingListItems list of items to add weekly ad references to
     * @param weeklyAdItemsMap map of item names to weekly ad projections
     */
    private fun populateWeeklyAdItemsFromCache(shoppingListItems: List<ShoppingListItem>, weeklyAdItemsMap: Map<String, ShoppingListWeeklyAdProjection>) {
        for (item in shoppingListItems) {
            // The item name must match a key exactly. An item with a matching name that is not a
            // WeeklyAdShoppingListItem is left unchanged by the safe casts.
            val weeklyAdListItemFromCache = weeklyAdItemsMap[item.name] ?: continue
            (item as? WeeklyAdShoppingListItem)?.item = weeklyAdListItemFromCache
            (item as? WeeklyAdShoppingListItem)?.itemReferenceId =
                ShoppingListItemSQLSchema.buildWeeklyAdReferenceId(weeklyAdListItemFromCache)
        }
    }

    private fun getShoppingListItemProductInfo(items: List<ShoppingListItem>): List<EnrichedProduct> {
        // Items without a UPC add null entries. With 3 items, one lacking a UPC, the Room request
        // carries 3 entries including the null, while the other path sends 2 UPCs after
        // filterNotNull.
        val upcs = items.map { it.upc }
        val divNumber = lafSelectors.divNumber()
        val storeNumber = lafSelectors.storeNumber()
        var enrichedProducts: List<EnrichedProduct> = emptyList()

        // When the division or store number is missing, no products are fetched. Under the Room
        // path, every UPC item is then kept without product info by getUpdatedProductsItems.
        if (!divNumber.isNullOrEmpty() && !storeNumber.isNullOrEmpty()) {
            if (isRoomMigrationToggleEnabled()){
                val request = ProductRequest(
                    upcs,
                    divNumber,
                    storeNumber,
                    taltelinBanner.bannerKey
                )
                enrichedProducts = productRepository.getProducts(request)
            }
            else enrichedProducts = enrichedProductFetcher.getProductsForUpcs(taltelinBanner.bannerKey, upcs.filterNotNull())
        }
        return enrichedProducts
    }

    /**
     * User has made changes to this list while the sync operation was
     * happening.  We will need to apply those changes one by one after
     * the sync response is applied.
     */
    private fun handleUserChangesWhileSyncing(shoppingList: ShoppingList) {
        // The loop runs until the queue for this list is empty. A null pop or a wrapper without an
        // item is skipped by continue, which re-checks the condition. Actions other than ADD,
        // UPDATE and DELETE are dropped.
        while (InFlightChanges.hasInprogressItems(shoppingList.rowId)) {
            val inProgressItemQueueWrapper =
                InFlightChanges.popOffInprogressQueue(shoppingList.rowId) ?: continue
            val shoppingListItem = inProgressItemQueueWrapper.shoppingListItem ?: continue
            val syncAction = inProgressItemQueueWrapper.action

            when {
                // The queue holds raw action values, so each case compares against the enum's
                // value.
                syncAction == ShoppingListItemSyncAction.ADD.value -> {
                    addItem(shoppingList, shoppingListItem)
                }
                syncAction == ShoppingListItemSyncAction.UPDATE.value -> {
                    updateItem(shoppingList, shoppingListItem)
                }
                syncAction == ShoppingListItemSyncAction.DELETE.value -> {
                    deleteItem(shoppingList, shoppingListItem)
                }
            }
        }
    }

    private fun addItem(shoppingList: ShoppingList, shoppingListItem: ShoppingListItem) {
        if(isRoomMigrationToggleEnabled()) shoppingListRepo.addItemToList(shoppingList, shoppingListItem)
        else shoppingListRepository.addItemToList(shoppingList, shoppingListItem)
        Log.v(tag, "added item to list ${shoppingList.rowId}")
    }

    private fun updateItem(shoppingList: ShoppingList, shoppingListItem: ShoppingListItem) {
        // Under Room, an item with a null listItemId is not looked up, so no update happens. The
        // other path passes the null id on to findItemInListBy.
        val existingItem = if(isRoomMigrationToggleEnabled()){
            shoppingListItem.listItemId?.let { shoppingListRepo.findItemInListByListItemId(shoppingList,
                it
            ) }
        } else {
            shoppingListRepository.findItemInListBy(
            shoppingList,
            shoppingListItem.listItemId,
            lafSelectors.divNumber(),
            lafSelectors.storeNumber()
        )}
        // Only quantity and checked state are copied from the queued item, and the write always
        // goes through shoppingListRepository.
        existingItem?.let {
            existingItem.quantity = shoppingListItem.quantity
            existingItem.isChecked = shoppingListItem.isChecked

            shoppingListRepository.updateItem(existingItem)
            Log.v(tag, "update item in list ${shoppingList.rowId}")
        }
    }

    private fun deleteItem(shoppingList: ShoppingList, shoppingListItem: ShoppingListItem) {
        val toDelete = if(isRoomMigrationToggleEnabled()){
            shoppingListItem.listItemId?.let {
                shoppingListRepo.findItemInListByListItemId(shoppingList,
                it
            )
        }
        } else shoppingListRepository.findItemInListBy(
            shoppingList,
            shoppingListItem.listItemId,
            lafSelectors.divNumber(),
            lafSelectors.storeNumber()
        )
        // If no stored item matches the queued one, nothing is deleted; the write always goes
        // through shoppingListRepository.
        toDelete?.let {
            shoppingListRepository.deleteItem(toDelete, shoppingList)
            Log.v(
                tag,
                "deleted ${toDelete.rowId} item from list ${shoppingList.rowId}"
            )
        }
    }
}
