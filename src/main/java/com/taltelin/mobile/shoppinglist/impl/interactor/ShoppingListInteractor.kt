package com.taltelin.mobile.shoppinglist.impl.interactor

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.share.ShoppingListShare
import com.taltelin.mobile.shoppinglist.impl.ui.model.RunningTotal
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * What the shopping list screens do with lists and items: the list changes that the server must
 * accept first (create, rename, delete) go through [shoppingListWebServiceInteractor] and are then
 * kept on the device; item changes are kept on the device, marked for the next sync. The device's
 * store is [shoppingListRepo], or [shoppingListRepository] while the ProductRoomMigration toggle is
 * off (the item reads of the latter need the product tables of the app's content provider).
 */
class ShoppingListInteractor @Inject constructor(
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListWebServiceInteractor: ShoppingListWebServiceInteractor,
    private val shoppingListRepo: ShoppingListRepo,
    private val toggles: Toggles
) {
    private val isRoomEnabled: Boolean get() = toggles[Toggle.ProductRoomMigration].isEnabled

    suspend fun getAllShoppingLists(): List<ShoppingList> = io {
        if (isRoomEnabled) shoppingListRepo.getAllShoppingLists() else shoppingListRepository.allShoppingLists
    }

    suspend fun getNumberOfLists(): Int = getAllShoppingLists().size

    /** The active list; a customer with none gets one. */
    suspend fun getActiveList(): ShoppingList = io {
        if (isRoomEnabled) shoppingListRepo.getActiveShoppingList() else shoppingListRepository.activeList
    }

    suspend fun getListWithId(shoppingListId: String): ShoppingList? = io {
        if (isRoomEnabled) shoppingListRepo.getShoppingList(shoppingListId)
        else shoppingListRepository.findByShoppingListId(shoppingListId)
    }

    suspend fun isSyncInProgress(): Boolean = getActiveList().syncInProgress

    /** Makes [shoppingList] the active list. */
    /** Makes [shoppingList] the active list; gives it as it now stands. */
    suspend fun updateActiveList(shoppingList: ShoppingList): ShoppingList {
        val id = shoppingList.shoppingListId ?: return shoppingList
        io { if (isRoomEnabled) shoppingListRepo.setActiveShoppingList(id) else shoppingListRepository.setActiveList(id) }
        return getListWithId(id) ?: shoppingList
    }

    /** The list that becomes active when the active one goes: the first other list by name. */
    suspend fun getNextActiveList(): ShoppingList? = getAllShoppingLists().firstOrNull { !it.activeList }

    /** A customer without lists gets a default one. */
    suspend fun shouldCreateDefaultNewList(): Boolean = getAllShoppingLists().isEmpty()

    /** Whether [itemAction] adds to a list while the customer has none, so one must be created first. */
    suspend fun shouldListBeCreated(itemAction: ItemAction): Boolean =
        itemAction == ItemAction.LIST_INCREMENT && shouldCreateDefaultNewList()

    /** [shouldListBeCreated] for callers off the main thread that do not suspend. */
    fun shouldDefaultListBeCreated(itemAction: ItemAction): Boolean = runBlocking { shouldListBeCreated(itemAction) }

    suspend fun createDefaultShoppingList(): ShoppingListWebServiceResult =
        createShoppingList(ShoppingListRepoImpl.DEFAULT_LIST_NAME)

    /**
     * Creates the list on the server and keeps the server's list (id, version) on the device. A
     * blank name is refused before any call.
     */
    suspend fun createShoppingList(listName: String): ShoppingListWebServiceResult {
        if (listName.isBlank()) return ShoppingListWebServiceResult.Error(EMPTY_NAME_ERROR)
        val result = shoppingListWebServiceInteractor.createNewShoppingList(listName.trim())
        if (result is ShoppingListWebServiceResult.Success) {
            val created = result.data as ShoppingList
            io {
                if (isRoomEnabled) shoppingListRepo.addShoppingList(created) else shoppingListRepository.addShoppingList(created)
                if (created.activeList) created.shoppingListId?.let {
                    if (isRoomEnabled) shoppingListRepo.setActiveShoppingList(it) else shoppingListRepository.setActiveList(it)
                }
            }
        }
        return result
    }

    /**
     * Creates the list [listName] on the server and copies [shoppingListItems] into it on the
     * device, to reach the server with the next sync of the list.
     */
    suspend fun duplicateList(
        shoppingListItems: List<ShoppingListItem>,
        listName: String,
        divNumber: String?,
        storeNumber: String?
    ): ShoppingListWebServiceResult {
        val result = createShoppingList(listName)
        if (result is ShoppingListWebServiceResult.Success) {
            val copy = (result.data as ShoppingList).shoppingListId?.let { getListWithId(it) } ?: return result
            shoppingListItems.forEach {
                it.listId = copy.rowId
                it.listItemId = null
                createShoppingListItem(it)
            }
        }
        return result
    }

    /** What sharing the list [listName] sends: its [items] in [sort], with aisles where shown. */
    fun getListShareData(sort: ShoppingListSort, listName: String, items: List<ShoppingListItem>): ShoppingListShare =
        ShoppingListShare.fromListItems(sort, items, toggles[Toggle.AisleLocations].isEnabled, listName)

    /** Renames the list on the server, then on the device with the server's new version. */
    suspend fun renameShoppingList(
        newListName: String,
        shoppingListId: String,
        versionKey: String,
        shoppingList: ShoppingList
    ): ShoppingListWebServiceResult {
        if (newListName.isBlank()) return ShoppingListWebServiceResult.Error(EMPTY_NAME_ERROR)
        val result = shoppingListWebServiceInteractor.renameShoppingList(shoppingListId, newListName.trim(), versionKey)
        if (result is ShoppingListWebServiceResult.Success) {
            val renamed = result.data as ShoppingList
            shoppingList.name = renamed.name
            shoppingList.versionKey = renamed.versionKey
            io { if (isRoomEnabled) shoppingListRepo.updateShoppingList(shoppingList) else shoppingListRepository.update(shoppingList) }
        }
        return result
    }

    /** Deletes the list on the server; the caller removes it from the device on success. */
    suspend fun deleteList(shoppingListId: String): ShoppingListWebServiceResult =
        shoppingListWebServiceInteractor.deleteShoppingList(shoppingListId)

    suspend fun removeShoppingList(shoppingList: ShoppingList) = io {
        if (isRoomEnabled) shoppingListRepo.removeShoppingList(shoppingList) else shoppingListRepository.removeList(shoppingList)
    }

    /** Adds an item to the active list, to be sent with the next sync. */
    suspend fun addItemToList(shoppingListItem: ShoppingListItem) {
        shoppingListItem.syncAction = ShoppingListItemSyncAction.ADD
        io {
            if (isRoomEnabled) {
                shoppingListRepo.addItemToShoppingList(shoppingListRepo.getActiveShoppingList(), shoppingListItem)
            } else {
                shoppingListRepository.addItemToList(shoppingListRepository.activeList, shoppingListItem)
            }
        }
    }

    /** Stores an item built for its list (its listId), to be sent with the next sync. */
    suspend fun createShoppingListItem(shoppingListItem: ShoppingListItem) {
        shoppingListItem.syncAction = ShoppingListItemSyncAction.ADD
        io {
            if (isRoomEnabled) shoppingListRepo.createShoppingListItem(shoppingListItem)
            else shoppingListRepository.createShoppingListItem(shoppingListItem)
        }
    }

    /** Stores a changed item; a quantity below one, or [forceDelete], removes it. */
    suspend fun updateShoppingListItem(item: ShoppingListItem, forceDelete: Boolean = false) {
        if (forceDelete || item.quantity < 1) return deleteItem(item)
        io { if (isRoomEnabled) shoppingListRepo.updateShoppingListItem(item) else shoppingListRepository.updateItem(item) }
    }

    suspend fun updateItemQuantity(item: ShoppingListItem, quantity: Int) {
        item.quantity = quantity
        updateShoppingListItem(item)
    }

    suspend fun updateItemCheckedStatus(item: ShoppingListItem) {
        item.toggleCheckedStatus()
        updateShoppingListItem(item)
    }

    suspend fun deleteItem(item: ShoppingListItem) = io {
        if (isRoomEnabled) {
            shoppingListRepo.deleteShoppingListItem(item, shoppingListRepo.getShoppingList(item.listId) ?: return@io)
        } else {
            shoppingListRepository.deleteItem(item, shoppingListRepository.findById(item.listId) ?: return@io)
        }
    }

    suspend fun uncheckAllItemsInList(shoppingList: ShoppingList) = io {
        if (isRoomEnabled) shoppingListRepo.uncheckAllShoppingListItems(shoppingList) else shoppingListRepository.uncheckAllItems(shoppingList)
    }

    suspend fun deleteCompletedItems(shoppingList: ShoppingList, itemCount: Int) = io {
        if (isRoomEnabled) shoppingListRepo.deleteAllCheckedItems(shoppingList, itemCount)
        else shoppingListRepository.deleteAllCheckedItems(shoppingList, itemCount)
    }

    suspend fun deleteAllShoppingListItems(shoppingList: ShoppingList) = io {
        if (isRoomEnabled) shoppingListRepo.deleteAllShoppingListItems(shoppingList) else shoppingListRepository.deleteAllItems(shoppingList)
    }

    /**
     * The list's item count (every item's quantity) and subtotal (of its products, at their promo
     * price in [modalityType] where they have one, else their regular price).
     */
    fun computeRunningTotal(items: List<ShoppingListItem>, modalityType: ModalityType): RunningTotal =
        RunningTotal(items.sumOf { it.quantity }, items.filterIsInstance<ProductShoppingListItem>().sumOf {
            it.product.getPromoPriceOrRegularPrice(modalityType).toDouble() * it.quantity
        })

    private suspend fun <T> io(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    companion object {
        const val EMPTY_NAME_ERROR = "Please enter a list name."
    }
}
