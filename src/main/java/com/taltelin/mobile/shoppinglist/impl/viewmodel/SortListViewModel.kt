/*
 * ViewModel for the shopping list sort page: it decides whether store mode applies, publishes the
 * enabled sort options, saves the chosen sort and reports it to analytics, then returns to the
 * list detail page. Page changes go through the shared ListStateController, whose current page
 * state is re-exposed as pageState. startPage must run first, because it sets
 * isStoreModeSupported, which both the option list and sortOrder read.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.action.ShoppingListAction
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.ui.model.DetailPageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.PageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ToolbarButtonState
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

public class SortListViewModel @Inject constructor(
    private val shoppingListInteractor: ShoppingListInteractor,
    private val stateController: ListStateController,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val toggles: Toggles,
    private val shoppingListAnalytics: ShoppingListAnalytics,
    private val storeModeStatus: StoreModeStatus,
    private val lafSelectors: LAFSelectors
) : ViewModel() {

    /**
     * Set only in updateSortOptions, so until startPage's coroutine has run, sortOrder is worked
     * out as if store mode were not supported.
     */
    private var isStoreModeSupported = false

    public val pageState: StateFlow<Event<PageState>> = stateController.currentPageState

    /**
     * Sort page navigation Scenario
     */
    private var navigatingFrom: NavigatingFrom = NavigatingFrom.FromMenu

    // sort options, LiveData of the possible sorting options for shopping list items
    private val _sortOptions = MutableLiveData<List<ShoppingListSort>>()
    public val sortOptions: LiveData<List<ShoppingListSort>> = _sortOptions

    // shopping list actions
    private val mutableMenuAction = MutableLiveData<Event<ShoppingListAction>>()
    public val menuAction: LiveData<Event<ShoppingListAction>> = mutableMenuAction

    // currently selected sort order for shopping list items
    public val sortOrder: ShoppingListSort
        get() = ShoppingListSort.getSelectedSort(taltelinPreferencesManager, toggles, isStoreModeSupported)

    public fun startPage(): Job = viewModelScope.launch {
        updateSortOptions()
    }

    private suspend fun updateSortOptions() {
        // Elvis binds tighter than ||, so this is (shouldShowMap(storeId), or false when there is
        // no store id) || isStoreModeActive(); for example, a null store id with store mode active
        // gives true.
        isStoreModeSupported = lafSelectors.storeId()?.let {
            storeModeStatus.shouldShowMap(it)
        } ?: false || storeModeStatus.isStoreModeActive()

        // postValue can be called from any thread and hands the value to observers later on the
        // main thread, so observers may not see it at once.
        _sortOptions.postValue(
            ShoppingListSort.getEnabledOptions(
                toggles,
                isStoreModeSupported
            )
        )
    }

    public fun sendInitAppAnalytics() {
        shoppingListAnalytics.sendInitAppScenarioAnalytics(true)
    }

    /**
     * The choice is saved first, then reported with navigatingFrom, which stays FromMenu in this
     * class; navigation runs asynchronously, so this returns before the page state changes.
     */
    public fun sortItems(sortOption: ShoppingListSort) {
        ShoppingListSort.setSelectedSort(taltelinPreferencesManager, sortOption)
        shoppingListAnalytics.sendSortSelectedAnalytics(sortOption, navigatingFrom)
        moveToListDetails()
    }

    /**
     * The active list is fetched first; the details state is then set to Loaded before the page
     * state switches to ListDetail with the Settings toolbar button.
     */
    private fun moveToListDetails(): Job = viewModelScope.launch {
        val activeList = shoppingListInteractor.getActiveList()
        stateController.updateDetailsState(DetailPageState.Loaded)
        stateController.updatePageState(PageState.ListDetail(ToolbarButtonState.Settings, activeList))
    }

    /**
     * moveToListDetails launches in viewModelScope, not in this coroutine, so the returned Job is
     * not the parent of the navigation work.
     */
    public fun onBackPressed(): Job = viewModelScope.launch {
        moveToListDetails()
    }
}
