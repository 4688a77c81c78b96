/*
 * Loads the items of the active shopping list for the current store and exposes them as LiveData,
 * and creates or renames lists through the web service. Each create or rename request posts
 * spinner status 0 before the call and 1 after either outcome. It then stores the result in one of
 * two repositories, chosen by the room migration toggle, tells storeModeStatus, and reloads the
 * list names. shoppingListItems and navigatingFrom are shared by loading, creating and analytics.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.util.app.Optional
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions", "LongParameterList")
class ShoppingListViewModel @Inject constructor(
    internal val shoppingListRepository: ShoppingListRepository,
    internal val shoppingListItemsCacheInteractor: ShoppingListItemsCacheInteractor,
    private val shoppingListWebServiceInteractor: ShoppingListWebServiceInteractor,
    internal val shoppingListAnalytics: ShoppingListAnalytics,
    private val storeModeStatus: StoreModeStatus,
    internal val shoppingListRepo: ShoppingListRepo,
    private val lafSelectors: LAFSelectors
) : ViewModel() {
    /**
     * One-shot event carrying the action code given to setAction; postValue lets it be called from
     * any thread.
     */
    private val actionLiveData: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

    private val mutableMessageData: SingleLiveEvent<String> = SingleLiveEvent<String>()
    private val mutableNameValidity: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the dialog title, button and optional prefilled name chosen by setActionText.
     */
    private var _actionText = MutableLiveData<DialogData>()
    /**
     * One-shot spinner signal: 0 is posted before a network request and 1 after it, on success or
     * error alike.
     */
    private val _spinnerStatus = SingleLiveEvent<Int>()
    /**
     * Starts as an empty list rather than null, so observers never receive null before the first
     * load.
     */
    internal val mutableShoppingListItems =
        MutableLiveData(listOf<ShoppingListItem>())
    internal var shoppingListItems: List<ShoppingListItem> =
        emptyList()
    /**
     * Source screen passed to analytics; createNewList reads it to choose the source for its
     * view-list event.
     */
    internal var navigatingFrom: NavigatingFrom = NavigatingFrom.FromInStoreMap

    private var isFirstTimeListView: Boolean = false

    /**
     * The fetch runs only when a store id is available; with no store id the items fall back to an
     * empty list.
     */
    internal fun loadListViews() = viewModelScope.launch {
        val activeList = activeList()
        val shoppingItems = lafSelectors.storeId()?.let { storeId ->
            getSortPreference().let { sortSelector ->
                shoppingListItemsCacheInteractor.fetchShoppingListItems(
                    activeList,
                    sortSelector,
                    storeId
                )
            }
        }   ?: emptyList()

        // Stored before posting, so methods called below see the same list that observers receive.
        shoppingListItems = shoppingItems

        if (isFirstTimeListView) {
            sendViewListAnalytics(navigatingFrom)
            isFirstTimeListView = false
        }

        mutableShoppingListItems.postValue(shoppingListItems)
        updateIsMovableItemPresent()
        // Example: storeId is null, so shoppingItems is empty and only the cart count for the
        // empty view is loaded; a non-empty list builds the list views instead.
        if (shoppingListItems.isEmpty()) {
            getCartCountInEmptyView()
        } else {
            createShoppingListViews(true)
        }
    }

    fun setAction(action: Int) {
        actionLiveData.postValue(action)
        this.setActionText(action)
    }

    // Action 101 shows the create-list dialog; any other action shows the rename dialog
    private fun setActionText(action: Int) {
        if (action == 101) {
            _actionText.postValue(
                DialogData(
                    R.string.add_new_list,
                    R.string.common_create
                )
            )
        } else {
            // The rename dialog needs the current list name, so it is read inside a coroutine
            // before the dialog data is posted.
            viewModelScope.launch {
                _actionText.postValue(
                    DialogData(
                        R.string.edit_list_name,
                        R.string.common_rename,
                        getActiveListName()
                    )
                )
            }
        }
    }

    /**
     * Writes only when the value changes, so observers are not notified again for the same
     * validity; setValue requires the main thread.
     */
    fun setNameValidity(isValid: Boolean) {
        if (mutableNameValidity.value != isValid) {
            mutableNameValidity.value = isValid
        }
    }

    private fun createNewList(listName: String) = viewModelScope.launch {
        _spinnerStatus.postValue(0)

        when (val result = shoppingListWebServiceInteractor.createNewShoppingList(listName)) {
            is ShoppingListWebServiceResult.Success -> {
                _spinnerStatus.postValue(1)
                val newlyCreatedShoppingList = result.data
                // A list returned with an empty name is not saved locally, but analytics, reloads
                // and the success status still run.
                if (newlyCreatedShoppingList.name.isNotEmpty()) {
                    if (isRoomMigrationToggleEnabled()) {
                        shoppingListRepo.addActiveShoppingList(newlyCreatedShoppingList)
                    } else {
                        shoppingListRepository.addActiveShoppingList(newlyCreatedShoppingList)
                    }
                }
                shoppingListAnalytics.sendCreateListScenarioAnalytics(navigatingFrom)
                shoppingListItems = emptyList()
                // Example: FromInStoreMap is reported as it is, while any other source, such as a
                // tab change, is reported as FromTabChange.
                val newNavigatingFrom = if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                    navigatingFrom
                } else {
                    NavigatingFrom.FromTabChange
                }
                sendViewListAnalytics(newNavigatingFrom)
                loadShoppingListNames()
                // loadListViews starts its own coroutine, so this coroutine does not wait for the
                // items to load.
                loadListViews()
                if (isRoomMigrationToggleEnabled()) {
                    updateLastListValue()
                }
                storeModeStatus.onNewShoppingListStatus(
                    true,
                    Optional.of(result.data),
                    Optional.empty()
                )
            }
            is ShoppingListWebServiceResult.Error -> {
                _spinnerStatus.postValue(1)
                // A null error message is passed on as an empty string, so the Optional always
                // holds a value.
                storeModeStatus.onNewShoppingListStatus(
                    false,
                    Optional.empty(),
                    Optional.of(result.errorMessage.orEmpty())
                )
            }
        }
    }

    private fun renameList(listName: String) = viewModelScope.launch {
        _spinnerStatus.postValue(0)
        val activeList = if (!isRoomMigrationToggleEnabled()) {
            shoppingListRepository.activeList
        } else {
            shoppingListRepo.getActiveShoppingList()
        }
        // The result is null when the active list has no ID or version key; the else branch then
        // clears the spinner and reloads the names, with no request sent.
        val result = activeList.shoppingListId?.let { shoppingListId ->
            activeList.versionKey?.let { versionKey ->
                shoppingListWebServiceInteractor.renameShoppingList(
                    shoppingListId,
                    listName,
                    versionKey
                )
            }
        }

        when (result) {
            is ShoppingListWebServiceResult.Success -> {
                _spinnerStatus.postValue(1)
                // The renamed list returned by the service is marked active before it replaces the
                // stored active list.
                val shoppingList = result.data.apply {
                    this.activeList = true
                }

                if (!isRoomMigrationToggleEnabled()) {
                    shoppingListRepository.update(shoppingList)
                    storeModeStatus.updateMapUI(shoppingList)
                    loadShoppingListNames()
                } else {
                    // Copies the row id of the stored active list so the update overwrites that
                    // row instead of adding one.
                    shoppingList.rowId = shoppingListRepo.getActiveShoppingList().rowId
                    shoppingListRepo.updateShoppingList(shoppingList)
                    storeModeStatus.updateMapUI(shoppingList)
                    loadShoppingListNames()
                }
            }
            is ShoppingListWebServiceResult.Error -> {
                _spinnerStatus.postValue(1)
                // setValue is allowed here because viewModelScope resumes on the main dispatcher.
                mutableMessageData.setValue(result.errorMessage)
                loadShoppingListNames()
            }
            else -> {
                _spinnerStatus.postValue(1)
                loadShoppingListNames()
            }
        }
    }
}
