/*
 * Drives the shopping list library screen and the settings drawer for one list, turning user
 * actions into interactor calls and publishing the results as flows and LiveData. Page, bottom
 * bar, details, navigation origin and one-shot actions live in the shared ListStateController; the
 * library view state, the selected list and the sync status are held here. Most changing actions
 * follow one path: show a loading state, call the interactor, pass the web service result to
 * handleWebServiceResult, then rebuild the library views. syncLists sets the sync status to
 * SYNCING and then SYNCED, and the collector started in init reloads the library views when it
 * sees SYNCED, so a sync also refreshes the screen. The settings, duplicate, rename, delete and
 * share actions work on the list stored by openSettings or viewListDetails.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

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
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListAction
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryView
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryViewState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListSync
import com.taltelin.mobile.shoppinglist.impl.ui.model.PageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.RunningTotal
import com.taltelin.mobile.shoppinglist.impl.ui.model.SettingsData
import com.taltelin.mobile.shoppinglist.impl.ui.model.ToolbarButtonState
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.viewmodel.ProductPriceViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * ViewModel that is responsible for displaying the Shopping List library.
 */
@Suppress("TooManyFunctions")
class ListLibraryViewModel @Inject constructor(
    internal val shoppingListInteractor: ShoppingListInteractor,
    private val shoppingListSyncInteractor: ShoppingListSyncInteractor,
    private val shoppingListItemsCacheInteractor: ShoppingListItemsCacheInteractor,
    private val lafSelectors: LAFSelectors,
    private val stateController: ListStateController,
    private val authStatus: AuthStatus,
    internal val cartAction: CartAction,
    internal val shoppingListAnalytics: ShoppingListAnalytics,
    private val toggles: Toggles,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val storeModeStatus: StoreModeStatus
) : ViewModel(), LifecycleObserver {

    /**
     * Set only by refreshListCount, which each list-limit check runs first.
     */
    var listCount = 0

    /**
     * Page state, bottom bar, navigation origin and selected action are the controller's own
     * flows, so updates made through stateController here reach their observers directly.
     */
    val pageState: StateFlow<Event<PageState>> = stateController.currentPageState

    val bottomBarState: StateFlow<BottomBarState> = stateController.currentBottomBarState

    val navigatingFrom: StateFlow<NavigatingFrom> = stateController.navigatingFrom

    /**
     * Current state of the screen
     */
    private val _libraryViewState: MutableStateFlow<ListLibraryViewState> = MutableStateFlow(
        ListLibraryViewState.Loading
    )
    /**
     * Starts as Loading and is later replaced by LibraryState, Error, the settings open or close
     * states, or Loading again; the UI only gets this read-only view.
     */
    val libraryViewState: StateFlow<ListLibraryViewState>
        get() = _libraryViewState

    /**
     * Holds onto the list that is selected before doing any action on the list.
     */
    private val _selectedList = MutableStateFlow<ShoppingList?>(null)

    /**
     * One-shot actions such as dialogs, share and print, each wrapped in an Event.
     */
    val selectedAction: StateFlow<Event<ListAction>> = stateController.selectedAction

    /**
     * Sync status of the lists: [ListSync.SYNCING] while a sync runs and [ListSync.SYNCED] once
     * it has finished.
     */
    internal val _syncActionStatus = MutableStateFlow(ListSync.IDLE)

    /**
     * Written by showLoader first and then by loadSettingsData, so the drawer shows a disabled
     * loading state before the real options.
     */
    private val _settingsData = MutableLiveData<SettingsData>()
    val settingsData: LiveData<SettingsData>
        get() = _settingsData

    /**
     * Posted once from init with whether the current store should show a map, false when no store
     * id is set; until that post arrives the value is null, which doesStoreHaveMaps treats as
     * false.
     */
    private val _storeMapSupport = MutableLiveData<Boolean>()
    private val storeMapSupport: LiveData<Boolean>
        get() = _storeMapSupport

    /**
     * Keeps track if items can be moved to the cart from the current active list
     */
    private val _canItemsMoveToCart = MutableLiveData<Boolean>()
    /**
     * Posted by canItemsMoveToCart() from the unchecked items of the active list.
     */
    val canItemsMoveToCart: LiveData<Boolean>
        get() = _canItemsMoveToCart

    init {
        // This coroutine first resolves map support and then collects the sync status for the life
        // of the ViewModel; collect does not return, so nothing placed after it in this block
        // would run.
        viewModelScope.launch {
            val shouldShowMap = lafSelectors.storeId()?.let { storeModeStatus.shouldShowMap(it) }
                ?: false
            _storeMapSupport.postValue(shouldShowMap)
            _syncActionStatus.collect { syncStatus ->
                if (syncStatus == ListSync.SYNCED) {
                    loadListViews()
                }
            }
        }

        // Puts the page, bottom bar and init analytics into their library state as soon as the
        // ViewModel is created.
        switchToListLibrary()
    }

    /**
     * Falls back to the default modality when none is active; used to build the product and price
     * models for printing.
     */
    val activeModalityType: ModalityType =
        lafSelectors.activeModalityType() ?: ModalityType.defaultModalityType

    /**
     * The sort depends on preferences, toggles and whether the store has maps, so it is worked out
     * again at each call rather than stored.
     */
    private fun getSortPreference(): ShoppingListSort {
        return ShoppingListSort.getSelectedSort(
            taltelinPreferencesManager,
            toggles,
            doesStoreHaveMaps()
        )
    }

    /**
     * Counts the lists through the interactor and narrows the count to Int; the limit checks call
     * this first so they compare against a fresh count.
     */
    private suspend fun refreshListCount() {
        listCount = shoppingListInteractor.getNumberOfLists().toInt()
    }

    /**
     * On resume a signed-out user is sent to the auth flow, and a signed-in user whose page still
     * shows AuthFlowStart is put back on the library.
     */
    private fun validateAuthentication() {
        if (!isAuthenticated()) {
            stateController.updatePageState(PageState.AuthFlowStart)
        } else if (stateController.currentPageState.value.peek() == PageState.AuthFlowStart) {
            switchToListLibrary()
        }
    }

    /**
     * Runs only while this ViewModel is registered as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        validateAuthentication()
    }

    /**
     * Puts the page, the bottom bar and the weekly ad clean up into their list library state.
     */
    private fun switchToListLibrary() {
        stateController.updatePageState(PageState.ListLibrary(ToolbarButtonState.CreateList))
        stateController.shouldShowWeeklyAdCleanUp = true
        stateController.updateBottomBarState(BottomBarState.None)
        // Analytics go out each time the library is entered, which is why moveToListLibrary
        // returns early when the library is already shown.
        shoppingListAnalytics.sendInitAppScenarioAnalytics(fromListManagementScreen = true)
    }

    /**
     * Builds the view state of the list library from the stored lists.
     */
    private fun loadViews(
        shouldShowLoader: Boolean = false,
        shouldSendViewListAnalytics: Boolean
    ): Flow<ListLibraryViewState> = flow {
        // The loader is only emitted when asked for, so other refreshes keep the current views on
        // screen until the new ones arrive.
        if (shouldShowLoader) {
            emit(ListLibraryViewState.Loading)
        }
        val allLists = shoppingListInteractor.getAllShoppingLists()
        // A cart count of 0 and no subtotal are passed, so this path never adds the cart button
        // and never shows a subtotal for the active list.
        emit(ListLibraryViewState.LibraryState(getListLibraryViews(allLists, 0, null)))
        if (shouldSendViewListAnalytics) {
            // Analytics use the navigation origin current at this moment and the active list, and
            // are sent after the views are emitted.
            sendViewListAnalytics(navigatingFrom.value, shoppingListInteractor.getActiveList())
        }
    }

    /**
     * Fetches list items based on active list selected.
     */
    internal suspend fun fetchActiveListItems(): List<ShoppingListItem> {
        // Items come from the cache fetch for the active list; the result is empty when no store
        // is selected.
        val activeList = shoppingListInteractor.getActiveList()
        val shoppingListItems = fetchListItems(activeList)
        return shoppingListItems
    }

    /**
     * Fetches list items for the passed in shopping list object
     */
    private suspend fun fetchListItems(shoppingList: ShoppingList): List<ShoppingListItem> {
        // Items are fetched per store, so without a store id no fetch is made and an empty list is
        // returned.
        val shoppingListItems = lafSelectors.storeId()?.let { storeId ->
            shoppingListItemsCacheInteractor.fetchShoppingListItems(
                shoppingList,
                getSortPreference(),
                storeId
            )
        }
        return shoppingListItems ?: emptyList()
    }

    /**
     * Turns the lists into library rows, active list first and the others by name, with an
     * optional cart button row at the end.
     */
    internal fun getListLibraryViews(
        allLists: List<ShoppingList>,
        cartCount: Int,
        estimatedSubTotalForActiveList: RunningTotal?
    ): List<ListLibraryView> {
        val listLibraryView = mutableListOf<ListLibraryView>()
        // With one list the active switch and delete are both disabled; with two or more both are
        // enabled.
        val isDuplicatorAndDeleteEnabled = allLists.size > 1

        // sortedWith is stable, so sorting by name and then by the active flag leaves the active
        // list first and the rest in name order: Zoo (active), Milk, Apple becomes Zoo, Apple,
        // Milk.
        allLists
            .sortedWith(compareBy { it.name })
            .sortedWith(compareByDescending { it.activeList })
            .map {
                listLibraryView.add(
                    ListLibraryView.List(
                        listId = it.shoppingListId,
                        listName = it.name,
                        itemCount = it.itemCount,
                        estimatedSubTotal = if (it.activeList) {
                            // Only the active list carries the subtotal that was passed in.
                            estimatedSubTotalForActiveList
                        } else {
                            null
                        },
                        isActiveList = it.activeList,
                        shoppingList = it,
                        enableActiveListSwitch = isDuplicatorAndDeleteEnabled,
                        enableShareButton = it.itemCount > 0,
                        enableDeleteButton = isDuplicatorAndDeleteEnabled
                    )
                )
            }

        // The cart button row is added only for a positive cart count; zero adds nothing.
        if (cartCount > 0) {
            listLibraryView.add(
                ListLibraryView.Button(cartCount)
            )
        }

        return listLibraryView
    }

    /**
     * Collects the library views and publishes them as the current view state.
     */
    internal fun loadListViews(
        shouldShowLoader: Boolean = true,
        shouldSendViewListAnalytics: Boolean = false
    ) = viewModelScope.launch {
        // Each emitted state replaces the current one, so with the loader on the UI sees Loading
        // and then LibraryState.
        loadViews(shouldShowLoader, shouldSendViewListAnalytics).collect {
            _libraryViewState.value = it
        }
    }

    /**
     * Creates a list from user cart.
     */
    fun createListFromCart() = viewModelScope.launch {
        // Refreshed first so listCount includes lists created or deleted since the last check.
        refreshListCount()
        // From MAX_LIST_COUNT lists on, the limit error is shown instead of the create dialog. The
        // dialog gets true here and false in showCreateListDialog.
        if (listCount >= MAX_LIST_COUNT) {
            stateController.updateAction(
                ListAction.ShowListError(DialogData.ListLibraryLimit)
            )
        } else {
            stateController.updateAction(ListAction.ShowCreateDialog(true))
        }
    }

    /**
     * Loads the data for the settings screen based on the selected list from the library
     */
    fun openSettings(shoppingList: ShoppingList) = viewModelScope.launch {
        // The list is stored before the view state changes, so once the drawer opens,
        // loadSettingViews and the dialog actions have a list to work on.
        _selectedList.value = shoppingList
        _libraryViewState.value = ListLibraryViewState.OpenLibrarySettings
    }

    /**
     * Loads the data for the settings screen based on the active list
     */
    fun openSettings() = viewModelScope.launch {
        // Looks up the active list and hands it to the other overload, which launches its own
        // coroutine.
        val activeList = shoppingListInteractor.getActiveList()
        openSettings(activeList)
    }

    /**
     * Dismisses the library settings that was previously opened
     */
    fun dialogDismissed() {
        // Only the view state changes; the selected list is kept.
        _libraryViewState.value = ListLibraryViewState.CloseLibrarySettings
    }

    /**
     * Shows the list items, user made a list active
     */
    fun shopList(selectedListView: ListLibraryView.List) {
        // Same as viewListDetails: a list that is not active becomes the active one.
        viewListDetails(selectedListView)
    }

    /**
     * Loads the data needed for the drawer settings of the selected list, showing a loader first.
     *
     * If the selected list is not active, it is synced with the backend before the views are loaded.
     */
    fun loadSettingViews() = viewModelScope.launch {
        // Does nothing when no list has been selected through openSettings or viewListDetails.
        _selectedList.value?.let {
            showLoader(it)
            loadSettingsData(it)
        }
    }

    private suspend fun loadSettingsData(shoppingList: ShoppingList) {
        val selectedList = shoppingList
        // A list that is not active is synced with the backend before its items are read; the
        // active list is read as it is.
        if (!selectedList.activeList) {
            shoppingListSyncInteractor.syncShoppingList(selectedList)
        }
        val listItems = fetchListItems(selectedList)
        // Share, print and remove all need at least one item, so an empty list disables all three.
        val containsActiveItems = listItems.isNotEmpty()

        // Delete and the active switch need two or more lists, the same rule as
        // getListLibraryViews.
        val isDuplicatorAndDeleteEnabled = shoppingListInteractor.getAllShoppingLists().size > 1
        _settingsData.value = SettingsData(
            isLoading = false,
            isActiveList = selectedList.activeList,
            shoppingList = selectedList,
            enableDeleteButton = isDuplicatorAndDeleteEnabled,
            enableActiveListSwitch = isDuplicatorAndDeleteEnabled,
            enableShareButton = containsActiveItems,
            enablePrint = containsActiveItems,
            enableRemoveAll = containsActiveItems
        )
    }

    /**
     * Called before loadSettingsData, so the drawer shows this state while the sync and fetch run.
     */
    private fun showLoader(shoppingList: ShoppingList) {
        // Settings for the list in loading state, with every option disabled.
        _settingsData.value = SettingsData(
            isLoading = true,
            isActiveList = false,
            shoppingList = shoppingList,
            enableDeleteButton = false,
            enableActiveListSwitch = false,
            enableShareButton = false,
            enablePrint = false,
            enableRemoveAll = false
        )
    }

    /**
     * Shops the active list by moving its unchecked items to the cart.
     * Exits from function if no items were moved to the cart.
     *
     * Each moved item is checked and updated so user can visually see the items get shopped,
     * then the result dialog is shown.
     */
    fun shopList() = viewModelScope.launch {
        val activeList = shoppingListInteractor.getActiveList()
        val shoppingListItems = getItemsForList(activeList)
        val uncheckedItems = getUncheckedItemsInList(shoppingListItems)
        // The result pair holds first the items that were added to the cart and second the problem
        // items shown in the result dialog.
        val addableItemResults = cartAction.moveAddableItemsToCart(uncheckedItems)
        val addedItems = addableItemResults.first
        val problemItems = addableItemResults.second

        if (addedItems.isEmpty()) {
            return@launch
        }

        // Unchecked items that were not added: 5 unchecked and 3 added gives 2.
        val itemsNotMoved = uncheckedItems.size - addedItems.size

        addedItems.forEach {
            it.toggleCheckedStatus()

            // Items that were already synced need to be synced again with their new state.
            if (it.syncAction == ShoppingListItemSyncAction.SYNCED) {
                it.syncAction = ShoppingListItemSyncAction.UPDATE
            }

            // Each item is saved one at a time, after its checked state and sync action are set.
            shoppingListInteractor.updateShoppingListItem(it)
        }

        // The dialog gets both the problem items and the count of items not moved.
        stateController.updateAction(
            ListAction.ShowAddAllToCartResultDialog(Pair(problemItems, itemsNotMoved))
        )

        // Runs in its own coroutine, so the dialog is requested before the details reload and
        // sync.
        updateDetailsStateForShopList()
    }

    /**
     * Reloads the details page for the active list, unless details is None, then syncs the library
     * and the active list; the SYNCED status makes the init collector rebuild the library views.
     */
    private fun updateDetailsStateForShopList() = viewModelScope.launch {
        val activeList = shoppingListInteractor.getActiveList()
        updateDetailsState(
            DetailPageState.ReloadDetails(
                activeList
            )
        )
        syncLists(shouldSyncActiveList = true)
    }

    /**
     * Same lookup as fetchListItems: the result is empty when no store id is set.
     */
    private suspend fun getItemsForList(shoppingList: ShoppingList): List<ShoppingListItem> {
        val listItems = lafSelectors.storeId()?.let { storeId ->
            shoppingListItemsCacheInteractor.fetchShoppingListItems(
                shoppingList,
                getSortPreference(),
                storeId
            )
        }

        return listItems ?: emptyList()
    }

    /**
     * Keeps only unchecked items, in their original order; an empty input gives an empty list.
     */
    private fun getUncheckedItemsInList(shoppingListItems: List<ShoppingListItem>): List<ShoppingListItem> {
        val uncheckedItems = mutableListOf<ShoppingListItem>()

        shoppingListItems.map {
            if (!it.isChecked) uncheckedItems.add(it)
        }

        return uncheckedItems
    }

    /**
     * Shows the delete dialog for the selected list.
     */
    fun showDeleteDialog() {
        // Without a selected list neither the dialog nor the analytics are sent.
        val selectedList = _selectedList.value ?: return
        stateController.updateAction(
            ListAction.ShowDeleteDialog(selectedList)
        )
        fireDeleteListAnalytics()
    }

    /**
     * Shows the duplicate dialog for the selected list, or an error when the list limit is reached.
     */
    fun showDuplicateListDialog() = viewModelScope.launch {
        refreshListCount()
        // Same limit as create: at 29 lists the dialog opens, at 30 or more the limit error shows.
        if (listCount >= MAX_LIST_COUNT) {
            stateController.updateAction(
                ListAction.ShowListError(DialogData.ListLibraryLimit)
            )
        } else {
            // The dialog analytics fire even when no list is selected and no dialog is shown.
            _selectedList.value?.let {
                stateController.updateAction(ListAction.ShowDuplicateDialog(it))
            }

            shoppingListAnalytics.fireDuplicateListDialogAnalytics()
        }
    }

    /**
     * Updates the state of the library to show the rename dialogue
     */
    fun showRenameListDialog() {
        // No dialog is shown when nothing is selected.
        _selectedList.value?.let {
            stateController.updateAction(ListAction.ShowRenameDialog(it))
        }
    }

    /**
     * Updates the state of the library to show the create new list dialogue
     */
    fun showCreateListDialog() = viewModelScope.launch {
        refreshListCount()
        if (listCount >= MAX_LIST_COUNT) {
            stateController.updateAction(
                ListAction.ShowListError(DialogData.ListLibraryLimit)
            )
        } else {
            // false marks a plain create, while createListFromCart passes true.
            stateController.updateAction(ListAction.ShowCreateDialog(false))
        }
    }

    /**
     * Actions dispatches for clients to start share intent on the selected list
     */
    fun shareList() = viewModelScope.launch {
        // Share data is built from the selected list's name, its items and the current sort
        // preference.
        val selectedList = _selectedList.value ?: return@launch
        val listItems = loadSelectedListItems(selectedList)
        stateController.updateAction(
            ListAction.Share(
                shoppingListInteractor.getListShareData(
                    getSortPreference(),
                    selectedList.name,
                    listItems
                )
            )
        )
    }

    /**
     * Fetches list items based on if list is active or not
     * Active list item retrieval has different behavior from retrieval of inactive list items
     */
    suspend fun loadSelectedListItems(shoppingList: ShoppingList): List<ShoppingListItem> {
        // Active lists go through fetchActiveListItems, which looks the active list up again from
        // the interactor; other lists use the list passed in.
        val listItems = if (shoppingList.activeList) {
            fetchActiveListItems()
        } else {
            fetchListItems(shoppingList)
        }

        return listItems
    }

    /**
     * Puts the library in a loading state.
     */
    internal fun showLoadingState() {
        // Replaces whatever the library shows, an error included, until the next LibraryState or
        // Error.
        _libraryViewState.value = ListLibraryViewState.Loading
    }

    /**
     * Duplicates the selected list under the given list name.
     */
    fun duplicateSelectedList(duplicateListName: String) = viewModelScope.launch {
        // Without a selected list nothing happens, not even the loading state.
        val listData = _selectedList.value ?: return@launch
        showLoadingState()
        updateDetailsState(DetailPageState.Loading)
        // The active list's items are synced with the backend before the duplicate is created.
        shoppingListSyncInteractor.syncListItems(shoppingListInteractor.getActiveList())
        // The copy gets the selected list's items as fetched for the current store, plus the
        // division and store numbers.
        val response = shoppingListInteractor.duplicateList(
            shoppingListItems = fetchListItems(listData),
            listName = duplicateListName,
            divNumber = lafSelectors.divNumber(),
            storeNumber = lafSelectors.storeNumber()
        )
        // On success the library views are rebuilt behind a loader; on error the error view is
        // shown.
        this@ListLibraryViewModel.handleWebServiceResult(response) {
            loadListViews()
        }
    }

    fun renameSelectedList(newListName: String) = viewModelScope.launch {
        val selectedList = _selectedList.value ?: return@launch
        // Rename needs both the list id and its version key; a list missing either returns before
        // any state changes.
        val shoppingListId = selectedList.shoppingListId ?: return@launch
        val versionKey = selectedList.versionKey ?: return@launch
        updateDetailsState(DetailPageState.Loading)
        showLoadingState()
        val response = shoppingListInteractor.renameShoppingList(
            newListName = newListName,
            shoppingListId = shoppingListId,
            versionKey = versionKey,
            shoppingList = selectedList
        )
        // Same result handling as duplicate: reload on success, error view on failure.
        handleWebServiceResult(response) {
            loadListViews()
        }
    }

    /**
     * Deletes the selected list through the Delete API.
     */
    fun deleteSelectedList() = viewModelScope.launch {
        val selectedList = _selectedList.value ?: return@launch
        updateDetailsState(DetailPageState.Loading)
        showLoadingState()

        val listId = selectedList.shoppingListId
        // A list without an id fires the dialog analytics and reloads the views; no delete call is made.
        if (listId == null) {
            fireDeleteListDialogAnalytics(selectedList.name)
            updateDetailsState(DetailPageState.Loaded)
            loadListViews()
            return@launch
        } else {
            val response = shoppingListInteractor.deleteList(listId)
            this@ListLibraryViewModel.handleWebServiceResult(response) {
                // Deleting the active list picks the next active list through
                // setSelectedListAsActive(false), whose sync reloads the views; deleting any other
                // list only reloads the views.
                if (selectedList.activeList) {
                    setSelectedListAsActive(false)
                } else {
                    loadListViews()
                }
            }
            // Dialog analytics are sent after the result is handled, on success and on error
            // alike.
            fireDeleteListDialogAnalytics(selectedList.name)
        }
    }

    /**
     * Creates a new list through the creation API call.
     */
    fun createNewList(listName: String, fromCart: Boolean) = viewModelScope.launch {
        // The library shows Loading until the result handler reloads the views or shows an error.
        showLoadingState()
        val response = shoppingListInteractor.createShoppingList(listName)
        handleWebServiceResult(response) {
            loadListViews()
        }
    }

    /**
     * With true the selected list becomes active; with false the interactor picks the next active
     * list. When that list is null, the update is skipped but the sync still runs.
     */
    fun setSelectedListAsActive(isActive: Boolean) = viewModelScope.launch {
        showLoadingState()

        val shoppingList: ShoppingList?

        if (isActive) {
            shoppingList = _selectedList.value
        } else {
            shoppingList = shoppingListInteractor.getNextActiveList()
        }

        shoppingList?.let { shoppingListInteractor.updateActiveList(it) }

        // Only the active list is synced here; the library sync is skipped, and the SYNCED status
        // makes the init collector rebuild the library.
        syncLists(shouldSyncListLibrary = false)
    }

    /**
     * Updates the details page to the state passed in, unless the details page is
     * [DetailPageState.None].
     */
    internal fun updateDetailsState(nextState: DetailPageState) {
        // Leaves the details page as it is while it is None, so library actions only change
        // details once the details page has a state of its own.
        if (stateController.currentDetailsState.value != DetailPageState.None) {
            stateController.updateDetailsState(nextState)
        }
    }

    private fun isAuthenticated(): Boolean = authStatus.isAuthenticated()

    /**
     * Handles shopping list web service result
     */
    private fun handleWebServiceResult(
        result: ShoppingListWebServiceResult,
        successHandler: suspend (ShoppingListWebServiceResult.Success) -> Unit
    ) {
        // A success runs the handler in a new coroutine, so this method returns before the handler
        // finishes; a result that is neither Success nor Error changes nothing.
        if (result is ShoppingListWebServiceResult.Success) {
            viewModelScope.launch {
                successHandler(result)
            }
        } else if (result is ShoppingListWebServiceResult.Error) {
            // An error without a message falls back to LIST_ERROR_MESSAGE, and the details page
            // moves from Loading to Loaded.
            _libraryViewState.value =
                ListLibraryViewState.Error(
                    "",
                    result.errorMessage ?: LIST_ERROR_MESSAGE
                )
            updateDetailsState(DetailPageState.Loaded)
        }
    }

    /**
     * Load list library into the views.
     */
    fun loadListLibrary() = viewModelScope.launch {
        // An Empty placeholder shows first; the real views come from the reload that SYNCED
        // triggers once the sync ends.
        _libraryViewState.value = ListLibraryViewState.LibraryState(
            views = listOf(ListLibraryView.Empty)
        )

        syncLists()
    }

    /**
     * Fetches active list and list library from the backend and updates database.
     */
    internal suspend fun syncLists(
        shouldSyncActiveList: Boolean = true,
        shouldSyncListLibrary: Boolean = true
    ) {
        // SYNCING is set first so the later SYNCED is a change that the init collector will see.
        _syncActionStatus.value = ListSync.SYNCING

        if (shouldSyncListLibrary) {
            // After the library sync, a default list is created when the interactor reports that
            // one is needed.
            shoppingListSyncInteractor.syncAllShoppingLists()

            // Creates a default list when the library needs one.
            if (shoppingListInteractor.shouldCreateDefaultNewList()) {
                shoppingListInteractor.createDefaultShoppingList()
            }
        }

        // Callers that skip the active list still end with SYNCED, so the library still reloads.
        if (!shouldSyncActiveList) {
            _syncActionStatus.value = ListSync.SYNCED
            return
        }

        // The active list is looked up after the library sync and any default list creation.
        shoppingListSyncInteractor.syncShoppingList(shoppingListInteractor.getActiveList())

        _syncActionStatus.value = ListSync.SYNCED
    }

    /**
     * Takes the user to the details of the selected list, making it the active list.
     */
    fun viewListDetails(view: ListLibraryView.List) = viewModelScope.launch {
        // Calls the controller directly, not updateDetailsState, so details move to Loading even
        // when they are None.
        stateController.updateDetailsState(DetailPageState.Loading)

        // A list that is not active is made active, and the list returned by updateActiveList is
        // the one shown and stored as selected.
        val listToBeViewed = if (view.isActiveList) {
            view.shoppingList
        } else {
            shoppingListInteractor.updateActiveList(view.shoppingList)
        }

        stateController.updateDetailsState(DetailPageState.Loaded)
        stateController.updatePageState(PageState.ListDetail(ToolbarButtonState.Settings, listToBeViewed))

        _selectedList.value = listToBeViewed
        // Analytics get the list from the tapped row, not the one returned by updateActiveList.
        sendViewListAnalytics(NavigatingFrom.FromTabChange, view.shoppingList)
    }

    fun sendViewListAnalytics(navigatingFrom: NavigatingFrom, shoppingList: ShoppingList) = viewModelScope.launch {
        // The pair holds the number of lists and the one-based position of the active list, which
        // is null for other origins.
        val (allListSize, selectedListPostion) = getListAnalyticCounts(navigatingFrom)
        val activeList = shoppingListInteractor.getActiveList()
        // isDefaultList comes from the active list's defaultList flag, whichever list was passed
        // in.
        val isActive = activeList.defaultList
        // Nothing is sent when no modality is active.
        lafSelectors.activeModalityType()?.let {
            shoppingListAnalytics.sendViewListAnalytics(
                items = fetchListItems(shoppingList),
                numberOfShoppingLists = allListSize,
                modalityType = it,
                isDefaultList = isActive,
                navigatingFrom = navigatingFrom,
                listIndex = selectedListPostion
            )
        }
    }

    suspend fun getListAnalyticCounts(navigatedFrom: NavigatingFrom): Pair<Int, Int?> {
        val allShoppingLists = shoppingListInteractor.getAllShoppingLists()
        val activeList = shoppingListInteractor.getActiveList()
        var selectedListPosition: Int? = null
        // The position is only worked out for the in-store map, product page and list library
        // origins.
        if (navigatedFrom is NavigatingFrom.FromInStoreMap || navigatedFrom is NavigatingFrom.FromPdp || navigatedFrom is NavigatingFrom.FromListLibrary) {
            // One-based position of the active list in the library
            val index = allShoppingLists.indexOf(activeList)
            // indexOf finds the active list by equality: lists A, B, C with B active gives index 1
            // and so Pair(3, 2); a list not found leaves null.
            if (index != -1) selectedListPosition = index + 1
        }
        return Pair(allShoppingLists.size, selectedListPosition)
    }

    fun moveToListLibrary() {
        // Returns early when the library is already shown, so the state reset and init analytics
        // are not repeated.
        if (stateController.currentPageState.value.peek() is PageState.ListLibrary) {
            return
        }
        switchToListLibrary()
    }

    fun getPrintItems(shoppingList: List<ShoppingListItem>): List<DefaultPrintItem> {
        // Each item becomes a print row whose product and price models are built for
        // activeModalityType.
        return shoppingList.map { shoppingListItem ->
            DefaultPrintItem(
                mPrintTitle = shoppingListItem.name,
                mPrintAisle = shoppingListItem.aisleDescription,
                mPrintQuantity = shoppingListItem.quantity,
                mChecked = shoppingListItem.isChecked,
                mProductViewModel = shoppingListItem.getProductViewModel(activeModalityType),
                mContainedProduct = shoppingListItem.containedProduct,
                mItemType = shoppingListItem.itemType,
                mShoppingListItem = shoppingListItem,
                mProductPriceViewModel = ProductPriceViewModel(
                    shoppingListItem.getProductViewModel(
                        activeModalityType
                    ).priceModel
                )
            )
        }
    }

    fun showRemoveDialog(shoppingList: ShoppingList) {
        stateController.updateAction(ListAction.ShowRemoveAllItemsDialog(shoppingList))
    }

    fun removeAllItems(shoppingList: ShoppingList) = viewModelScope.launch {
        executeRemoveAll(shoppingList)
    }

    /**
     * Loading is shown on the library and the details page before any items are deleted.
     */
    private suspend fun executeRemoveAll(shoppingList: ShoppingList) {
        showLoadingState()

        updateDetailsState(DetailPageState.Loading)

        fetchListItems(shoppingList)

        shoppingListInteractor.deleteAllShoppingListItems(shoppingList)

        // After the delete the details page reloads the list, then the list is synced and the
        // library views are rebuilt behind a loader.
        updateDetailsState(
            DetailPageState.ReloadDetails(shoppingList)
        )

        shoppingListSyncInteractor.syncShoppingList(shoppingList)
        loadListViews(true)
    }

    fun printList(shoppingList: ShoppingList) = viewModelScope.launch {
        executePrintList(shoppingList)
    }

    private suspend fun executePrintList(shoppingList: ShoppingList) {
        showLoadingState()
        // Items are read the same way as for sharing: the active list through
        // fetchActiveListItems, any other list directly.
        val printList = getPrintItems(loadSelectedListItems(shoppingList))

        // The controller gets the list, its print rows and the current sort in one PrintList
        // action.
        stateController.updateAction(
            ListAction.PrintList(
                shoppingList,
                printList,
                getSortPreference()
            )
        )
        shoppingListAnalytics.sendPrintListScenarioAnalytics()
    }

    fun isStoreMode(): Boolean {
        return storeModeStatus.isStoreModeActive()
    }

    private fun doesStoreHaveMaps(): Boolean {
        // True when the store supports maps or store mode is active; map support that has not been
        // posted yet counts as false.
        return (storeMapSupport.value ?: false) || isStoreMode()
    }

    fun fireStartShoppingAnalytics() {
        shoppingListAnalytics.fireStartShoppingAnalytics()
    }

    fun fireDeleteListAnalytics() {
        shoppingListAnalytics.fireDeleteListAnalytics()
    }

    fun fireDeleteListDialogAnalytics(listName: String) {
        shoppingListAnalytics.fireDeleteListDialogAnalytics(listName)
    }

    fun setNavigatingFrom(navigatedFrom: NavigatingFrom) {
        stateController.updateNavigatingFrom(navigatedFrom)
    }

    fun canItemsMoveToCart() = viewModelScope.launch {
        val activeList = shoppingListInteractor.getActiveList()
        val shoppingListItems = getItemsForList(activeList)
        // postValue lets the result reach observers on the main thread from this coroutine.
        _canItemsMoveToCart.postValue(isMovableItemPresent(shoppingListItems))
    }

    fun updateMoveToCartItems() = viewModelScope.launch {
        val activeList = shoppingListInteractor.getActiveList()
        val shoppingListItems = getItemsForList(activeList)
        // Only unchecked items that the cart action reports as addable are kept.
        val uncheckedItems = cartAction.getItemsAddableToCart(getUncheckedItemsInList(shoppingListItems))

        // The items are stored in the controller before the sheet opens, so the sheet finds them
        // when it reads.
        stateController.updateMoveToCartListItems(uncheckedItems)
        stateController.updateAction(ListAction.OpenShopListSheet)
    }

    suspend fun isMovableItemPresent(items: List<ShoppingListItem>): Boolean? {
        // Checked items are dropped before the cart action is asked, so a list where every item is
        // checked is judged on an empty list.
        val uncheckedItems = getUncheckedItemsInList(items)
        return cartAction.canItemsMoveToCart(uncheckedItems)
    }

    fun noItemsToMoveToCart() {
        stateController.updateAction(ListAction.ShowMoveToCartDialog(DialogData.ItemUnavailableDialog))
    }

    companion object {

        /**
         * The limit is inclusive: with 30 or more lists, create and duplicate show the limit
         * error.
         */
        private const val MAX_LIST_COUNT = 30

        /**
         * Used when an Error result carries no message of its own.
         */
        private const val LIST_ERROR_MESSAGE =
            "We are working hard to get My Lists back online. Please try again later."
    }
}
