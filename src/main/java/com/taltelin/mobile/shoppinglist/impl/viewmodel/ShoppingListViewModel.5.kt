/*
 * The view model backs a shopping-list screen: it loads list names, counts items and subtotals
 * prices, and turns header, check, share, print, sort, rename, remove and delete gestures into
 * repository writes, analytics events or a new action value. Each data operation branches on
 * isRoomMigrationToggleEnabled(), using shoppingListRepository when it is false and
 * shoppingListRepo when it is true. Item writes run in viewModelScope coroutines. They change the
 * stored items first, then pass the affected items to addToInFlightQueue with the UPDATE sync
 * action. LiveData fields carry list names, completed-item visibility and navigation config to
 * observers.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.impl.action.ShoppingListAction
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.CheckedShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.UnCheckedShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.ui.model.NavConfig
import com.taltelin.mobile.shoppinglist.impl.ui.model.RunningTotal
import com.taltelin.mobile.shoppinglist.impl.ui.model.ShoppingListNameData
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListViewModel : ViewModel() {
    internal val shoppingListRepository: ShoppingListRepository

    internal val shoppingListAnalytics: ShoppingListAnalytics

    internal val shoppingListRepo: ShoppingListRepo

    internal val mutableShoppingListNames: MutableLiveData<List<ShoppingListNameData>>

    /**
     * Starts as true, so completed items are shown until the first header click flips the value.
     */
    private val _isCompletedItemsShown = MutableLiveData(true)

    internal var shoppingListItems: List<ShoppingListItem>

    private val _navConfig: MutableLiveData<NavConfig>

    internal val activeModalityType: ModalityType

    val runningTotal: LiveData<RunningTotal>

    private fun loadShoppingListNames() = viewModelScope.launch {
        val everloopList = if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.getAllShoppingLists()
        else
            shoppingListRepo.getAllLists()
        // sortedByDescending on a Boolean puts true first, so every list not named
        // DEFAULT_SHOPPING_LIST_NAME (ignoring case) comes before it. The sort is stable, so the
        // other lists keep their repository order.
        val list =
            everloopList.sortedByDescending { !it.name.equals(DEFAULT_SHOPPING_LIST_NAME, true) }
                .map { shoppingList ->
                    ShoppingListNameData(
                        listNameToBeDisplayed(shoppingList.name),
                        shoppingList.shoppingListId
                    )
                }
        // postValue is used because the value is set from inside a coroutine rather than through a
        // direct value assignment.
        mutableShoppingListNames.postValue(list)
    }

    suspend fun getActiveListName(): String {
        return if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.getActiveList().name
        else
            shoppingListRepo.getActiveShoppingList().name
    }

    /**
     * A name longer than 15 characters keeps its first 15 characters plus "...". A 20-character
     * name becomes 18 characters, and a name of exactly 15 characters is returned unchanged.
     */
    private fun listNameToBeDisplayed(shoppingListName: String) =
        if (shoppingListName.length > 15) {
            "${shoppingListName.take(15)}..."
        } else {
            shoppingListName
        }

    fun computeRunningTotal(shoppingListItems: List<ShoppingListItem>): RunningTotal {
        var runningSubTotal = 0.0
        var itemsCount = 0
        shoppingListItems.forEach {
            // Every item's quantity is counted, free-form items included, but only product items
            // add to the subtotal. For example, a product with quantity 2 at a promo price of 1.50
            // plus a free-form item with quantity 3 gives a count of 5 and a subtotal of 3.0.
            itemsCount += it.quantity
            if (it.itemType == ShoppingListItemType.PRODUCT) {
                // The cast relies on the PRODUCT item type always being a ProductShoppingListItem.
                // Any other class with that type throws a ClassCastException.
                val product = it as ProductShoppingListItem
                // The promo price for activeModalityType wins whenever one is available. Otherwise
                // the regular price for the same modality is used.
                val priceForOneItem = if (product.isPromoPriceAvailable(activeModalityType)) {
                    product.getPromoPriceValue(activeModalityType).toDouble()
                } else {
                    product.getRegularPriceValue(activeModalityType).toDouble()
                }
                runningSubTotal += (priceForOneItem * product.quantity)
            }
        }
        return RunningTotal(itemsCount, runningSubTotal)
    }

    fun onCompleteList() = viewModelScope.launch {
        // The unchecked items are read before the check-all write, so the queued update names
        // exactly the items whose state changes.
        val itemsToUpdate = getUncheckedItemsInList()
        if (!isRoomMigrationToggleEnabled()) {
            shoppingListRepository.checkAllItems(shoppingListRepository.getActiveList())
            shoppingListAnalytics.sendCompleteListAnalytics()
            addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, itemsToUpdate, true)
        } else {
            shoppingListRepo.checkAllShoppingListItems(shoppingListRepo.getActiveShoppingList())
            // Only the Room branch reloads the list views after the write. The other branch does
            // not call loadListViews.
            loadListViews()
            shoppingListAnalytics.sendCompleteListAnalytics()
            addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, itemsToUpdate, true)
        }
    }

    private fun unCheckAllItems() = viewModelScope.launch {
        // The checked items are captured before the uncheck-all write, for the same reason as in
        // onCompleteList.
        val itemsToUpdate = getCheckedItemsInList()

        if (!isRoomMigrationToggleEnabled()) {
            shoppingListRepository.uncheckAllItems(shoppingListRepository.getActiveList())
            addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, itemsToUpdate, true)
        } else {
            shoppingListRepo.uncheckAllShoppingListItems(shoppingListRepo.getActiveShoppingList())
            loadListViews()
            addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, itemsToUpdate, true)
        }
    }

    fun getCheckedItemCount(): Int {
        return getCheckedItemsInList().size
    }

    fun onShoppingListHeaderActionClick(headerView: ShoppingListView.Header) {
        // The completed-items header is tested first. The first header completes the list, and any
        // other header does nothing.
        if (headerView.isCompletedHeader()) {
            onUnCheckAllItems()
        } else if (headerView.isFirstHeader()) {
            onCompleteList()
        }
    }

    fun onUnCheckAllItems() {
        unCheckAllItems()
        shoppingListAnalytics.onUncheckAllItems()
    }

    fun onRenameList() {
        action = ShoppingListAction.RenameShoppingList
    }

    fun onItemCheckUnCheck(itemPosition: Int, checked: Boolean, shoppingListView: ShoppingListView) {

        // The unchecked count is read before the update coroutine runs, so this fires when the
        // user checks the last remaining unchecked item.
        if (getUncheckedItemsInList().size == 1 && checked) {
            shoppingListAnalytics.sendLastItemCheckedAnalytics()
        }

        // Views other than Product and FreeForm are ignored.
        when (shoppingListView) {
            is ShoppingListView.Product -> updateItemCheckedStatus(shoppingListView.shoppingListItem, itemPosition, checked)
            is ShoppingListView.FreeForm -> updateItemCheckedStatus(shoppingListView.shoppingListItem, itemPosition, checked)
        }
    }

    private fun updateItemCheckedStatus(
        shoppingListItemToToggle: ShoppingListItem,
        itemPosition: Int,
        checked: Boolean
    ): Job {
        // The item is wrapped as checked or unchecked and written to the active list. The legacy
        // branch uses the list's id and the Room branch uses its shoppingListId. Only that single
        // item is then queued. The returned Job lets a caller wait for the work or cancel it.
        return viewModelScope.launch {
            val itemToUpdate = if (checked) {
                CheckedShoppingListItem(shoppingListItemToToggle)
            } else {
                UnCheckedShoppingListItem(shoppingListItemToToggle)
            }

            if (!isRoomMigrationToggleEnabled()) {
                val listId = shoppingListRepository.getActiveList().id
                shoppingListRepository.updateShoppingListItem(listId, itemToUpdate)
                addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, listOf(itemToUpdate), true)
            } else {
                val listId = shoppingListRepo.getActiveShoppingList().shoppingListId
                shoppingListRepo.updateShoppingListItem(listId, itemToUpdate)
                addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, listOf(itemToUpdate), true)
            }
        }
    }

    fun onShoppingListHeaderClick() {
        // An unset value collapses the completed items
        _isCompletedItemsShown.value = _isCompletedItemsShown.value?.let { !it } ?: false

        // The views are reloaded so that the new visibility value takes effect.
        loadListViews()
    }

    fun onShareList() = viewModelScope.launch {
        // shareList() is called inside the coroutine, and action is set only after it returns.
        action = ShoppingListAction.ShareShoppingList(shareList())
    }

    fun onPrintList() {
        action = ShoppingListAction.PrintShoppingList
        shoppingListAnalytics.sendPrintListScenarioAnalytics()
    }

    fun onSortAllItems() {
        // A NavConfig with all four flags set to false is posted before action switches to sort
        // navigation.
        _navConfig.postValue(NavConfig(false, false, false, false))
        action = ShoppingListAction.NavigateToSort

        shoppingListAnalytics.sendSortListScenarioAnalytics()

    }

    fun onRemoveCheckedItems() {
        // Only action is set here. This method makes no repository call.
        action = ShoppingListAction.RemoveCheckedItems

    }

    fun onDeleteList() {
        // As with removal, only action is set here, with no repository or analytics call.
        action = ShoppingListAction.DeleteActiveShoppingList

    }

}
