package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.AuthStatus
import com.taltelin.mobile.shoppinglist.impl.action.CartAction
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.impl.print.DefaultPrintItem
import com.taltelin.mobile.shoppinglist.impl.ui.model.BottomBarState
import com.taltelin.mobile.shoppinglist.impl.ui.model.DetailPageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.DialogData
import com.taltelin.mobile.shoppinglist.impl.ui.model.DialogType
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListAction
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListDialogState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryView
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryViewState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListSync
import com.taltelin.mobile.shoppinglist.impl.ui.model.PageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.PrintShoppingListState
import com.taltelin.mobile.shoppinglist.impl.ui.model.RunningTotal
import com.taltelin.mobile.shoppinglist.impl.ui.model.SettingsSheetState
import com.taltelin.mobile.shoppinglist.impl.ui.model.SettingsViewState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ShareShoppingListState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ShowToastState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ToolbarButtonState
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.viewmodel.ProductPriceViewModel
import com.taltelin.mobile.shoppinglist.impl.utility.sortedList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Drives the list library screen, list settings, the list dialogs and the add-to-cart flow. Page,
 * bottom bar, detail and action state live in ListStateController; this class exposes them and
 * writes to them. Network and database work runs in viewModelScope.
 */
class ListLibraryComposeViewModel @Inject constructor(
    internal val shoppingListInteractor: ShoppingListInteractor,
    internal val shoppingListSyncInteractor: ShoppingListSyncInteractor,
    private val shoppingListItemsCacheInteractor: ShoppingListItemsCacheInteractor,
    internal val lafSelectors: LAFSelectors,
    private val stateController: ListStateController,
    private val authStatus: AuthStatus,
    internal val cartAction: CartAction,
    internal val shoppingListAnalytics: ShoppingListAnalytics,
    private val toggles: Toggles,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val storeModeStatus: StoreModeStatus
) : ViewModel(), LifecycleObserver {
    /**
     * This variable will keep track of the shopping list count in the room database
     * It helps to check whether the limit of the list creation has reached
     */
    var listCount = 0

    /**
     * Exposed StateFlow of current PageState from the stateController
     */
    val pageState: StateFlow<Event<PageState>> = stateController.currentPageState

    /**
     * Exposed StateFlow of current BottomBarState from the stateController
     */
    val bottomBarState: StateFlow<BottomBarState> = stateController.currentBottomBarState

    /**
     * Exposed StateFlow of current NavigatingFrom from the stateController
     */
    val navigatingFrom: StateFlow<NavigatingFrom> = stateController.navigatingFrom

    /**
     * This state acts as a view holder for the list library state
     */
    internal val _libraryViewState = MutableStateFlow<ListLibraryViewState>(
        ListLibraryViewState.Loading
    )

    /**
     * This state exposes the current state of the ListLibraryViewState
     */
    val libraryViewState: StateFlow<ListLibraryViewState> = _libraryViewState

    /**
     * This state acts as a view holder for the close list library state
     */
    internal val _closeListLibraryViewState = MutableStateFlow(false)

    /**
     * This state exposes the current state of the closeListLibraryViewState
     */
    val closeListLibraryViewState: StateFlow<Boolean> = _closeListLibraryViewState

    /**
     * This state acts as a view holder for the settings bottom sheet
     */
    private val _settingsBottomSheetState = MutableStateFlow<SettingsSheetState>(
        SettingsSheetState.Loading
    )

    /**
     * This state exposes the current state of the settings bottom sheet
     */
    val settingsBottomSheetState: StateFlow<SettingsSheetState> = _settingsBottomSheetState

    /**
     * This state acts as a view holder for the toast state
     */
    private val _showToastState = MutableStateFlow<ShowToastState>(
        ShowToastState.Loading
    )

    /**
     * This state exposes the current state of the show toast state
     */
    val showToastState: StateFlow<ShowToastState> = _showToastState

    /**
     * This state acts as a view holder for the list popupDialog state
     */
    private val _listDialogState = mutableStateOf<ListDialogState?>(null)

    /**
     * This state exposes the current state of the list popupDialog
     */
    val listDialogState: State<ListDialogState?> = _listDialogState

    /**
     * This state acts as a view holder for the share shopping list state
     */
    private val _shareShoppingListState = MutableStateFlow<ShareShoppingListState>(
        ShareShoppingListState.Undefined
    )

    /**
     * This state exposes the current state of the share shopping list
     */
    val shareShoppingListState: StateFlow<ShareShoppingListState> = _shareShoppingListState

    /**
     * This state acts as a view holder for the print shopping list state
     */
    private val _printShoppingListState = MutableStateFlow<PrintShoppingListState>(
        PrintShoppingListState.Undefined
    )

    /**
     * This state exposes the current state of the print shopping list
     */
    val printShoppingListState: StateFlow<PrintShoppingListState> = _printShoppingListState

    /**
     * This state acts as a view holder for the refresh state
     */
    private val _isRefreshing = MutableStateFlow(false)

    /**
     * This state exposes the current state of the refresh
     */
    internal val isRefreshing: StateFlow<Boolean> = _isRefreshing

    /**
     * This state acts as a view holder for the selected shopping list
     */
    private val _selectedList = MutableStateFlow<ShoppingList?>(null)

    /**
     * This state exposes the current state of the selected shopping list
     */
    val selectedList = _selectedList

    /**
     * Exposed StateFlow of current ListAction from the stateController
     */
    val selectedAction: StateFlow<Event<ListAction>> = stateController.selectedAction

    /**
     * This state acts as a view holder for the list sync status
     */
    internal val _syncActionStatus = MutableStateFlow(ListSync.IDLE)

    /**
     * This state acts as a view holder for the list settings data
     */
    internal val _settingsData = MutableStateFlow<SettingsViewState>(
        SettingsViewState.Undefined
    )

    /**
     * This state exposes the current state of the settings data
     */
    val settingsData = _settingsData

    /**
     * This LiveData specifies whether the store has map support or no
     */
    private val _storeMapSupport = MutableLiveData<Boolean>()
    /**
     * Stays null until the init coroutine posts a value. doesStoreHaveMaps treats null as false.
     */
    private val storeMapSupport: LiveData<Boolean> = _storeMapSupport

    /**
     * This LiveData specify whether moving items to cart is available or no
     */
    private val _canItemsMoveToCart = MutableLiveData<Boolean>()
    val canItemsMoveToCart: LiveData<Boolean> = _canItemsMoveToCart

    /**
     * This ModalityType gets the active modality type
     */
    internal val activeModalityType: ModalityType =
        lafSelectors.activeModalityType() ?: ModalityType.defaultModalityType

    init {
        viewModelScope.launch {
            val storeId: StoreId? = lafSelectors.storeId()
            // No store selected means no map support. postValue delivers on the main thread later,
            // so storeMapSupport may still be null while the first sort preference is read.
            _storeMapSupport.postValue(storeId?.let { storeModeStatus.shouldShowMap(it) } ?: false)
            // _syncActionStatus is a StateFlow, so this collect never completes. Anything placed
            // after it in this coroutine would never run, which is why the map-support value is
            // posted first.
            _syncActionStatus.collect(SyncListCollector(this@ListLibraryComposeViewModel))
        }
        // Runs synchronously during construction, before the launched coroutine above has posted
        // map support.
        switchToListLibrary()
    }

    /**
     * This method returns the sort preference for list
     */
    private fun getSortPreference() =
        ShoppingListSort.getSelectedSort(taltelinPreferencesManager, toggles, doesStoreHaveMaps())

    /**
     * Helper method to refresh the list count
     */
    private suspend fun refreshListCount() {
        listCount = shoppingListInteractor.getNumberOfLists().toInt()
    }

    /**
     * Helper method to update the UI and to load the list library when the user swipes for the refresh
     */
    fun swipeToRefresh() {
        // Cleared again in loadListLibrary, after syncLists finishes.
        _isRefreshing.value = true
        loadListLibrary()
    }

    /**
     * the method resets the toast state
     */
    fun resetToast() {
        _showToastState.value = ShowToastState.Loading
    }

    /**
     * Helper method to check the current authentication state
     */
    private fun validateAuthentication() {
        if (!isAuthenticated()) {
            stateController.updatePageState(PageState.AuthFlowStart)
        } else if (stateController.currentPageState.value.peek() == PageState.AuthFlowStart) {
            switchToListLibrary()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        validateAuthentication()
    }

    private fun switchToListLibrary() {
        stateController.updatePageState(
            PageState.ListLibrary(ToolbarButtonState.CreateList)
        )
        stateController.shouldShowWeeklyAdCleanUp = true
        stateController.updateBottomBarState(BottomBarState.None)
        shoppingListAnalytics.sendInitAppScenarioAnalytics(
            fromListManagementScreen = true
        )
    }

    /**
     * Helper method to load the views in the list library lazy column
     */
    private fun loadViews(
        shouldShowLoader: Boolean = false,
        shouldSendViewListAnalytics: Boolean
    ):
        Flow<ListLibraryViewState> {
        // Cold flow, so LoadViews runs again on every collect, not once per call.
        return flow {
            LoadViews(shouldShowLoader, this@ListLibraryComposeViewModel, shouldSendViewListAnalytics)(this)
        }
    }

    /**
     * Helper method to fetch the active list items
     */
    internal suspend fun fetchActiveListItems(): List<ShoppingListItem> =
        fetchListItems(shoppingListInteractor.getActiveList())

    /**
     * Helper method to fetch the list items based on selected shopping list
     */
    internal suspend fun fetchListItems(selectedShoppingList: ShoppingList): List<ShoppingListItem> {
        // With no store selected, nothing is fetched and an empty list is returned. A null cache
        // result also becomes empty.
        val storeId = lafSelectors.storeId() ?: return emptyList()
        return shoppingListItemsCacheInteractor.fetchShoppingListItems(
            activeList = selectedShoppingList,
            sortPreference = getSortPreference(),
            storeId = storeId
        ) ?: emptyList()
    }

    /**
     * This helper method builds the library views from the lists and adds the cart button when the cart has items
     */
    internal fun getListLibraryViews(
        allLists: List<ShoppingList>,
        cartCount: Int,
        estimatedSubTotalForActiveList: RunningTotal
    ): List<ListLibraryView> {
        val listViewItems: MutableList<ListLibraryView> = ArrayList()
        // The third argument is true only when there are at least two lists.
        listViewItems.addAll(
            allLists.sortedList(
                estimatedSubTotalForActiveList,
                allLists.size > 1
            )
        )
        // The cart button is appended after all lists, and only when the cart holds at least one
        // item.
        if (cartCount > 0) listViewItems.add(ListLibraryView.Button(cartCount))
        return listViewItems
    }

    /**
     * Helper method to show the lists in the library
     */
    internal fun loadListViews(
        shouldShowLoader: Boolean = true,
        shouldSendViewListAnalytics: Boolean = false
    ) =
        viewModelScope.launch {
            loadViews(
                shouldShowLoader,
                shouldSendViewListAnalytics
            ).collect(LibraryViewStateCollector(this@ListLibraryComposeViewModel))
        }

    fun openSettings(list: ListLibraryView.List) =
        viewModelScope.launch {
            _selectedList.value = list.shoppingList
            _settingsBottomSheetState.value =
                SettingsSheetState.OpenLibrarySettings(list.shoppingList.name)
        }

    fun openSettings(shoppingList: ShoppingList) =
        viewModelScope.launch {
            val value = shoppingList
            if (value?.syncInProgress == true) {
                _settingsData.value = SettingsViewState.DataLoading
            }
            _settingsBottomSheetState.value =
                SettingsSheetState.OpenLibrarySettings(shoppingList.name)
            _selectedList.value = shoppingList
        }

    /**
     * This method shows the toast on the UI
     */
    fun showToast(message: Int) {
        _showToastState.value = ShowToastState.ShowToast(message)
        // Showing a toast also closes any open list dialog.
        if (_listDialogState.value != null) {
            resetDialog()
        }
    }

    /**
     * This method opens settings for the active list
     */
    fun openSettings() = viewModelScope.launch {
        val activeList = shoppingListInteractor.getActiveList()
        openSettings(activeList)
    }

    /**
     * This method helps to shop list
     */
    fun shopList(selectedListView: ListLibraryView.List) {
        viewListDetails(selectedListView)
    }

    /**
     * This method loads the settings data
     */
    fun loadSettingViews() = viewModelScope.launch {
        val listValue = _selectedList.value
        if (listValue != null) {
            loadSettingsData(listValue)
        }
    }

    /**
     * This method loads the settings data
     */
    fun loadSettingsData(shoppingList: ShoppingList) =
        viewModelScope.launch {
            LoadSettingsData(shoppingList, this@ListLibraryComposeViewModel)()
        }

    /**
     * This function moves all the unchecked items containing the productId to the real cart
     */
    fun shopList() = viewModelScope.launch {
        val activeList = shoppingListInteractor.getActiveList()
        val allItems = getItemsForList(activeList)
        val allUncheckedItems: List<ShoppingListItem> = getUncheckedItemsInList(allItems)
        // Move the ShoppingListItems to the real cart
        val itemsForCart = cartAction.moveAddableItemsToCart(allUncheckedItems)
        val shoppingListItemsAddedToCart = itemsForCart.first
        val updatedCartItemCount = itemsForCart.second
        // Nothing was moved, so no result dialog is shown and the list is neither reloaded nor
        // synced.
        if (shoppingListItemsAddedToCart.isEmpty()) return@launch
        // Unchecked items that did not reach the cart. For example, 10 unchecked items with 7
        // moved gives 3. The dialog pairs this with the cart count from cartAction, not with the
        // number of moved items.
        val failureCount = allUncheckedItems.size - shoppingListItemsAddedToCart.size
        shoppingListItemsAddedToCart.forEach { item ->
            item.toggleCheckedStatus()
            // Only items already SYNCED are switched to UPDATE, so the new checked state is pushed
            // on the next sync. Items with any other pending sync action keep it, so that action
            // is not overwritten.
            if (item.syncAction == ShoppingListItemSyncAction.SYNCED) {
                item.syncAction = ShoppingListItemSyncAction.UPDATE
            }
            shoppingListInteractor.updateShoppingListItem(item)
        }
        // Show the success and skipped count in the dialog on success.
        stateController.updateAction(ListAction.ShowAddAllToCartResultDialog(
            Pair(
                updatedCartItemCount,
                failureCount
            )
        ))
        // Reloads the detail page from the active list and then syncs it. This runs after all item
        // updates above have been written.
        updateDetailsStateForShopList()
    }

    private fun updateDetailsStateForShopList() =
        viewModelScope.launch {
            val shoppingList = shoppingListInteractor.getActiveList()
            updateDetailsState(DetailPageState.ReloadDetails(shoppingList))
            syncLists(
                shouldSyncActiveList = true
            )
        }

    /**
     * This method returns the list of shopping list item
     * from the shoppingList
     */
    private suspend fun getItemsForList(
        shoppingList: ShoppingList
    ): List<ShoppingListItem> {
        val storeId = lafSelectors.storeId() ?: return emptyList()
        return shoppingListItemsCacheInteractor.fetchShoppingListItems(
            shoppingList,
            getSortPreference(),
            storeId
        ) ?: emptyList()
    }

    /**
     * Returns a list of unchecked [ShoppingListItem] in the provided list
     */
    private fun getUncheckedItemsInList(
        shoppingListItems: List<ShoppingListItem>
    ): List<ShoppingListItem> {
        return shoppingListItems.filter { !it.isChecked }
    }

    /**
     * Helper method to show the list popupDialog to create new list
     */
    fun showCreateListDialog() = viewModelScope.launch {
        refreshListCount()

        // Creation is blocked once the count reaches MAX_LIST_COUNT (30).
        if (listCount >= MAX_LIST_COUNT) {
            showToast(R.string.list_library_limit_error_title)
        } else {
            _listDialogState.value = ListDialogState.ShowListDialog(
                DialogType.CREATE_LIST
            )
        }
    }

    /**
     * Show create list dialog from cart
     */
    fun showCreateListFromCartDialog() = viewModelScope.launch {
        refreshListCount()

        if (listCount >= MAX_LIST_COUNT) {
            showToast(R.string.list_library_limit_error_title)
        } else {
            _listDialogState.value = ListDialogState.ShowListDialog(
                DialogType.CREATE_LIST_FROM_CART
            )
        }
    }

    /**
     * This function closes the library settings bottom sheet
     */
    fun dialogDismiss() {
        _settingsBottomSheetState.value =
            SettingsSheetState.CloseLibrarySettings
    }

    /**
     * This function will reset the list popupDialog
     */
    fun resetDialog() {
        _listDialogState.value = null
    }

    /**
     * Helper method to show the delete list popupDialog
     */
    fun deleteList() {
        _listDialogState.value = ListDialogState.ShowListDialog(
            DialogType.DELETE_LIST
        )
    }

    /**
     * Helper method to show the duplicate list popupDialog
     */
    fun duplicateList() = viewModelScope.launch {
        refreshListCount()

        if (listCount >= MAX_LIST_COUNT) {
            showToast(R.string.list_library_limit_error_title)
        } else {
            val listValue = _selectedList.value
            // With no selected list or no name, no dialog opens.
            if (listValue?.name != null) {
                val duplicateListName = getDuplicateListName(listValue.name)
                _listDialogState.value = ListDialogState.ShowListDialog(
                    DialogType.DUPLICATE_LIST,
                    duplicateListName
                )
            }
        }
    }

    /**
     * Builds a copy name for the list, adding a number when a list with that name already exists
     */
    private suspend fun getDuplicateListName(listName: String):
        String {
        // For "Weekly" the base is "Weekly - Copy". For "Weekly - Copy 3" the name is cut just
        // after the first "- Copy", giving "Weekly - Copy", so copies of copies don't pile up
        // suffixes.
        val baseName = if (listName.contains(DUPLICATE_SUFFIX)) {
            listName.subSequence(0, listName.indexOf(DUPLICATE_SUFFIX) + DUPLICATE_SUFFIX.length)
        } else {
            "$listName $DUPLICATE_SUFFIX"
        }
        var suffix = ""
        val allLists: List<ShoppingList> = shoppingListInteractor.getAllShoppingLists()
        // Tries the candidates "", " 1", " 2" and so on in order. With n lists there are at most n
        // names taken among n + 1 candidates. If the first n are all taken, the " n" left after
        // the loop is free. With no lists, the loop is skipped and the base name is returned.
        for ((index, _) in allLists.withIndex()) {
            if (allLists.none { it.name == "$baseName$suffix" }) {
                return "$baseName$suffix"
            } else {
                suffix = " ${index + 1}"
            }
        }
        return "$baseName$suffix"
    }

    /**
     * Helper method to show the rename list popupDialog
     */
    fun renameList() {
        val listValue = _selectedList.value
        if (listValue?.name != null) {
            _listDialogState.value = ListDialogState.ShowListDialog(
                DialogType.RENAME_LIST,
                listValue.name!!
            )
        }
    }

    /**
     * Helper method to show the remove all items from the list popupDialog
     */
    fun removeAllListItem() {
        _listDialogState.value = ListDialogState.ShowListDialog(
            DialogType.REMOVE_ALL_ITEMS
        )
    }

    /**
     * This method helps to share the list
     */
    fun shareList() = viewModelScope.launch {
        shareListSuspended()
    }

    private suspend fun shareListSuspended() {
        // With no selected list, nothing is shared and the share state is left unchanged.
        val listValue = _selectedList.value ?: return
        // Share the list
        val shoppingListItems = loadSelectedListItems(listValue)
        _shareShoppingListState.value = ShareShoppingListState.ShareShoppingList(
            shoppingListInteractor.getListShareData(
                getSortPreference(),
                listValue.name,
                shoppingListItems
            )
        )
    }

    /**
     * Helper method to load all the list items
     */
    suspend fun loadSelectedListItems(shoppingList: ShoppingList):
        List<ShoppingListItem> {
        // The active list is reloaded through getActiveList rather than taken from the passed
        // object.
        return if (shoppingList.activeList) {
            fetchActiveListItems()
        } else {
            fetchListItems(shoppingList)
        }
    }

    /**
     * Helper method the page loading state
     */
    internal fun showLoadingState() {
        _libraryViewState.value = ListLibraryViewState.Loading
    }

    /**
     * This method helps to duplicate the list
     */
    fun duplicateSelectedList(duplicateListName: String) =
        viewModelScope.launch {
            val listValue = _selectedList.value ?: return@launch
            showLoadingState()
            updateDetailsState(DetailPageState.Loading)
            // syncing the active list items with the server before the duplication of list
            shoppingListSyncInteractor.syncListItems(shoppingListInteractor.getActiveList())
            val allListItems = fetchListItems(listValue)
            // The division and store numbers are passed so the duplicate is created against the
            // current store.
            val divisionNumber = lafSelectors.divNumber()
            val storeNumber = lafSelectors.storeNumber()
            val result = shoppingListInteractor.duplicateList(
                shoppingListItems = allListItems,
                listName = duplicateListName,
                divNumber = divisionNumber,
                storeNumber = storeNumber
            )
            handleWebServiceResult(
                result,
                { duplicateSelectedListSuccessHandler(this@ListLibraryComposeViewModel, it) }
            )
        }

    /**
     * Helper method to rename the selected list
     */
    fun renameSelectedList(newListName: String) = viewModelScope.launch {
        val listValue = _selectedList.value ?: return@launch
        val shoppingListId = listValue.shoppingListId ?: return@launch
        val versionKey = listValue.versionKey ?: return@launch
        updateDetailsState(DetailPageState.Loading)
        showLoadingState()

        val result = shoppingListInteractor.renameShoppingList(
            newListName = newListName,
            shoppingListId = shoppingListId,
            versionKey = versionKey,
            shoppingList = listValue
        )
        handleWebServiceResult(
            result,
            { RenameSelectedList(this@ListLibraryComposeViewModel)(it) }
        )
    }

    /**
     * This helper method deletes the selected list
     */
    fun deleteSelectedList() = viewModelScope.launch {
        val selectedShoppingList = _selectedList.value ?: return@launch
        val shoppingListId = selectedShoppingList.shoppingListId
        // With no shoppingListId, no delete call is made and only the dialog analytics fires.
        if (shoppingListId == null) {
            fireDeleteListDialogAnalytics(selectedShoppingList.name)
            return@launch
        }
        updateDetailsState(DetailPageState.Loading)
        showLoadingState()
        val result = shoppingListInteractor.deleteList(shoppingListId)
        handleWebServiceResult(
            result,
            { deleteSelectedListSuccessHandler(this@ListLibraryComposeViewModel, selectedShoppingList, it) }
        )

        // Fires after the result is handled, whether the delete succeeded or failed.
        fireDeleteListDialogAnalytics(selectedShoppingList.name)
    }

    /**
     * This helper method creates new list
     */
    fun createNewList(listName: String, fromCart: Boolean) = viewModelScope.launch {
        showLoadingState()
        val result = shoppingListInteractor.createShoppingList(listName)
        handleWebServiceResult(
            result,
            { createNewListSuccessHandler(this@ListLibraryComposeViewModel, fromCart, it) }
        )
    }

    /**
     * Helper method to set the selected list as active
     */
    fun setSelectedListAsActive(isActive: Boolean) = viewModelScope.launch {
        showLoadingState()
        // True makes the selected list active. False hands the active role to the list chosen by
        // getNextActiveList.
        val shoppingList = if (isActive)
            _selectedList.value
        else
            shoppingListInteractor.getNextActiveList()
        // With no list to activate, nothing is updated, but the sync below still runs.
        if (shoppingList != null) {
            shoppingListInteractor.updateActiveList(shoppingList)
        }
        // The library sync is skipped and only the active list is synced.
        syncLists(shouldSyncListLibrary = false)
    }

    /**
     * This function should be used to update the details
     * state only when the current details state is not
     * in None state
     */
    internal fun updateDetailsState(detailPageState: DetailPageState) {
        // Detail state is written only while a detail page is showing. Passing None-state screens
        // through would otherwise open details.
        if (stateController.currentDetailsState.value != DetailPageState.None)
            stateController.updateDetailsState(detailPageState)
    }

    /**
     * This function gets the value of active modality type
     */
    fun getActiveModalityType(): ModalityType {
        return activeModalityType
    }

    /**
     * Helper method to check user is authenticated or not
     */
    private fun isAuthenticated(): Boolean = authStatus.isAuthenticated()

    /**
     * Success runs its handler in a new coroutine, so the caller continues before the handler
     * finishes. Error shows the library error with an empty title and the fallback message when
     * none is given. Other result types are ignored.
     */
    private fun handleWebServiceResult(
        result: ShoppingListWebServiceResult,
        successHandler: suspend (ShoppingListWebServiceResult.Success) -> Unit
    ) {
        when (result) {
            is ShoppingListWebServiceResult.Success -> {
                viewModelScope.launch {
                    successHandler(result)
                }
            }
            is ShoppingListWebServiceResult.Error -> {
                _libraryViewState.value = ListLibraryViewState.Error(
                    "",
                    errorMessage = result.errorMessage ?: LIST_ERROR_MESSAGE
                )
                // Releases any detail-page loader set before the request.
                updateDetailsState(DetailPageState.Loaded)
            }
            else -> {}
        }
    }

    /**
     * Reloads the list library and syncs the lists
     */
    fun loadListLibrary() = viewModelScope.launch {
        // The library holds a single Empty view until the sync replaces it.
        _libraryViewState.value = ListLibraryViewState.LibraryState(views = listOf(ListLibraryView.Empty))
        syncLists()
        // Runs only after syncLists returns, so the refresh indicator covers the whole sync.
        _isRefreshing.value = false
    }

    internal suspend fun syncLists(
        shouldSyncActiveList: Boolean = true,
        shouldSyncListLibrary: Boolean = true
    ) {
        // The collector started in init reacts to this SYNCING to SYNCED change. Both branches
        // below end in SYNCED.
        _syncActionStatus.value = ListSync.SYNCING
        if (shouldSyncListLibrary) {
            shoppingListSyncInteractor.syncAllShoppingLists()
            // Checked only after all lists are synced, so the decision to create a default list
            // sees the server state.
            if (shoppingListInteractor.shouldCreateDefaultNewList()) {
                shoppingListInteractor.createDefaultShoppingList()
            }
        }
        if (shouldSyncActiveList) {
            shoppingListSyncInteractor.syncShoppingList(
                shoppingListInteractor.getActiveList()
            )
            _syncActionStatus.value = ListSync.SYNCED
        } else {
            _syncActionStatus.value = ListSync.SYNCED
        }
    }

    /**
     * This method helps to view List details
     */
    fun viewListDetails(view: ListLibraryView.List) =
        viewModelScope.launch {
            stateController.updateDetailsState(DetailPageState.Loading)

            // A non-active list is made active first. The list returned by updateActiveList is
            // what the detail page and selection use.
            val selectedShoppingList = if (view.isActiveList) {
                view.shoppingList
            } else {
                shoppingListInteractor.updateActiveList(view.shoppingList)
            }

            stateController.updateDetailsState(DetailPageState.Loaded)
            stateController.updatePageState(
                PageState.ListDetail(
                    ToolbarButtonState.Settings,
                    selectedShoppingList
                )
            )
            _selectedList.value = selectedShoppingList
            // Analytics uses the tapped view's list, not the object returned by updateActiveList.
            sendViewListAnalytics(NavigatingFrom.FromTabChange, view.shoppingList)
        }

    /**
     * Helper method that sends view list analytics for the selected shopping list
     */
    fun sendViewListAnalytics(
        navigatingFrom: NavigatingFrom,
        shoppingList: ShoppingList
    ) = viewModelScope.launch {
        // Destructuring into this local listCount shadows the class property, which stays
        // unchanged.
        val (listCount, activeListIndex) = getListAnalyticCounts(navigatingFrom)
        val activeList = shoppingListInteractor.getActiveList()
        val isDefaultList = activeList.defaultList
        val modalityType = lafSelectors.activeModalityType()
        // When no modality is set, no view-list analytics is sent.
        modalityType?.let {
            val items = fetchListItems(shoppingList)
            shoppingListAnalytics.sendViewListAnalytics(
                items,
                listCount,
                it,
                isDefaultList,
                navigatingFrom,
                activeListIndex
            )
        }
    }

    /**
     * This helper method calculates the total no. of lists and current active list index
     */
    suspend fun getListAnalyticCounts(
        navigatedFrom: NavigatingFrom
    ): Pair<Int, Int?> {
        val shoppingList = shoppingListInteractor.getAllShoppingLists()
        val activeList = shoppingListInteractor.getActiveList()
        // The index is 1-based only for the in-store map, PDP and list library sources. For
        // example, an active list in third place gives 3. A missing list or any other source gives
        // null.
        val activeListIndex =
            if ((navigatedFrom is NavigatingFrom.FromInStoreMap) ||
                (navigatedFrom is NavigatingFrom.FromPdp) ||
                (navigatedFrom is NavigatingFrom.FromListLibrary)
            ) {
                val index = shoppingList.indexOf(activeList)
                if (index != -1) index + 1 else null
            } else {
                null
            }

        return Pair(shoppingList.size, activeListIndex)
    }

    /**
     * This method helps move to list library page if the current page is not list library page
     */
    fun moveToListLibrary() {
        // Already on the library, so page state, the bottom bar and the init analytics are not
        // sent again.
        if (stateController.currentPageState.value.peek() is PageState.ListLibrary) return
        switchToListLibrary()
    }

    /**
     * This method returns print item list
     */
    fun getPrintItems(shoppingList: List<ShoppingListItem>): List<DefaultPrintItem> =
        shoppingList.map {
            // Prices come from the same modality-based product view model built for each item.
            DefaultPrintItem(
                mPrintTitle = it.name,
                mPrintAisle = it.aisleDescription,
                mPrintQuantity = it.quantity,
                mChecked = it.isChecked,
                mProductViewModel = it.getProductViewModel(activeModalityType),
                mContainedProduct = it.containedProduct,
                mItemType = it.itemType,
                mShoppingListItem = it,
                mProductPriceViewModel = ProductPriceViewModel(
                    it.getProductViewModel(activeModalityType).priceModel
                )
            )
        }

    fun showRemoveDialog(shoppingList: ShoppingList) {
        stateController.updateAction(ListAction.ShowRemoveAllItemsDialog(shoppingList))
    }

    fun removeAllItems(shoppingList: ShoppingList) =
        viewModelScope.launch {
            executeRemoveAll(shoppingList)
        }

    private suspend fun executeRemoveAll(shoppingList: ShoppingList) {
        // The loader and detail state are set before the delete, and the detail page is reloaded
        // only after it.
        showLoadingState()
        updateDetailsState(DetailPageState.Loading)

        fetchListItems(shoppingList)
        shoppingListInteractor.deleteAllShoppingListItems(shoppingList)

        updateDetailsState(DetailPageState.ReloadDetails(shoppingList))
        shoppingListSyncInteractor.syncShoppingList(shoppingList)
        // Rebuilds the library with the loader shown.
        loadListViews(true)
    }

    /**
     * This method prints list items
     */
    fun printList() =
        viewModelScope.launch {
            executePrintList()
        }

    private suspend fun executePrintList() {
        val listValue = _selectedList.value ?: return
        val shoppingListItems: List<ShoppingListItem> = loadSelectedListItems(listValue)
        val productPrintItems: List<DefaultPrintItem> = getPrintItems(shoppingListItems)
        _printShoppingListState.value = PrintShoppingListState.PrintShoppingList(
            shoppingListName = listValue.name,
            printItemsList = productPrintItems,
            sortPreference = getSortPreference()
        )
        shoppingListAnalytics.sendPrintListScenarioAnalytics()
    }

    /**
     * This method checks if store mode is active
     */
    fun isStoreMode(): Boolean = storeModeStatus.isStoreModeActive()

    /**
     * This method checks if store has map support or store mode is active
     */
    private fun doesStoreHaveMaps(): Boolean = (storeMapSupport.value ?: false) || isStoreMode()

    /**
     * This method sends the start shopping analytics
     */
    fun fireStartShoppingAnalytics() {
        shoppingListAnalytics.fireStartShoppingAnalytics()
    }

    /**
     * This method sends analytics for deleting the list
     */
    fun fireDeleteListAnalytics() {
        shoppingListAnalytics.fireDeleteListAnalytics()
    }

    /**
     * This method sends analytics for deleting the list
     */
    fun fireDeleteListDialogAnalytics(listName: String) {
        shoppingListAnalytics.fireDeleteListDialogAnalytics(listName)
    }

    /**
     * This function sets the navigating from value
     */
    fun setNavigatingFrom(navigatedFrom: NavigatingFrom) {
        stateController.updateNavigatingFrom(navigatedFrom)
    }

    /**
     * This method determines whether the items can be moved to cart or not
     */
    fun canItemsMoveToCart() =
        viewModelScope.launch {
            val activeList = shoppingListInteractor.getActiveList()
            val allItems = getItemsForList(activeList)
            val hasCartMovableItems = isMovableItemPresent(allItems)
            // LiveData is set with postValue, so the value reaches observers on the main thread
            // later.
            _canItemsMoveToCart.postValue(hasCartMovableItems)
        }

    fun updateMoveToCartItems() =
        viewModelScope.launch {
            val activeList = shoppingListInteractor.getActiveList()
            val allItems = getItemsForList(activeList)
            val allUncheckedItems: List<ShoppingListItem> = getUncheckedItemsInList(allItems)
            // Only unchecked items are offered for the move-to-cart sheet, matching shopList.
            val itemsAddableToCart = cartAction.getItemsAddableToCart(allUncheckedItems)
            stateController.updateMoveToCartListItems(itemsAddableToCart)
            stateController.updateAction(ListAction.OpenShopListSheet)
        }

    /**
     * Checked items are ignored; only unchecked ones decide whether a move to cart is offered.
     */
    suspend fun isMovableItemPresent(items: List<ShoppingListItem>): Boolean {
        val allUncheckedItems = getUncheckedItemsInList(items)
        return cartAction.canItemsMoveToCart(allUncheckedItems)
    }

    fun noItemsToMoveToCart() {
        stateController.updateAction(ListAction.ShowMoveToCartDialog(DialogData.ItemUnavailableDialog))
    }

    fun onBackPressed(id: String) = viewModelScope.launch {
        OnBackPressed(id, this@ListLibraryComposeViewModel)()
    }

    companion object {

        /**
         * The count from which creating, duplicating or creating from cart is refused.
         */
        private const val MAX_LIST_COUNT = 30
        /**
         * Used both to recognise an existing copy and as the text appended to a new one.
         */
        const val DUPLICATE_SUFFIX = "- Copy"
        private const val LIST_ERROR_MESSAGE =
            "We are working hard to get My Lists back online. Please try again later."

        const val MAX_LIST_NAME_LENGTH = 200
    }
}
