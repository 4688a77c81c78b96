/*
 * Acts as the view model for a shopping list screen, turning user actions into list updates,
 * navigation requests and analytics. Taps, sorting and sharing flow through navigatingFrom and the
 * stored sort preference, so navigatingFrom must be set before those methods run. Navigation state
 * is posted to _navConfig, and the last NavConfig value is read back to carry showAddToCartLayout
 * forward. Item edits run as coroutines in viewModelScope, so they are cancelled when the view
 * model is cleared.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.action.CartAction
import com.taltelin.mobile.shoppinglist.impl.action.ShoppingListAction
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.InFlightChanges
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.share.ShoppingListShare
import com.taltelin.mobile.shoppinglist.impl.ui.model.NavConfig
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListViewModel(
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val shoppingListRepository: ShoppingListRepository,
    private val toggles: Toggles,
    private val shoppingListAnalytics: ShoppingListAnalytics,
    private val lafSelectors: LAFSelectors,
    private val shoppingListItemsCacheInteractor: ShoppingListItemsCacheInteractor,
    private val shoppingListRepo: ShoppingListRepo,
    private val cartAction: CartAction,
    private val storeModeStatus: StoreModeStatus,
    private val activeModalityType: ModalityType
) : ViewModel() {

    /**
     * Holds the pending dialog action code; doneClick compares it against 101 to choose between
     * creating and renaming.
     */
    private val actionLiveData = SingleLiveEvent<Int>()

    /**
     * Read by sortItems and onItemPressed, so it must be assigned before either is called or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var navigatingFrom: NavigatingFrom

    private val _navConfig = MutableLiveData<NavConfig>()
    private val navConfig: LiveData<NavConfig> = _navConfig

    companion object

    /**
     * Builds the share payload from the cached items of the active list, sorted by the saved
     * preference; with no store id the list is shared with no items.
     */
    suspend fun shareList(): ShoppingListShare {
        val sortOption = getSortPreference()
        val shoppingListItems = lafSelectors.storeId()?.let {
            shoppingListItemsCacheInteractor.fetchShoppingListItems(
                activeList(), getSortPreference(), storeId = it
            )
        } ?: emptyList()
        // Aisle locations are included only while the AisleLocations toggle is enabled.
        val includeAisleLocations = toggles[Toggle.AisleLocations].isEnabled

        return ShoppingListShare.fromListItems(
            sortOption = sortOption,
            items = shoppingListItems,
            includeAisleLocations = includeAisleLocations,
            listName = getActiveListName()
        )
    }

    // Action 101 means a new list is being created; anything else renames the active list.
    fun doneClick(listName: String) = if (actionLiveData.value != 101) {
        renameList(listName)
    } else {
        createNewList(listName)
    }

    /**
     * The order matters: the preference is saved before loadListViews so the reload uses the new
     * sort, and analytics records where the user came from.
     */
    fun sortItems(sortOption: ShoppingListSort) {
        ShoppingListSort.setSelectedSort(taltelinPreferencesManager, sortOption)
        shoppingListAnalytics.sendSortSelectedAnalytics(sortOption, navigatingFrom)
        loadListViews()
        navigateToLandingPage()
    }

    private fun navigateToLandingPage() {
        if (isMapViewTabSelected()) navigateToMap() else navigateToShoppingList()
    }

    fun navigateToShoppingList() {
        // Only showAddToCartLayout is carried over from the current config, defaulting to false
        // when none was posted yet; every other NavConfig field gets its default.
        _navConfig.postValue(
            NavConfig(
                showAddToCartLayout = navConfig.value?.showAddToCartLayout ?: false
            )
        )
        action = ShoppingListAction.NavigateToList
    }

    /**
     * Routes a tap by item type and origin. Expired weekly ad items (treatAsFreeform) show a
     * snackbar with the end date in both the map and the list views. Inside the in-store map,
     * valid items go to storeModeStatus rather than to a details screen. Product items without a
     * upc, null items and other item types do nothing.
     */
    fun onItemPressed(shoppingListItem: ShoppingListItem?, adapterPosition: Int) {
        if (shoppingListItem is WeeklyAdShoppingListItem) {
            if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                if (shoppingListItem.treatAsFreeform()) {
                    displayAction = ShoppingListAction.ShowExpiredItemSnackBar(
                        shoppingListItem.item.endDate
                    )
                } else {
                    storeModeStatus.onWeeklyAdProductSelected(
                        shoppingListItem.item, adapterPosition
                    )
                }
            } else {
                if (shoppingListItem.treatAsFreeform()) {
                    displayAction = ShoppingListAction.ShowExpiredItemSnackBar(
                        shoppingListItem.item.endDate
                    )
                } else {
                    action = ShoppingListAction.NavigateToWeeklyAdDetails(
                        shoppingListItem.item, adapterPosition
                    )
                }
            }
        } else {
            if (shoppingListItem is ProductShoppingListItem) {
                if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                    storeModeStatus.onProductSelected(shoppingListItem, adapterPosition)
                } else {
                    if (shoppingListItem.upc != null) {
                        action = ShoppingListAction.NavigateToProductDetails(
                            shoppingListItem, adapterPosition
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the launched Job; the work stops if the view model is cleared.
     */
    fun deleteItemFromList(shoppingListItem: ShoppingListItem?) = viewModelScope.launch {
        runDeleteItemFromList(shoppingListItem, this@ShoppingListViewModel)
    }

    fun toggleCheckedState(shoppingListItem: ShoppingListItem?) = viewModelScope.launch {
        runToggleCheckedState(shoppingListItem, this@ShoppingListViewModel)
    }

    /**
     * Queues items for the in-flight sync only while the active list reports a sync in progress;
     * otherwise the call does nothing. The room migration toggle picks which repository supplies
     * the active list.
     */
    private fun addToInFlightQueue(
        syncAction: ShoppingListItemSyncAction,
        items: List<ShoppingListItem>,
        toggleCheckedStatus: Boolean = false
    ) = viewModelScope.launch {
        val syncInProgress = if (!isRoomMigrationToggleEnabled()) {
            shoppingListRepository.getActiveList().syncInProgress
        } else {
            shoppingListRepo.getActiveShoppingList().syncInProgress
        }

        if (syncInProgress) {
            for (item in items) {
                // When requested, toggleCheckedStatus is called on each item before it is pushed,
                // so the queued copy reflects the new checked state.
                if (toggleCheckedStatus) {
                    item.toggleCheckedStatus()
                }
                InFlightChanges.pushOntoInprogressQueue(item, syncAction.value)
            }
        }
    }

    fun undoDelete(item: ShoppingListItem) = viewModelScope.launch {
        runUndoDelete(item, this@ShoppingListViewModel)
    }

    fun onAddCartItemsToList() = viewModelScope.launch {
        // Without a store id nothing is copied or reloaded; inside run, this is the store id
        // passed to copyCartItemsToList.
        lafSelectors.storeId()?.run {
            cartAction.copyCartItemsToList(activeModalityType, this)
            // Reloads after the copy so the list shows the added cart items.
            loadListViews()
        }
    }

    fun emptyActiveList() = viewModelScope.launch { deleteAllItemsInActiveList() }
}
