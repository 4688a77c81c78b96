/*
 * Defines storage and lookup for shopping lists and their items, with no implementation given
 * here. Most operations come in pairs: a suspend function for Kotlin coroutine callers, and a
 * deprecated non-suspend twin for Java callers. Some of these are marked @WorkerThread so that
 * Android lint flags calls made on the main thread. It also has sync-related entries that read the
 * items to upload and overwrite a list's contents.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.StoreInfo
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider.ShoppingListItemDelegate
import kotlinx.coroutines.flow.Flow

/**
 * Shopping List repository contract for mobile shopping list module.
 */
interface ShoppingListRepo {

    /**
     * This is the non-suspend twin of addActiveShoppingList.
     */
    @Deprecated("This method is only for old java classes. Use #addActiveShoppingList() instead in kotlin files")
    fun addActiveList(shoppingList: ShoppingList)

    /**
     * To be called from java classes
     */
    @Deprecated("This method is only for old java classes. Use #addShoppingList() instead in kotlin files")
    fun addList(shoppingList: ShoppingList)

    /**
     * This is a suspend function, so it can only be called from a coroutine or from another
     * suspend function.
     */
    suspend fun addShoppingList(shoppingList: ShoppingList)

    suspend fun addActiveShoppingList(shoppingList: ShoppingList)

    @Deprecated("This method is only for old java classes. Use #addItemToShoppingList() instead in kotlin files")
    fun addItemToList(shoppingList: ShoppingList, item: ShoppingListItem)

    /**
     * Unlike addItemToShoppingList it returns the item, and the result is nullable, so callers
     * must handle null.
     */
    suspend fun addItemToShoppingListAndReturn(shoppingList: ShoppingList, item: ShoppingListItem): ShoppingListItem?

    suspend fun addItemToShoppingList(shoppingList: ShoppingList, item: ShoppingListItem)

    suspend fun createShoppingListItem(shoppingListItem: ShoppingListItem)

    suspend fun deleteShoppingListItem(item: ShoppingListItem, shoppingList: ShoppingList)

    /**
     * The two overloads are chosen by argument type: a Long selects the row id lookup, and a
     * String selects the list id lookup.
     */
    suspend fun getShoppingList(rowId: Long): ShoppingList?

    suspend fun getShoppingList(shoppingListId: String): ShoppingList?

    suspend fun fetchAllItemsInActiveShoppingList(activeList: ShoppingList): List<ShoppingListItem>?

    suspend fun fetchAllItemsInShoppingList(shoppingList: ShoppingList, order: ShoppingListItemDelegate.ShoppingListSort, storeInfo: StoreInfo): List<ShoppingListItem>?

    suspend fun setActiveShoppingList(shoppingListId: String)

    /**
     * The return type is non-null, unlike getShoppingList, so callers get a list without a null
     * check.
     */
    suspend fun getActiveShoppingList(): ShoppingList

    suspend fun updateActiveShoppingList()

    suspend fun removeShoppingList(shoppingList: ShoppingList)

    /**
     * This returns an observable LiveData that may be null. getAllListCountBlocking returns a
     * plain Int instead.
     */
    suspend fun getAllListCount(): LiveData<Int>?

    suspend fun getAllListCountBlocking(): Int

    /**
     * This is nullable and suspending. getAllShoppingLists below is non-suspend and returns a
     * non-null list.
     */
    suspend fun getAllLists(): List<ShoppingList>?

    fun fetchAllItemsInActiveListFlow(activeList: ShoppingList): Flow<List<ShoppingListItem>?>

    /**
     * This is the non-suspend counterpart of the Flow variant above, and it returns a single
     * non-null snapshot.
     */
    @WorkerThread
    fun fetchAllItemsInActiveList(activeList: ShoppingList): List<ShoppingListItem>

    /**
     * It takes the target list together with a batch of items, for writing several items in one
     * call.
     */
    suspend fun insertOrUpdateShoppingListItems(
        shoppingList: ShoppingList,
        shoppingListItems: List<ShoppingListItem>
    )

    suspend fun updateShoppingList(shoppingList: ShoppingList)

    suspend fun updateShoppingListName(name: String, shoppingListId: String)

    suspend fun updateShoppingListItem(item: ShoppingListItem)

    suspend fun updateDefaultList(shoppingList: ShoppingList)

    suspend fun getActiveShoppingListItemCount(): Int

    @WorkerThread
    fun findItemInActiveShoppingList(name: String, categoryId: Long): ShoppingListItem?

    suspend fun findItemInActiveList(name: String, categoryId: Long): ShoppingListItem?

    suspend fun findItemInShoppingListByReferenceId(shoppingList: ShoppingList, itemReferenceId: String, itemCategoryId: Long): ShoppingListItem?

    @Deprecated("This method is only for old java classes. Use #findItemInShoppingListByReferenceId() instead in kotlin files")
    fun findItemInListByReferenceId(shoppingList: ShoppingList, itemReferenceId: String, itemCategoryId: Long): ShoppingListItem?

    suspend fun findItemInList(shoppingList: ShoppingList, itemName: String, itemCategoryId: Long): ShoppingListItem?

    fun findItemInListByListItemId(shoppingList: ShoppingList, itemListId: String): ShoppingListItem?

    @WorkerThread
    fun findItemInShoppingList(shoppingList: ShoppingList, itemName: String, itemCategoryId: Long): ShoppingListItem?

    // Old java compat code
    @Deprecated("This method is only for old java classes. Use #removeShoppingList() instead in kotlin files")
    fun removeList(shoppingList: ShoppingList)

    /**
     * Kotlin callers get a deprecation warning that points to getShoppingList.
     */
    @Deprecated("This method is only for old java classes. Use #getShoppingList() instead in kotlin files")
    fun getList(rowId: Long): ShoppingList?

    @Deprecated("This method is only for old java classes. Use #getActiveShoppingList() instead in kotlin files")
    fun getActiveList(): ShoppingList

    @Deprecated("This method is only for old java classes. Use #setActiveShoppingList() instead in kotlin files")
    fun setActiveList(shoppingListId: String)

    @Deprecated("This method is only for old java classes. Use #updateActiveShoppingList() instead in kotlin files")
    fun updateActiveList()

    /**
     * Unlike the neighbouring Java-compat methods, this one is neither deprecated nor suspending.
     */
    fun removeAllLists()

    @Deprecated("This method is only for old java classes. Use #updateShoppingList() instead in kotlin files")
    fun updateList(shoppingList: ShoppingList)

    @Deprecated("This method is only for old java classes. Use #updateShoppingListName() instead in kotlin files")
    fun updateName(name: String, shoppingListId: String)

    @Deprecated("This method is only for old java classes. Use #updateShoppingListItem() instead in kotlin files")
    @WorkerThread
    fun updateListItem(item: ShoppingListItem)

    /**
     *
     * To be called from java classes - thus files where direct coroutine
     * builder usage is not preferable
     */
    @Deprecated("This method is only for old java classes. Use #deleteShoppingListItem() instead in kotlin files")
    @WorkerThread
    fun deleteListItem(item: ShoppingListItem, shoppingList: ShoppingList)

    /**
     * This and uncheckAllShoppingListItems act on a whole list, not on single items.
     */
    suspend fun checkAllShoppingListItems(currentShoppingList: ShoppingList)

    suspend fun uncheckAllShoppingListItems(currentShoppingList: ShoppingList)

    /**
     * The caller passes an item count along with the list, and the implementation decides how to
     * use it.
     */
    suspend fun deleteAllCheckedItems(shoppingList: ShoppingList, itemCount: Int)

    suspend fun deleteAllShoppingListItems(
        shoppingList: ShoppingList
    )

    /**
     * This returns the list's checked items, and the result is nullable.
     */
    suspend fun getCheckedShoppingItems(shoppingList: ShoppingList): List<ShoppingListItem>?

    fun fetchShoppingItemsToSync(shoppingList: ShoppingList): List<ShoppingListItem>

    /**
     * This is non-suspend and non-null, unlike getAllLists.
     */
    fun getAllShoppingLists(): List<ShoppingList>

    /**
     * This is non-suspend and takes a list with a full set of items, so any thread rules are left
     * to the caller.
     */
    fun overwriteList(shoppingList: ShoppingList, items: List<ShoppingListItem>)
}
