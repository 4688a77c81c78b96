/*
 * Manages shopping-list screen state: it opens the map tab, tracks the current and previous
 * fragment, and gets the active list and its items from one of two repositories. Navigation
 * settings and fragment tags are held in LiveData and updated with postValue, so readers see a new
 * value only after it is applied on the main thread. Map-related calls first check whether the map
 * tab is selected. List work runs in viewModelScope coroutines, and their Job is returned to the
 * caller.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.impl.action.ShoppingListAction
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.ui.model.NavConfig
import com.taltelin.mobile.util.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// This file is an excerpt of ShoppingListViewModel. It covers map-tab navigation, list
// loading and refresh, and the small state types nested in the view model.
// Members used here but declared in other parts of the class:
//   private fun setAction(value: ShoppingListAction)
//   internal fun isRoomMigrationToggleEnabled(): Boolean
//   fun getSortPreference(): ShoppingListSort
//   fun syncActiveList(): Job
//   private suspend fun executeRemoveCompletedItems()
//   private fun isMapViewTabSelected(): Boolean
class ShoppingListViewModel(
    private val lafSelectors: LAFSelectors,
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListRepo: ShoppingListRepo,
    private val storeModeStatus: StoreModeStatus,
    private val shoppingListItemsCacheInteractor: ShoppingListItemsCacheInteractor,
) : ViewModel() {

    private val menuAction: LiveData<Event<ShoppingListAction>> = MutableLiveData()

    /**
     * Starts as a default NavConfig, which resetNavConfig restores after navigateToMap hides pay
     * and ads.
     */
    private val _navConfig: MutableLiveData<NavConfig> = MutableLiveData(NavConfig())

    /**
     * Holds the current and previous fragment tags, and stays empty until setCurrentTag first
     * posts.
     */
    private val _fragmentTag: MutableLiveData<FragmentState> = MutableLiveData()

    enum class RetryStatus {
        RETRY,
        DO_NOTHING
    }

    enum class ListMode {
        MAP_AND_LIST,
        LIST
    }

    private fun navigateToMap(): Job = viewModelScope.launch {
        // The config with pay and ads hidden is posted before the OpenMapTab action is set with
        // the active list fetched in this coroutine.
        _navConfig.postValue(
            NavConfig(
                isTaltelinPayVisible = false,
                isAdsEnabled = false
            )
        )
        setAction(ShoppingListAction.OpenMapTab(activeList()))
    }

    fun loadLastPage() {
        // Reopens the map only when the map tab is selected and the latest menu action, read
        // through peek, was NavigateToSearchActivity; with no action yet, the null-safe call fails
        // the check.
        if (isMapViewTabSelected() &&
            menuAction.value?.peek() == ShoppingListAction.NavigateToSearchActivity
        ) {
            navigateToMap()
        }
    }

    /**
     * Compares the tag exactly, so empty state or any other tag gives false.
     */
    fun isFromSortPage(): Boolean = _fragmentTag.value?.currentTag == "ShoppingListSort"

    fun setCurrentTag(fragmentTag: String) {
        // previousTag is taken from the value held now, so once "A" is applied, posting
        // "ShoppingListSort" yields current "ShoppingListSort" and previous "A".
        _fragmentTag.postValue(
            FragmentState(
                currentTag = fragmentTag,
                previousTag = _fragmentTag.value?.currentTag
            )
        )
    }

    fun getPreviousTag(): String? = _fragmentTag.value?.previousTag

    fun updateListNameOnStoreMapUI(): Job = viewModelScope.launch {
        // The store map UI gets the active list only while the map tab is selected; otherwise the
        // coroutine ends without fetching.
        if (isMapViewTabSelected()) {
            storeModeStatus.updateMapUI(activeList())
        }
    }

    private suspend fun activeList(): ShoppingList {
        // The Room migration toggle decides whether the active list comes from shoppingListRepo or
        // from shoppingListRepository.
        return if (isRoomMigrationToggleEnabled()) {
            shoppingListRepo.getActiveShoppingList()
        } else {
            shoppingListRepository.getActiveList()
        }
    }

    fun resetNavConfig() {
        _navConfig.postValue(NavConfig())
    }

    fun removeCompletedItems(): Job = viewModelScope.launch {
        executeRemoveCompletedItems()
    }

    private suspend fun getItemsForList(
        shoppingList: ShoppingList
    ): List<ShoppingListItem> {
        // With no store id, no fetch is made and an empty list is returned; otherwise the cache
        // interactor gets the list, the saved sort preference and that id.
        val storeId = lafSelectors.storeId() ?: return emptyList()
        val sort = getSortPreference()

        return shoppingListItemsCacheInteractor.fetchShoppingListItems(
            shoppingList,
            sort,
            storeId
        )
    }

    private fun loadViewsWithoutSync(): Job = viewModelScope.launch {
        syncActiveList()
    }

    data class DialogData(
        @StringRes val dialogTitle: Int,
        @StringRes val actionButtonText: Int,
        val currentShoppingListName: String = ""
    )

    /**
     * buttonTextColor holds a theme attribute id, not a resolved color value.
     */
    data class ButtonState(
        @AttrRes val buttonTextColor: Int,
        val isEnabled: Boolean
    )

    data class FragmentState(
        val currentTag: String?,
        val previousTag: String?
    )

    companion object
}
