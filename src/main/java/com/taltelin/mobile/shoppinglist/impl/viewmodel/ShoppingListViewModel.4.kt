/*
 * Backs the shopping list screen by syncing lists, loading their views and moving unchecked items
 * to the cart. Each public action launches a coroutine in viewModelScope that calls the repository
 * and the sync interactor; a toggle picks the Room-backed repo or the older repository for writes.
 * The item list is kept in a plain field and mirrored into LiveData. navigatingFrom and
 * itemCallback are lateinit and must be set before sort options are read or a list is synced;
 * listMode is checked for initialization before use.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.action.CartAction
import com.taltelin.mobile.shoppinglist.impl.action.ShoppingListAction
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.LiveDataBuilder
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListViewModel @Inject constructor(
  internal val shoppingListRepository: ShoppingListRepository,
  private val shoppingListSyncInteractor: ShoppingListSyncInteractor,
  private val cartAction: CartAction,
  private val toggles: Toggles,
  private val storeModeStatus: StoreModeStatus,
  internal val shoppingListRepo: ShoppingListRepo,
  private val lafSelectors: LAFSelectors
) : ViewModel() {

  /**
   * Published copy of shoppingListItems; onTabSelected clears both together.
   */
  internal val mutableShoppingListItems = MutableLiveData<List<ShoppingListItem>>()
  internal var shoppingListItems: List<ShoppingListItem> = emptyList()

  private var mutableShoppingListViews = MutableLiveData<List<ShoppingListView>>()

  internal lateinit var navigatingFrom: NavigatingFrom

  private lateinit var listMode: LiveData<ListMode>

  private lateinit var itemCallback: ItemCallback

  enum class ListMode {
    MAP_AND_LIST,
    LIST
  }

  /**
   * cartAction returns a pair of the items it moved and the cart count. If nothing moved, no
   * dialog is shown. Example: 5 unchecked and 3 moved gives itemsRemainingToAdd = 2 and a dialog
   * pair of (cartCount, 2).
   */
  fun onMoveItemsToCart(): Job = viewModelScope.launch {
    val uncheckedItemsInList = getUncheckedItemsInList()
    val result = cartAction.moveAddableItemsToCart(uncheckedItemsInList)
    val movedItems = result.first
    val cartCount = result.second
    if (movedItems.isEmpty()) {
      return@launch
    }

    val itemsRemainingToAdd = uncheckedItemsInList.size - movedItems.size

    movedItems.forEach { item ->
      item.toggleCheckedStatus()
      // Only SYNCED items are changed to UPDATE so the next sync sends the new checked state;
      // items with another pending action keep it.
      if (item.syncAction == ShoppingListItemSyncAction.SYNCED) {
        item.syncAction = ShoppingListItemSyncAction.UPDATE
      }
      // The migration toggle picks the storage path; onTabSelected follows the same split.
      if (isRoomMigrationToggleEnabled()) {
        shoppingListRepo.updateShoppingListItem(item)
      } else {
        shoppingListRepository.updateItem(item)
      }
    }

    // Queued after every local write so the whole moved batch is tracked as in-flight updates.
    addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, movedItems)
    setAction(ShoppingListAction.ShowMoveToCartResultDialog(Pair(cartCount, itemsRemainingToAdd)))
  }

  /**
   * Options are filtered by toggles and by doesStoreHaveMaps, which reads navigatingFrom.
   */
  fun getSortOptions(): LiveData<List<ShoppingListSort>> {
    return LiveDataBuilder.create(
        ShoppingListSort
          .getEnabledOptions(toggles, doesStoreHaveMaps())
    )
  }

  fun syncShoppingLists(): Job = viewModelScope.launch {
    // A single Loader view is shown until syncAndUpdateLists reloads the views.
    mutableShoppingListViews.postValue(listOf(ShoppingListView.Loader))
    syncAndUpdateLists()
  }

  fun onTabSelected(activeListId: String?): Job = viewModelScope.launch {
    // The list is cleared before the null check, so a null id leaves an empty list and nothing is
    // synced.
    shoppingListItems = emptyList()
    mutableShoppingListItems.value = shoppingListItems
    activeListId ?: return@launch

    if (isRoomMigrationToggleEnabled()) {
      shoppingListRepo.setActiveShoppingList(activeListId)
    } else {
      shoppingListRepository.setActiveList(activeListId)
    }
    val activeList = activeList()
    syncActiveList(activeList)
    sendViewListAnalytics(NavigatingFrom.FromTabChange)
  }

  fun syncActiveList(): Job = viewModelScope.launch {
    syncActiveList(activeList())
  }

  val customerDisplayString: String?
    get() {
      return lafSelectors.customerDisplayString()
    }

  val isStoreMode: Boolean
    get() {
      return storeModeStatus.isStoreModeActive
    }

  fun isInMapMode() = isStoreMode || isMapViewTabSelected()

  /**
   * The isInitialized check lets this run before listMode is set; navigatingFrom has no such
   * guard.
   */
  private fun doesStoreHaveMaps(): Boolean =
      (navigatingFrom is NavigatingFrom.FromInStoreMap || (::listMode.isInitialized && listMode.value == ListMode.MAP_AND_LIST) || isStoreMode)

  private suspend fun syncAndUpdateLists() {
    // The active list is read before the full sync, which is then followed by that list's own sync
    // and a reload of the list names.
    val currentList = activeList()
    shoppingListSyncInteractor.syncAllShoppingLists()

    syncActiveList(currentList)
    loadShoppingListNames()
  }

  /**
   * Observation stops during the sync and restarts afterward with the list id read again from the
   * repository, the current itemCallback and a listener that does nothing.
   */
  private suspend fun syncActiveList(shoppingListToSync: ShoppingList) {
    shoppingListRepository.stopObserving()
    shoppingListSyncInteractor.syncShoppingList(shoppingListToSync)
    loadListViews()
    shoppingListRepository
      .beginObserving(
          divNumber = lafSelectors.divNumber(),
          storeNumber =
          lafSelectors
            .storeNumber(),
          listId =
          shoppingListRepository.getActiveList(),
          callback
          = itemCallback,
          listener =
          {}
      )
  }
}
