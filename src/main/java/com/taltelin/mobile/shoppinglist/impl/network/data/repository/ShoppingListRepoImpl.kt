/*
 * Keeps the device's shopping lists and their items in the local database through ShoppingListDao,
 * and keeps each list row's item count in step with its item rows. Most writes go through a few
 * private helpers: insert writes the new row id back onto the passed list, and insertItem ties an
 * item to its list's rowId, saves a product item's detail row and recounts the list, so a list
 * needs its rowId before items are added to it. Items that the server already knows are marked for
 * the sync rather than removed. Most lookups read all rows of the given list and filter them in
 * memory.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.entity.ProductDetailEntity
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemDetail
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.StoreInfo
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.toShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.toShoppingListEntity
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.toShoppingListItemEntity
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.toShoppingListItems
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider.ShoppingListItemDelegate
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * [ShoppingListRepo] over the device's shopping list database. The suspend functions run on the IO
 * dispatcher; the old non-suspend ones run where they are called, but [addList], [addActiveList],
 * [addItemToList] and [removeList] (which callers fire and forget) go to [executor].
 */
class ShoppingListRepoImpl @Inject constructor(
    internal val shoppingListDao: ShoppingListDao,
    private val executor: Executor
) : ShoppingListRepo {

    /**
     * Returns before the row exists; the passed list's rowId and activeList are set later, on the
     * executor's thread.
     */
    @Deprecated("This method is only for old java classes. Use #addActiveShoppingList() instead in kotlin files")
    override fun addActiveList(shoppingList: ShoppingList) = executor.execute { insertActive(shoppingList) }

    @Deprecated("This method is only for old java classes. Use #addShoppingList() instead in kotlin files")
    override fun addList(shoppingList: ShoppingList) = executor.execute { insert(shoppingList) }

    /**
     * On return the passed list carries its new rowId, because insert writes it back.
     */
    override suspend fun addShoppingList(shoppingList: ShoppingList) {
        io { insert(shoppingList) }
    }

    override suspend fun addActiveShoppingList(shoppingList: ShoppingList) {
        io { insertActive(shoppingList) }
    }

    @Deprecated("This method is only for old java classes. Use #addItemToShoppingList() instead in kotlin files")
    override fun addItemToList(shoppingList: ShoppingList, item: ShoppingListItem) =
        executor.execute { insertItem(shoppingList, item) }

    /**
     * Returns the same item object, now with listId and rowId set; the list's itemCount is
     * recounted too.
     */
    override suspend fun addItemToShoppingListAndReturn(shoppingList: ShoppingList, item: ShoppingListItem): ShoppingListItem? =
        io { insertItem(shoppingList, item) }

    override suspend fun addItemToShoppingList(shoppingList: ShoppingList, item: ShoppingListItem) {
        io { insertItem(shoppingList, item) }
    }

    /**
     * Unlike insertItem, this neither sets listId nor recounts the list, so the item must already
     * carry its list's rowId. toInt keeps only the low 32 bits of the Long row id.
     */
    override suspend fun createShoppingListItem(shoppingListItem: ShoppingListItem) = io {
        storeProduct(shoppingListItem)
        shoppingListItem.rowId = shoppingListDao.insertShoppingListItem(shoppingListItem.toShoppingListItemEntity()).toInt()
    }

    override suspend fun deleteShoppingListItem(item: ShoppingListItem, shoppingList: ShoppingList) = io {
        deleteListItem(item, shoppingList)
    }

    override suspend fun getShoppingList(rowId: Long): ShoppingList? = io { getList(rowId) }

    override suspend fun getShoppingList(shoppingListId: String): ShoppingList? =
        io { shoppingListDao.getShoppingListById(shoppingListId)?.toShoppingList() }

    override suspend fun fetchAllItemsInActiveShoppingList(activeList: ShoppingList): List<ShoppingListItem>? =
        io { fetchAllItemsInActiveList(activeList) }

    override suspend fun fetchAllItemsInShoppingList(
        shoppingList: ShoppingList,
        order: ShoppingListItemDelegate.ShoppingListSort,
        storeInfo: StoreInfo
    ): List<ShoppingListItem>? = io {
        // Rows are sorted as ShoppingListItemDetail, item and product detail together, and are
        // turned into items only after sorting.
        val items = shoppingListDao.getShoppingListItems(shoppingList.rowId)
        val comparator: Comparator<ShoppingListItemDetail> = when (order) {
            ShoppingListItemDelegate.ShoppingListSort.AISLE_ASC -> AisleAscendingComparator(storeInfo)
            ShoppingListItemDelegate.ShoppingListSort.AISLE_DESC -> AisleDescendingComparator(storeInfo)
            ShoppingListItemDelegate.ShoppingListSort.CATEGORY_ASC -> CategoryAscendingComparator()
            ShoppingListItemDelegate.ShoppingListSort.CATEGORY_DESC -> CategoryDescendingComparator()
            // Names are lowercased so case doesn't split the order: "apples", "Bread", "carrots"
            // sort in that order, while a plain compare would put "Bread" first. Any other value,
            // ALPHABETICAL_ASC among them, falls to ascending names.
            ShoppingListItemDelegate.ShoppingListSort.ALPHABETICAL_DESC ->
                compareByDescending { it.shoppingListItemEntity.name.lowercase() }
            else -> compareBy { it.shoppingListItemEntity.name.lowercase() }
        }
        items.sortedWith(comparator).toShoppingListItems()
    }

    override suspend fun setActiveShoppingList(shoppingListId: String) = io { setActiveList(shoppingListId) }

    override suspend fun getActiveShoppingList(): ShoppingList = io { getActiveList() }

    override suspend fun updateActiveShoppingList() = io { updateActiveList() }

    override suspend fun removeShoppingList(shoppingList: ShoppingList) = io { remove(shoppingList) }

    /**
     * Not moved to IO: it only wraps the DAO's count flow, which asLiveData starts collecting once
     * the LiveData is observed.
     */
    override suspend fun getAllListCount(): LiveData<Int>? = shoppingListDao.getShoppingListCountFlow().asLiveData()

    override suspend fun getAllListCountBlocking(): Int = io { shoppingListDao.getShoppingListCount() }

    override suspend fun getAllLists(): List<ShoppingList>? = io { getAllShoppingLists() }

    override fun fetchAllItemsInActiveListFlow(activeList: ShoppingList): Flow<List<ShoppingListItem>?> =
        ActiveListItemsFlow(shoppingListDao.getShoppingListItemsFlow(activeList.rowId))

    /**
     * Runs on the caller's thread and reads the rows of whichever list is passed; the lookups
     * below are built on it.
     */
    override fun fetchAllItemsInActiveList(activeList: ShoppingList): List<ShoppingListItem> =
        shoppingListDao.getShoppingListItems(activeList.rowId).toShoppingListItems()

    override suspend fun insertOrUpdateShoppingListItems(
        shoppingList: ShoppingList,
        shoppingListItems: List<ShoppingListItem>
    ) = io {
        // Each incoming item is matched first by its server id, then by name (ignoring case) and
        // category. A null listItemId is looked up as "", so it matches no stored row whose
        // listItemId is null and falls through to the name match.
        shoppingListItems.forEach { item ->
            val stored = findItemInListByListItemId(shoppingList, item.listItemId ?: "")
                ?: findItemInShoppingList(shoppingList, item.name, item.categoryId)
            // On a match the stored row is overwritten with the incoming item, keeping the row's
            // id; its syncAction is written as the item carries it, not turned into UPDATE as
            // updateListItem does. The row count doesn't change, so no recount is needed on this
            // path.
            if (stored != null) {
                item.rowId = stored.rowId
                item.listId = shoppingList.rowId
                storeProduct(item)
                shoppingListDao.updateShoppingListItem(item.toShoppingListItemEntity())
            } else {
                insertItem(shoppingList, item)
            }
        }
    }

    override suspend fun updateShoppingList(shoppingList: ShoppingList) = io { updateList(shoppingList) }

    override suspend fun updateShoppingListName(name: String, shoppingListId: String) = io { updateName(name, shoppingListId) }

    override suspend fun updateShoppingListItem(item: ShoppingListItem) = io { updateListItem(item) }

    override suspend fun updateDefaultList(shoppingList: ShoppingList) = io {
        // Rewrites every list row so that only the given row is the default: with rows 1, 2 and 3
        // and row 2 passed, 1 and 3 get false and 2 gets true.
        shoppingListDao.getAllShoppingLists().forEach {
            shoppingListDao.updateShoppingList(it.copy(defaultList = it.rowId == shoppingList.rowId))
        }
    }

    /**
     * Goes through getActiveList, so with no lists at all this first creates the default list and
     * then counts its empty item set.
     */
    override suspend fun getActiveShoppingListItemCount(): Int =
        io { shoppingListDao.getShoppingListItems(getActiveList().rowId).size }

    /**
     * Not suspend: the read, and the default-list insert that getActiveList may make, happen on
     * the caller's thread.
     */
    override fun findItemInActiveShoppingList(name: String, categoryId: Long): ShoppingListItem? =
        findItemInShoppingList(getActiveList(), name, categoryId)

    override suspend fun findItemInActiveList(name: String, categoryId: Long): ShoppingListItem? =
        io { findItemInActiveShoppingList(name, categoryId) }

    override suspend fun findItemInShoppingListByReferenceId(
        shoppingList: ShoppingList,
        itemReferenceId: String,
        itemCategoryId: Long
    ): ShoppingListItem? = io { findItemInListByReferenceId(shoppingList, itemReferenceId, itemCategoryId) }

    /**
     * Both the reference and the category must match; the first matching item wins.
     */
    @Deprecated("This method is only for old java classes. Use #findItemInShoppingListByReferenceId() instead in kotlin files")
    override fun findItemInListByReferenceId(
        shoppingList: ShoppingList,
        itemReferenceId: String,
        itemCategoryId: Long
    ): ShoppingListItem? = fetchAllItemsInActiveList(shoppingList)
        .firstOrNull { it.itemReferenceId == itemReferenceId && it.categoryId == itemCategoryId }

    override suspend fun findItemInList(shoppingList: ShoppingList, itemName: String, itemCategoryId: Long): ShoppingListItem? =
        io { findItemInShoppingList(shoppingList, itemName, itemCategoryId) }

    override fun findItemInListByListItemId(shoppingList: ShoppingList, itemListId: String): ShoppingListItem? =
        fetchAllItemsInActiveList(shoppingList).firstOrNull { it.listItemId == itemListId }

    override fun findItemInShoppingList(shoppingList: ShoppingList, itemName: String, itemCategoryId: Long): ShoppingListItem? =
        fetchAllItemsInActiveList(shoppingList)
            .firstOrNull { it.name.equals(itemName, ignoreCase = true) && it.categoryId == itemCategoryId }

    @Deprecated("This method is only for old java classes. Use #removeShoppingList() instead in kotlin files")
    override fun removeList(shoppingList: ShoppingList) = executor.execute { remove(shoppingList) }

    @Deprecated("This method is only for old java classes. Use #getShoppingList() instead in kotlin files")
    override fun getList(rowId: Long): ShoppingList? = shoppingListDao.getShoppingList(rowId)?.toShoppingList()

    /**
     * The active list; else the first list, made active; else a new default list, made active.
     */
    @Deprecated("This method is only for old java classes. Use #getActiveShoppingList() instead in kotlin files")
    override fun getActiveList(): ShoppingList {
        // The stored active list is used as it is; the steps below run only when no list is marked
        // active.
        shoppingListDao.getActiveShoppingList()?.let { return it.toShoppingList() }
        val first = shoppingListDao.getAllShoppingLists().firstOrNull()
        if (first != null) {
            shoppingListDao.setActiveShoppingList(first.rowId)
            // The entity was read before the DAO call, so it is copied with activeList set to
            // match the row as it now stands.
            return first.copy(activeList = true).toShoppingList()
        }
        // Reached only when there are no lists at all; insertActive gives the new list its rowId.
        return insertActive(ShoppingList(name = DEFAULT_LIST_NAME, defaultList = true))
    }

    @Deprecated("This method is only for old java classes. Use #setActiveShoppingList() instead in kotlin files")
    override fun setActiveList(shoppingListId: String) {
        // An unknown server id changes nothing.
        shoppingListDao.getShoppingListById(shoppingListId)?.let { shoppingListDao.setActiveShoppingList(it.rowId) }
    }

    /** Keeps the active list's item count in step with its items. */
    @Deprecated("This method is only for old java classes. Use #updateActiveShoppingList() instead in kotlin files")
    override fun updateActiveList() {
        // Unlike getActiveList, no list is created when none is active.
        val active = shoppingListDao.getActiveShoppingList() ?: return
        shoppingListDao.updateShoppingList(active.copy(itemCount = shoppingListDao.getShoppingListItems(active.rowId).size))
    }

    /**
     * Runs on the caller's thread, not on the executor as removeList does.
     */
    override fun removeAllLists() = shoppingListDao.deleteAllShoppingLists()

    @Deprecated("This method is only for old java classes. Use #updateShoppingList() instead in kotlin files")
    override fun updateList(shoppingList: ShoppingList) = shoppingListDao.updateShoppingList(shoppingList.toShoppingListEntity())

    @Deprecated("This method is only for old java classes. Use #updateShoppingListName() instead in kotlin files")
    override fun updateName(name: String, shoppingListId: String) {
        // Renames by server id; a list that never reached the server (null shoppingListId) can't
        // be renamed here.
        shoppingListDao.getShoppingListById(shoppingListId)?.let { shoppingListDao.updateShoppingList(it.copy(name = name)) }
    }

    @Deprecated("This method is only for old java classes. Use #updateShoppingListItem() instead in kotlin files")
    override fun updateListItem(item: ShoppingListItem) {
        // A server-known item that was SYNCED becomes UPDATE so its change is sent; an ADD item
        // stays ADD, because the server hasn't got it yet, and DELETE or CHECK_ITEM are left as
        // they are.
        if (item.syncAction == ShoppingListItemSyncAction.SYNCED && item.listItemId != null) {
            item.syncAction = ShoppingListItemSyncAction.UPDATE
        }
        storeProduct(item)
        shoppingListDao.updateShoppingListItem(item.toShoppingListItemEntity())
    }

    /**
     * An item the server never saw goes at once; one it knows waits, marked DELETE, for the sync.
     */
    @Deprecated("This method is only for old java classes. Use #deleteShoppingListItem() instead in kotlin files")
    override fun deleteListItem(item: ShoppingListItem, shoppingList: ShoppingList) {
        if (item.listItemId == null) {
            shoppingListDao.removeShoppingListItem(item.toShoppingListItemEntity())
        } else {
            item.syncAction = ShoppingListItemSyncAction.DELETE
            shoppingListDao.updateShoppingListItem(item.toShoppingListItemEntity())
        }
        // Recounts after either path, which also writes the fresh count onto the passed list.
        countItems(shoppingList)
    }

    override suspend fun checkAllShoppingListItems(currentShoppingList: ShoppingList) = io { setAllChecked(currentShoppingList, true) }

    override suspend fun uncheckAllShoppingListItems(currentShoppingList: ShoppingList) = io { setAllChecked(currentShoppingList, false) }

    override suspend fun deleteAllCheckedItems(shoppingList: ShoppingList, itemCount: Int) = io {
        // Each checked item goes through deleteListItem, so server-known ones are only marked and
        // the list is recounted once per deleted item.
        fetchAllItemsInActiveList(shoppingList).filter { it.isChecked }.forEach { deleteListItem(it, shoppingList) }
    }

    override suspend fun deleteAllShoppingListItems(shoppingList: ShoppingList) = io {
        fetchAllItemsInActiveList(shoppingList).forEach { deleteListItem(it, shoppingList) }
    }

    override suspend fun getCheckedShoppingItems(shoppingList: ShoppingList): List<ShoppingListItem>? =
        io { fetchAllItemsInActiveList(shoppingList).filter { it.isChecked } }

    /**
     * The selection of rows to sync is the DAO's; they come back mapped to items.
     */
    override fun fetchShoppingItemsToSync(shoppingList: ShoppingList): List<ShoppingListItem> =
        shoppingListDao.getShoppingListItemsToSync(shoppingList.rowId).toShoppingListItems()

    override fun getAllShoppingLists(): List<ShoppingList> = shoppingListDao.getAllShoppingLists().map { it.toShoppingList() }

    /**
     * Every insertItem recounts the list, so once all items are back the list row counts the new
     * items.
     */
    override fun overwriteList(shoppingList: ShoppingList, items: List<ShoppingListItem>) = shoppingListDao.inTransaction {
        shoppingListDao.removeAllShoppingListItems(shoppingList.rowId)
        items.forEach { insertItem(shoppingList, it) }
    }

    /**
     * Mutates the caller's object: its rowId becomes the id of the inserted row.
     */
    private fun insert(shoppingList: ShoppingList): ShoppingList {
        shoppingList.rowId = shoppingListDao.insertShoppingList(shoppingList.toShoppingListEntity())
        return shoppingList
    }

    private fun insertActive(shoppingList: ShoppingList): ShoppingList {
        // Set before inserting, so the stored row already carries the flag when
        // setActiveShoppingList runs.
        shoppingList.activeList = true
        insert(shoppingList)
        shoppingListDao.setActiveShoppingList(shoppingList.rowId)
        return shoppingList
    }

    private fun insertItem(shoppingList: ShoppingList, item: ShoppingListItem): ShoppingListItem {
        // listId is set before the entity is built, so the item row points at this list's row; the
        // product row is written before the item row.
        item.listId = shoppingList.rowId
        storeProduct(item)
        item.rowId = shoppingListDao.insertShoppingListItem(item.toShoppingListItemEntity()).toInt()
        countItems(shoppingList)
        return item
    }

    private fun storeProduct(item: ShoppingListItem) {
        // Only product items with a non-empty upc get a product detail row, keyed by that upc;
        // other items rely on their own row alone.
        if (item is ProductShoppingListItem && !item.upc.isNullOrEmpty()) {
            shoppingListDao.insertProductDetail(ProductDetailEntity(item.upc!!, item.product))
        }
    }

    private fun countItems(shoppingList: ShoppingList) {
        // If the list row no longer exists, neither the row nor the passed list's itemCount
        // changes. Otherwise both get the fresh count: a list with 4 item rows ends with itemCount
        // 4 in memory and in the database.
        shoppingListDao.getShoppingList(shoppingList.rowId)?.let {
            shoppingList.itemCount = shoppingListDao.getShoppingListItems(it.rowId).size
            shoppingListDao.updateShoppingList(it.copy(itemCount = shoppingList.itemCount))
        }
    }

    private fun remove(shoppingList: ShoppingList) {
        // The item rows go first, so none is left pointing at a list row that no longer exists.
        shoppingListDao.removeAllShoppingListItems(shoppingList.rowId)
        shoppingListDao.deleteShoppingList(shoppingList.rowId)
    }

    private fun setAllChecked(shoppingList: ShoppingList, checked: Boolean) {
        // Only items whose state differs are written: with 5 items, 2 of them checked, checking
        // all writes 3 rows. Each goes through updateListItem, so synced server items become
        // UPDATE.
        fetchAllItemsInActiveList(shoppingList).filter { it.isChecked != checked }.forEach {
            it.isChecked = checked
            updateListItem(it)
        }
    }

    /**
     * The block isn't suspend, so the DAO calls inside it block one IO thread until they finish.
     */
    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }

    companion object {
        /** The name of the list made for a customer who has none. */
        const val DEFAULT_LIST_NAME = "Shopping List"
    }
}
