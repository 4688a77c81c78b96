/*
 * Serves the list prompts through the shared ListStateController. Opening the cart only posts a
 * navigation action. Clearing ended weekly-ad items deletes them and then posts a details reload.
 * The active list's name comes from the controller's current page state and is empty unless that
 * state is a list detail.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.ui.model.DetailPageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListAction
import com.taltelin.mobile.shoppinglist.impl.ui.model.PageState
import com.taltelin.mobile.toggle.Toggles
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The list prompts' actions: the expired weekly-ad prompt takes the ended weekly-ad items off the
 * active list, the moved-to-cart prompt opens the cart.
 */
class ErrorDialogViewModel @Inject constructor(
    private val shoppingListInteractor: ShoppingListInteractor,
    private val lafSelectors: LAFSelectors,
    private val shoppingListItemsCacheInteractor: ShoppingListItemsCacheInteractor,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val toggles: Toggles,
    private val storeModeStatus: StoreModeStatus,
    private val stateController: ListStateController,
) : ViewModel() {

    /** The name of the list the details page shows. */
    val activeListName: String
        get() = (stateController.currentPageState.value.peek() as? PageState.ListDetail)?.list?.name.orEmpty()

    /**
     * This only posts the action. Whatever observes the controller's actions does the navigation.
     */
    fun navigateToCart() = stateController.updateAction(ListAction.NavigateToCart)

    /** Deletes the active list's weekly-ad items whose ad has ended, then reloads the list. */
    fun deleteExpiredWeeklyAd() = viewModelScope.launch {
        val activeList = shoppingListInteractor.getActiveList()
        // With no store id the coroutine ends here, so nothing is deleted and no reload is posted.
        val storeId = lafSelectors.storeId() ?: return@launch
        // The sort comes from saved preferences, toggles and whether store mode is active, and it
        // is passed on to the item fetch.
        val sort = ShoppingListSort.getSelectedSort(taltelinPreferencesManager, toggles, storeModeStatus.isStoreModeActive())
        // Only weekly-ad items whose ad has ended survive the filter, and each is deleted in turn.
        // For example, five fetched items with two ended ads give two deletes.
        shoppingListItemsCacheInteractor.fetchShoppingListItems(activeList, sort, storeId)
            .filter { it is WeeklyAdShoppingListItem && it.weeklyAdItemhasExpired() }
            .forEach { shoppingListInteractor.deleteItem(it) }
        // The active list is read again after the deletions, so the reload carries it as it now
        // stands.
        stateController.updateDetailsState(DetailPageState.ReloadDetails(shoppingListInteractor.getActiveList()))
    }
}
