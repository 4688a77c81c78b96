/*
 * Reads and writes shopping lists and their items through the DAOs, and after each item write
 * recounts the list's non-deleted items into its stored itemCount. Item writes tag a syncAction:
 * adds get ADD, edits of SYNCED rows become UPDATE, and deleting an item that has a listItemId
 * marks it DELETE instead of removing it. beginObserving keeps the callbacks, the list and the two
 * store strings in fields, and registers one ContentObserver on the list and item URIs and on
 * couponAction. Each change calls onListChanged and then re-queries the items through
 * notifyItemObservers.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListSQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListItemSQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider.ShoppingListItemDelegate
import com.taltelin.mobile.shoppinglist.impl.utility.CouponAction
import com.taltelin.mobile.toggle.Toggles
import javax.inject.Inject

/**
 * [ShoppingListRepository] over the app's content provider: the lists through [ShoppingListDAO]
 * and [ShoppingListDAOHelper], the items through [ShoppingListItemDAO]. The String parameters that
 * the interface names id… are the division and store numbers that the item queries take.
 */
internal class ShoppingListRepositoryImpl @Inject constructor(
    private val context: Context,
    private val shoppingListDAO: ShoppingListDAO,
    private val shoppingListDAOHelper: ShoppingListDAOHelper,
    private val shoppingListItemDAO: ShoppingListItemDAO,
    private val couponAction: CouponAction,
    private val preferencesManager: TaltelinPreferencesManager,
    private val toggles: Toggles
) : ShoppingListRepository {

    /**
     * The one ContentObserver that beginObserving registers; it is non-null only until
     * stopObserving, which needs it to unregister.
     */
    private var observer: ContentObserver? = null
    /**
     * Receives the re-queried items; while it is null, notifyItemObservers does nothing.
     */
    private var itemObserver: ShoppingListRepository.ItemsForListCallback? = null
    private var listObserver: ShoppingListRepository.ListChangeCallback? = null
    /**
     * stopObserving does not clear observedList or observedStore, but they are read only once
     * itemObserver is set again.
     */
    private var observedList: ShoppingList? = null
    /**
     * first and second are passed as the first and second store strings of each item query.
     */
    private var observedStore: Pair<String, String> = "" to ""

    override fun getAllShoppingLists(): List<ShoppingList> = shoppingListDAO.findBy(ShoppingListDAO.FilterCriteria.EMPTY)

    /**
     * Looks a list up by its string shoppingListId, whereas findById matches the Long rowId.
     */
    override fun findByShoppingListId(id: String): ShoppingList? =
        shoppingListDAO.findOne(ShoppingListDAO.FilterCriteria(shoppingListId = id))

    override fun findById(id: Long): ShoppingList? = shoppingListDAO.findOne(ShoppingListDAO.FilterCriteria(rowId = id))

    override fun getActiveList(): ShoppingList = shoppingListDAOHelper.activeList

    /**
     * Reads the stored itemCount, which countItems refreshes; it does not query the items.
     */
    override fun getActiveListItemCount(): Int = activeList.itemCount

    override fun addShoppingList(shoppingList: ShoppingList): ShoppingList? = shoppingListDAO.create(shoppingList)

    /**
     * The new list becomes active only when create returns a list whose shoppingListId is
     * non-null; otherwise the list is stored and the active list stays as it was.
     */
    override fun addActiveShoppingList(shoppingList: ShoppingList): ShoppingList? =
        shoppingListDAO.create(shoppingList)?.also { created ->
            created.shoppingListId?.let { shoppingListDAOHelper.setActiveList(it) }
        }

    /**
     * upc goes into the name slot of the five-argument findItemInListBy, so it is matched by the
     * name filter.
     */
    override fun findItemInActiveListBy(upc: String?, id: Long?, id2: String, id3: String): ShoppingListItem? =
        findItemInListBy(activeList, upc, id, id2, id3)

    /**
     * itemReferenceId is set in apply rather than passed to the constructor; withDeleted = false
     * keeps deleted rows out.
     */
    override fun findItemInListByReferenceId(
        shoppingList: ShoppingList,
        referenceId: String?,
        id: Long?,
        id2: String,
        id3: String
    ): ShoppingListItem? = shoppingListItemDAO.findOne(
        id2, id3,
        ShoppingListItemDAO.FilterCriteria(listId = shoppingList.rowId, categoryId = id, withDeleted = false)
            .apply { itemReferenceId = referenceId }
    )

    override fun findItemInListBy(shoppingList: ShoppingList, id: String?, id1: Long?, id2: String, id3: String): ShoppingListItem? =
        shoppingListItemDAO.findOne(
            id2, id3,
            ShoppingListItemDAO.FilterCriteria(listId = shoppingList.rowId, name = id, categoryId = id1, withDeleted = false)
        )

    /**
     * The upc is matched as the item's reference id, with no category.
     */
    override fun findItemInListBy(shoppingList: ShoppingList, upc: String?, id1: String, id2: String): ShoppingListItem? =
        findItemInListByReferenceId(shoppingList, upc, null, id1, id2)

    override fun fetchAllItemsInActiveList(upc: String, id6: String): List<ShoppingListItem> =
        fetchAllItemsInList(activeList, upc, id6, null)

    /**
     * id4 is a sort clause handed to findBy; null leaves the order to the DAO.
     */
    override fun fetchAllItemsInList(shoppingList: ShoppingList, id: String, id7: String, id4: String?): List<ShoppingListItem> =
        shoppingListItemDAO.findBy(
            id, id7,
            ShoppingListItemDAO.FilterCriteria(listId = shoppingList.rowId, withDeleted = false),
            id4
        )

    /**
     * Filters on synced = false and, unlike the other item queries, leaves withDeleted at its
     * default.
     */
    override fun fetchItemsToSync(shoppingList: ShoppingList, id: String, id3: String): List<ShoppingListItem> =
        shoppingListItemDAO.findBy(id, id3, ShoppingListItemDAO.FilterCriteria(listId = shoppingList.rowId, synced = false))

    /**
     * Searches the DAO's default order, not the sorted order that getItemsForList shows. Rows with
     * rowIds [7, 3, 9] give 2 for item 9, and -1 when the row is absent.
     */
    override fun getItemPositionInList(item: ShoppingListItem, shoppingList: ShoppingList, id: String, id3: String): Int =
        fetchAllItemsInList(shoppingList, id, id3, null).indexOfFirst { it.rowId == item.rowId }

    /**
     * The re-query only happens while an item callback is registered.
     */
    override fun updateListAndNotifyItemObserver(shoppingList: ShoppingList) {
        update(shoppingList)
        notifyItemObservers()
    }

    override fun beginObserving(
        id: String,
        id4: String,
        shoppingList: ShoppingList,
        itemObserver: ShoppingListRepository.ItemsForListCallback,
        listObserver: ShoppingListRepository.ListChangeCallback
    ) {
        // Unregisters any earlier observer first, so repeated calls leave exactly one
        // registration.
        stopObserving()
        this.itemObserver = itemObserver
        this.listObserver = listObserver
        observedList = shoppingList
        observedStore = id to id4
        // Posting to the main looper's Handler runs onChange on the main thread, so both callbacks
        // and the re-query run there too.
        val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                // Calls the listObserver captured at registration, while notifyItemObservers reads
                // the fields.
                listObserver.onListChanged()
                notifyItemObservers()
            }
        }
        observer = contentObserver
        // true also delivers changes to URIs below the registered one.
        context.contentResolver.registerContentObserver(ShoppingListSQLSchema.buildUriForShoppingLists(), true, contentObserver)
        context.contentResolver.registerContentObserver(
            ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(), true, contentObserver
        )
        // Coupon changes fire the same onChange as list and item changes.
        couponAction.subscribe(context.contentResolver, contentObserver)
    }

    override fun stopObserving() {
        observer?.let {
            // One unregister call covers both URI registrations because they share the observer.
            context.contentResolver.unregisterContentObserver(it)
            couponAction.unsubscribe(context.contentResolver, it)
        }
        observer = null
        itemObserver = null
        listObserver = null
    }

    override fun notifyItemObservers() {
        val callback = itemObserver ?: return
        val list = observedList ?: return
        getItemsForList(list, callback, observedStore.first, observedStore.second)
    }

    /**
     * Reads the selected sort from preferences and toggles on every call.
     */
    override fun getItemsForList(
        shoppingList: ShoppingList,
        itemsForListCallback: ShoppingListRepository.ItemsForListCallback,
        id2: String,
        id5: String
    ) = getItemsForList(shoppingList, itemsForListCallback, ShoppingListSort.getSelectedSort(preferencesManager, toggles, false), id2, id5)

    override fun getItemsForList(
        shoppingList: ShoppingList,
        itemsForListCallback: ShoppingListRepository.ItemsForListCallback,
        sortType: ShoppingListSort,
        id2: String,
        id5: String
    ) {
        // The callback runs synchronously on the caller's thread. A RuntimeException from the
        // query goes to onListItemsFailure instead of being thrown, while other Throwables
        // propagate. The sort's ordinal selects the clause, so the order of ShoppingListSort's
        // constants matters here.
        try {
            itemsForListCallback.onListItemsRetrieved(
                fetchAllItemsInList(shoppingList, id2, id5, ShoppingListItemDelegate.getSortClause(sortType.ordinal))
            )
        } catch (e: RuntimeException) {
            itemsForListCallback.onListItemsFailure(e)
        }
    }

    /**
     * A null list means the active list. listId and ADD are set on the caller's item before
     * create, and the list is recounted only when create returns a row id.
     */
    override fun addItemToList(shoppingList: ShoppingList?, item: ShoppingListItem): Long? {
        val list = shoppingList ?: activeList
        item.listId = list.rowId
        item.syncAction = ShoppingListItemSyncAction.ADD
        return shoppingListItemDAO.create(item)?.also { countItems(list) }
    }

    override fun addItemToListAndReturnItem(shoppingList: ShoppingList?, item: ShoppingListItem, id2: String, id4: String): ShoppingListItem? {
        // Re-reads the row just created by its rowId, so the caller gets the item as the DAO
        // returns it for the two store strings.
        val rowId = addItemToList(shoppingList, item) ?: return null
        return shoppingListItemDAO.findOne(id2, id4, ShoppingListItemDAO.FilterCriteria(rowId = rowId))
    }

    /**
     * Items of every type get this list's rowId and ADD. The return value is
     * createManyProductItems' result, and the list is recounted whatever that result is.
     */
    override fun addItemsToList(shoppingList: ShoppingList, itemMapToAdd: Map<ShoppingListItemType, List<ShoppingListItem>>): Int {
        itemMapToAdd.values.flatten().forEach {
            it.listId = shoppingList.rowId
            it.syncAction = ShoppingListItemSyncAction.ADD
        }
        return shoppingListItemDAO.createManyProductItems(itemMapToAdd).also { countItems(shoppingList) }
    }

    override fun insertOrUpdateItems(shoppingList: ShoppingList, items: List<ShoppingListItem>, id2: String, id3: String) {
        // Upsert keyed by listItemId within this list: an item with a null listItemId, or with no
        // stored match, is created. syncAction is kept as the caller set it.
        items.forEach { item ->
            val stored = item.listItemId?.let {
                shoppingListItemDAO.findOne(id2, id3, ShoppingListItemDAO.FilterCriteria(listId = shoppingList.rowId, listItemId = it))
            }
            item.listId = shoppingList.rowId
            if (stored == null) {
                shoppingListItemDAO.create(item)
            } else {
                // Copies the stored rowId so the update hits the existing row.
                item.rowId = stored.rowId
                shoppingListItemDAO.update(item)
            }
        }
        // One recount after the whole batch.
        countItems(shoppingList)
    }

    override fun update(shoppingList: ShoppingList) = shoppingListDAO.update(shoppingList)

    override fun updateItem(item: ShoppingListItem) {
        // Only SYNCED turns into UPDATE; a pending ADD or DELETE keeps its action.
        if (item.syncAction == ShoppingListItemSyncAction.SYNCED) item.syncAction = ShoppingListItemSyncAction.UPDATE
        shoppingListItemDAO.update(item)
    }

    override fun updateDefaultList(shoppingList: ShoppingList) = shoppingListDAO.updateDefaultList(shoppingList)

    override fun updateActiveList() = countItems(activeList)

    /**
     * Renames every list whose name equals currentName exactly (case-sensitive); item counts are
     * not touched.
     */
    override fun updateName(currentName: String, newName: String) {
        getAllShoppingLists().filter { it.name == currentName }.forEach {
            it.name = newName
            update(it)
        }
    }

    override fun getCheckedItems(shoppingList: ShoppingList, id: String, id2: String): List<ShoppingListItem> =
        shoppingListItemDAO.findBy(
            id, id2, ShoppingListItemDAO.FilterCriteria(listId = shoppingList.rowId, withDeleted = false, isChecked = true)
        )

    override fun deleteItem(item: ShoppingListItem, shoppingList: ShoppingList) {
        // An item with a null or empty listItemId is removed from storage; one with a listItemId
        // stays as a row marked DELETE.
        if (item.listItemId.isNullOrEmpty()) {
            shoppingListItemDAO.delete(item)
        } else {
            item.syncAction = ShoppingListItemSyncAction.DELETE
            shoppingListItemDAO.update(item)
        }
        countItems(shoppingList)
    }

    /**
     * deleteItem recounts after each item, so n checked items cost n recounts.
     */
    override fun deleteAllCheckedItems(shoppingList: ShoppingList, interval: Int) =
        getCheckedItems(shoppingList, "", "").forEach { deleteItem(it, shoppingList) }

    override fun deleteAllItems(shoppingList: ShoppingList) =
        fetchAllItemsInList(shoppingList, "", "", null).forEach { deleteItem(it, shoppingList) }

    override fun deleteAllItemsInActiveList() = deleteAllItems(activeList)

    /**
     * Deletes the list rows only; unlike removeList, it does not call deleteAllItems for their
     * items.
     */
    override fun removeAllLists() = shoppingListDAO.deleteAll()

    override fun removeList(shoppingList: ShoppingList) {
        // The items go first, keyed by the list's rowId, and then the list row.
        shoppingListItemDAO.deleteAllItems(shoppingList.rowId)
        shoppingListDAO.delete(shoppingList)
    }

    override fun checkAllItems(shoppingList: ShoppingList) = setAllChecked(shoppingList, true)

    override fun uncheckAllItems(shoppingList: ShoppingList) = setAllChecked(shoppingList, false)

    override fun overwriteList(shoppingList: ShoppingList, items: List<ShoppingListItem>) {
        // Hard-deletes the old items, leaving no DELETE marks, then creates each new item with its
        // syncAction left as given.
        shoppingListItemDAO.deleteAllItems(shoppingList.rowId)
        items.forEach {
            it.listId = shoppingList.rowId
            shoppingListItemDAO.create(it)
        }
        countItems(shoppingList)
    }

    /**
     * Writes the entity as it is: no listId, syncAction or recount is applied.
     */
    override fun createShoppingListItem(entity: ShoppingListItem): Long? = shoppingListItemDAO.create(entity)

    override fun setActiveList(id: String) = shoppingListDAOHelper.setActiveList(id)

    private fun setAllChecked(shoppingList: ShoppingList, checked: Boolean) {
        // Writes only the items whose checked state differs, through updateItem so that SYNCED
        // ones become UPDATE. The count does not change, so there is no recount.
        fetchAllItemsInList(shoppingList, "", "", null).filter { it.isChecked != checked }.forEach {
            it.isChecked = checked
            updateItem(it)
        }
    }

    private fun countItems(shoppingList: ShoppingList) {
        // Sets the passed list's itemCount to the number of non-deleted items fetched, then saves
        // the list.
        shoppingList.itemCount = fetchAllItemsInList(shoppingList, "", "", null).size
        shoppingListDAO.update(shoppingList)
    }
}
