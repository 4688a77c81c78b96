/*
 * Drives the shopping list details screen. It reads the active list's items from a local cache and
 * can sync them with the server first. It then flattens them into ShoppingListView rows that the
 * screen observes through listDetailViews. Page, details and bottom bar states live in the
 * injected ListStateController, so navigation methods only push new states there. User edits
 * (check, delete, quantity change, undo, remove) write through ShoppingListInteractor, record the
 * change with addToInFlightQueue, and end with loadViewsWithoutSync, which re-reads the list and
 * rebuilds every row from the cache.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.espot.util.EspotUtil
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.action.CartAction
import com.taltelin.mobile.shoppinglist.impl.action.PersonalizationAction
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.InFlightChanges
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncInteractor
import com.taltelin.mobile.shoppinglist.impl.network.util.ShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.ui.model.BottomBarState
import com.taltelin.mobile.shoppinglist.impl.ui.model.DetailPageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.DialogData
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListAction
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListDisplayData
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLayoutState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryViewState
import com.taltelin.mobile.shoppinglist.impl.ui.model.PageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ToolbarButtonState
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.Either
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.util.Lce
import com.taltelin.mobile.util.app.ApplicationException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Per-item expansion, completed-section visibility and the similar-items search result are kept in
 * this view model and folded into each rebuild. Rows are built on the viewModelScope main
 * dispatcher; only the personalization lookup for an empty list moves to Dispatchers.IO.
 */
class ListDetailsViewModel @Inject constructor(
    internal val stateController: ListStateController,
    private val toggles: Toggles,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,

    internal val shoppingListItemsCacheInteractor: ShoppingListItemsCacheInteractor,
    private val shoppingListSyncInteractor: ShoppingListSyncInteractor,
    internal val shoppingListInteractor: ShoppingListInteractor,
    internal val lafSelectors: LAFSelectors,
    internal val shoppingListAnalytics: ShoppingListAnalytics,
    internal val cartAction: CartAction,
    private val searchAction: SearchAction,
    private val storeModeStatus: StoreModeStatus,
    private val espotUtil: EspotUtil,
    internal val personalizationAction: PersonalizationAction
) : ViewModel() {

    /**
     * These flows are the controller's own instances, so state pushed through stateController from
     * any method below shows up here directly.
     */
    val detailsState: StateFlow<DetailPageState> = stateController.currentDetailsState

    val moveToCartItems: LiveData<List<ShoppingListItem>> = stateController.moveToCartItems

    val pageState: StateFlow<Event<PageState>> = stateController.currentPageState
    /**
     * Name of the freeform item whose similar products were last searched, paired with the search
     * result as an Lce. A null Lce means no result is shown. Only one pair exists, so searching
     * for a second item replaces the first item's result.
     */
    private var nameAndSimilarItemsLcePair: Pair<String, Lce<List<CartProduct>>?> = Pair("", null)

    /**
     * Values emitted on listDetailViews: a plain loading state, a rendered row list, or a single
     * item tied to a delete snackbar.
     */
    sealed class ListDetailsState {
        object Loading : ListDetailsState()
        data class Loaded(val listViews: List<ShoppingListView>) : ListDetailsState()

        data class DeleteSnackBar(val item: ShoppingListItem) : ListDetailsState()
    }

    /**
     * Holds the last rendered rows. init and loadListDetails (with showLoader) put Loading here,
     * and startPage posts a single Loader row before the first real render.
     */
    internal val _listDetailViews: MutableLiveData<ListDetailsState> = MutableLiveData()

    val listDetailViews: LiveData<ListDetailsState> = _listDetailViews

    /**
     * Set for the whole of loadListDetails. A second load that starts while one is suspended
     * returns at once and is dropped, not queued.
     */
    private var isViewLoadingInProgress = false

    /**
     * Set by startPage and reloadList and replaced by loadViewsWithoutSync with a fresh copy
     * fetched by id. While it is null, every method that works on the current list does nothing.
     */
    internal var currentList: ShoppingList? = null

    /**
     * Starts as true, so completed items are listed until toggleCompletedItemsVisibility hides
     * them. The Completed header is still rendered while they are hidden.
     */
    private val _isCompletedShownLiveData = MutableLiveData(true)

    val isCompletedShownLiveData: LiveData<Boolean> = _isCompletedShownLiveData

    /**
     * Adapter position the screen is asked to restore. resetAdapterViewPosition sets it to 0, and
     * checkItem and saveAdapterPosition set it to a row index.
     */
    private val _listDetailsViewHolderAdapterViewPosition = MutableLiveData<Int>()

    val listDetailsViewHolderAdapterViewPosition: LiveData<Int> = _listDetailsViewHolderAdapterViewPosition
    /**
     * Expanded flag per itemReferenceId. generateViews registers each rendered item as false;
     * expandCell and toggleCollapsedState flip entries; deletes remove them. The empty-list branch
     * clears the map entirely.
     */
    internal val expandedStateMap = HashMap<String, Boolean>()

    /**
     * Read by replaceItemInList and handleItemAction to find an existing row by itemReferenceId.
     * loadListDetails keeps its items in a local variable of the same name and does not assign
     * this property.
     */
    internal var shoppingListItems: List<ShoppingListItem> = listOf()

    val hideStoreBasedFeatures: Boolean get() = lafSelectors.closeToStore()

    val activeModalityType: ModalityType get() = lafSelectors.activeModalityType() ?: ModalityType.defaultModalityType

    /**
     * Maps IN_STORE to PICKUP, so callers always receive an e-commerce modality; every other
     * modality passes through unchanged.
     */
    val activeEcommModality: ModalityType
        get() =
            if (activeModalityType == ModalityType.IN_STORE)
                ModalityType.PICKUP
            else
                activeModalityType

    /**
     * Recomputed on every read from preferences, toggles and map support, so the isXxxSort checks
     * below each evaluate it again.
     */
    private val shoppingListSort: ShoppingListSort
        get() = ShoppingListSort.getSelectedSort(
            taltelinPreferencesManager, toggles,
            doesStoreHaveMaps()
        )

    /**
     * Store-layout sorts switch generateViews to a two-group layout (Completed and Store Layout)
     * instead of per-category, per-letter or per-aisle groups.
     */
    private val isStoreModeSort: Boolean
        get() = shoppingListSort == ShoppingListSort.INSTORE_STORE_LAYOUT_ASC || shoppingListSort == ShoppingListSort.INSTORE_STORE_LAYOUT_DESC

    private val isAlphabeticalSort: Boolean
        get() = shoppingListSort == ShoppingListSort.ALPHABETICAL_ASC || shoppingListSort == ShoppingListSort.ALPHABETICAL_DESC

    private val isCategorySort: Boolean
        get() = shoppingListSort == ShoppingListSort.CATEGORY_ASC || shoppingListSort == ShoppingListSort.CATEGORY_DESC

    private val _libraryViewState = MutableStateFlow<ListLibraryViewState>(ListLibraryViewState.Loading)
    val libraryViewState: StateFlow<ListLibraryViewState> = _libraryViewState

    val bottomBarState: StateFlow<BottomBarState> = stateController.currentBottomBarState

    /**
     * Shows a single Loader row, then only loads when the page state is ListDetail; otherwise it
     * navigates back to the library. The weekly ad check runs after the load, and only while the
     * controller's flag is set.
     */
    fun startPage() = viewModelScope.launch {
        _listDetailViews.postValue(ListDetailsState.Loaded(listOf(ShoppingListView.Loader)))
        if (pageState.value.peek() !is PageState.ListDetail) {
            moveToListLibrary()
            return@launch
        }
        currentList = shoppingListInteractor.getActiveList()
        // A list found by getActiveList is loaded with a server sync and a loading state; a null
        // result sends the user back to the library.
        currentList?.let { loadListDetails(it, shouldSync = true, showLoader = true) } ?: moveToListLibrary()

        shoppingListAnalytics.sendInitAppScenarioAnalytics()
        if (stateController.shouldShowWeeklyAdCleanUp){
            weeklyAdCleanup()
        }
    }

    /**
     * Example: with shouldSync and 5 cached items, the 5 are rendered, the list is synced, and the
     * refreshed cache is rendered again. With shouldSync false, only the cached items are
     * rendered, with no network call.
     */
    private suspend fun loadListDetails(shoppingList: ShoppingList, shouldSync: Boolean, showLoader: Boolean) {
        if (isViewLoadingInProgress) return

        isViewLoadingInProgress = true
        if (showLoader) _listDetailViews.value = ListDetailsState.Loading
        val cachedItems = getListItemsFromCache(shoppingList)
        var shoppingListItems = cachedItems
        // An empty cache is synced before the first render; otherwise the cached items are shown first and synced afterwards
        if (shouldSync && cachedItems.isEmpty()) {
            syncList(shoppingList)
            shoppingListItems = getListItemsFromCache(shoppingList)
        }
        // Rendered from the cache after any first sync. When the cache was empty and stays empty,
        // this produces the empty-list rows.
        generateViews(shoppingListItems, shoppingList)
        if (shouldSync && cachedItems.isNotEmpty()) {
            syncList(shoppingList)
            shoppingListItems = getListItemsFromCache(shoppingList)
            generateViews(shoppingListItems, shoppingList)
        }

        isViewLoadingInProgress = false
    }

    private suspend fun generateViews(shoppingListItems: List<ShoppingListItem>, shoppingList: ShoppingList) {
        // Leaving the details page while a load was suspended lands here. The bottom bar is
        // cleared and the old rows are kept.
        if (pageState.value.peek() !is PageState.ListDetail) {
            stateController.updateBottomBarState(BottomBarState.None)
            return
        }

        // Bottom bar: StartShopping for an empty list, ShopList with the running total when some
        // unchecked item can move to the cart, and None otherwise.
        if (shoppingListItems.isEmpty()) {
            stateController.updateBottomBarState(BottomBarState.StartShopping)
        } else {
            if (isMovableItemPresent(shoppingListItems)){
                val runningTotal = shoppingListInteractor.computeRunningTotal(shoppingListItems, activeModalityType)
                stateController.updateBottomBarState(BottomBarState.ShopList(runningTotal.displayPrice))
            }else{
                stateController.updateBottomBarState(BottomBarState.None)
            }
        }

        // In the collapsible layout, each category gets its own header and trailing spacer, and
        // the Not Available group also gets a header.
        val collapsibleView = stateController.listLayoutState == ListLayoutState.Collapsable
        val isEmpty = shoppingListItems.isEmpty()
        var isCheckedPresent = false

        val view: MutableList<ShoppingListView> = mutableListOf()

        val itemPresent = shoppingListItems.isNotEmpty()

        // The expandedStateMap test is evaluated before this pass registers the current items. On
        // the first render the map is empty, so the flag is true.
        view.add(
            ShoppingListView.ListDetailsView(
                ListDisplayData(
                    shoppingList.name,
                    shoppingList.activeList,
                    itemPresent,
                    shoppingListSort.descriptionResource,
                    collapsibleView,
                    expandedStateMap.isEmpty() || expandedStateMap.containsValue(false),
                    isEmpty
                )
            )
        )
        if (shoppingListItems.isNotEmpty()) {
            val isCompletedShown = _isCompletedShownLiveData.value ?: false
            // True only when no item is unchecked, which selects the Completed row over ToaView.
            // The empty list never reaches this branch.
            val isAllItemsChecked: Boolean = !shoppingListItems.any { it.isChecked == false }

            if (isAllItemsChecked){
                view.add(ShoppingListView.Completed)
            }else{
                view.add(ShoppingListView.ToaView)
            }

            val itemsGroupedByCategoryAndStoreLayout: Map<String, List<ShoppingListItem>>

            // groupBy keeps keys in first-seen order, so group order follows the sorted order
            // returned by the cache. Checked items go to Completed first, then ship-only products
            // go to Not Available, whatever the sort.
            if (!isStoreModeSort) {
                itemsGroupedByCategoryAndStoreLayout = shoppingListItems.groupBy { item ->
                    when {
                        item.isChecked -> "Completed"
                        item.itemType == ShoppingListItemType.PRODUCT && (item as ProductShoppingListItem).product.isShipOnly -> "Not Available"
                        isCategorySort -> item.categoryName

                        // Alphabetical groups use the upper-cased first character, so "apple"
                        // groups under "A". A blank name falls under a single space.
                        isAlphabeticalSort -> item.name.getOrElse(0) { ' ' }.toString().uppercase(Locale.ROOT)
                        else -> item.aisleDescription
                    }
                }
            } else {
                itemsGroupedByCategoryAndStoreLayout = shoppingListItems.groupBy { item ->
                    when {
                        item.isChecked -> "Completed"
                        else -> "Store Layout"
                    }
                }
            }

            // Completed and Not Available rows are collected here and appended after all other
            // groups, so they always sit at the end of the list.
            val completedAndNotAvailableViews: MutableList<ShoppingListView> = mutableListOf()

            itemsGroupedByCategoryAndStoreLayout.forEach { (categoryValue, items) ->
                val isCompleted = categoryValue == "Completed"
                val isNotAvailable = categoryValue == "Not Available"

                if (isCompleted) {
                    isCheckedPresent = true
                }
                // The Completed group always gets a header. Not Available gets one only in the
                // collapsible layout; otherwise its items are placed inline like any other group.
                val shouldDisplayHeaderCell = isCompleted || (isNotAvailable && collapsibleView)

                if (shouldDisplayHeaderCell) {
                    completedAndNotAvailableViews.add(ShoppingListView.Header(isCompletedHeader = isCompleted, isUnavailableHeader = isNotAvailable))
                } else if (collapsibleView) {
                    view.add(ShoppingListView.Header(header = categoryValue))
                }

                // Registers each item as collapsed unless it already has an entry, so existing
                // expanded states survive a rebuild.
                items.forEach { item ->
                    expandedStateMap.getOrPut(item.itemReferenceId) { false }
                    val shoppingListView = shoppingListItemView(item, collapsibleView)

                    if (shouldDisplayHeaderCell) {
                        // Completed items are left out while completed items are hidden; Not
                        // Available items are always kept.
                        if ((isCompletedShown && isCompleted) || !isCompleted) {
                            completedAndNotAvailableViews.add(shoppingListView)
                        }
                    } else {
                        view.add(shoppingListView)
                    }
                }

                // In the collapsible layout, a spacer follows each regular group.
                if (!shouldDisplayHeaderCell && collapsibleView) {
                    view.add(ShoppingListView.EmptySpaceView)
                }
            }


            if (completedAndNotAvailableViews.isNotEmpty()) {
                view.addAll(completedAndNotAvailableViews)
            }
            // The remove-completed button appears only when a Completed group was seen in the
            // grouping.
            if (isCheckedPresent) {
                view.add(ShoppingListView.RemoveCompletedItemsView)
            }

            view.add(ShoppingListView.EmptySpaceView)

        } else {
            // With no items, all expansion state is dropped, and up to 10 personalization products
            // are shown as suggestions in the empty view.
            expandedStateMap.clear()
            val similarItemsData = withContext(Dispatchers.IO) { personalizationAction.getPersonalizationProducts().take(10) }
            view.add(ShoppingListView.Empty(cartProduct = similarItemsData))
        }

        // setValue is used here, so this relies on running on the main dispatcher of
        // viewModelScope.
        _listDetailViews.setValue(ListDetailsState.Loaded(view))
    }

    private fun getUncheckedItemsInList(itemsInList: List<ShoppingListItem>): List<ShoppingListItem>{
        return itemsInList.filter { !it.isChecked }
    }

    /**
     * Freeform items, and weekly ad items that ask to be treated as freeform, become FreeForm rows
     * carrying the similar-items pair. Every other item becomes a Product row with its expanded
     * flag.
     */
    private fun shoppingListItemView(item: ShoppingListItem, isCollapsedView: Boolean) =
        if (item is FreeformShoppingListItem || (item is WeeklyAdShoppingListItem && item.treatAsFreeform())) {
            ShoppingListView.FreeForm(item, isChecked = item.isChecked, nameAndSimilarItemsLce = nameAndSimilarItemsLcePair, isCondensedView = isCollapsedView)
        } else {
            ShoppingListView.Product(item, isCategorySort, isChecked = item.isChecked, isCondensedView = isCollapsedView, expanded = expandedStateMap.getOrPut(item.itemReferenceId){ false })
        }

    private suspend fun syncList(
        shoppingList: ShoppingList,
    ) {
        shoppingListSyncInteractor.syncShoppingList(shoppingList)
    }

    private suspend fun syncCurrentList() {
        currentList?.let { syncList(it) }
    }

    /**
     * Without a store id the result is an empty list and the cache is not queried. A null result
     * from the cache is also turned into an empty list.
     */
    private suspend fun getListItemsFromCache(shoppingList: ShoppingList): List<ShoppingListItem> {
        val cacheStoreId = lafSelectors.storeId() ?: return listOf()
        return shoppingListItemsCacheInteractor.fetchShoppingListItems(
            shoppingList,
            shoppingListSort,
            cacheStoreId
        )
            ?: listOf()
    }

    /**
     * Resets the saved scroll position to 0 before leaving, so the next list opened starts at the
     * top.
     */
    fun onBackPressed() = viewModelScope.launch {
        resetAdapterViewPosition()
        moveToListLibrary()
    }

    /**
     * Also re-arms the weekly ad cleanup flag, so the expired-item check runs again on the next
     * startPage.
     */
    fun moveToListLibrary() {
        stateController.updatePageState(PageState.ListLibrary(ToolbarButtonState.CreateList))
        stateController.shouldShowWeeklyAdCleanUp = true
        stateController.updateNavigatingFrom(NavigatingFrom.FromListDetails)
        stateController.updateBottomBarState(BottomBarState.None)
        stateController.updateDetailsState(DetailPageState.None)
    }

    /**
     * An id with no entry counts as collapsed, so the first tap expands it.
     */
    fun expandCell(itemId: String) {
        expandedStateMap[itemId] = !(expandedStateMap[itemId] ?: false)
        loadViewsWithoutSync()
    }

    /**
     * A null item does nothing. The toggled state is saved locally first, and the rows are then
     * rebuilt from the cache.
     */
    fun checkItem(shoppingListItem: ShoppingListItem?, position: Int) = viewModelScope.launch {
        shoppingListItem?.let { item ->
            item.toggleCheckedStatus()
            shoppingListInteractor.updateShoppingListItem(item)
            addToInFlightQueue(ShoppingListItemSyncAction.CHECK_ITEM, listOf(item))
            // The position is set to 0 first and then to the tapped row, so observers receive both
            // values in that order.
            resetAdapterViewPosition()
            _listDetailsViewHolderAdapterViewPosition.value = position
            loadViewsWithoutSync()
        }
    }
    /**
     * Used in the move-to-cart selection: the check toggles only in memory and is not saved.
     */
    fun checkMoveToCartItem(shoppingListItem: ShoppingListItem, shoppingListItems: List<ShoppingListItem>) = viewModelScope.launch {
        checkItem(shoppingListItem, shoppingListItems)
    }

    private fun checkItem(shoppingListItem: ShoppingListItem, shoppingListItems: List<ShoppingListItem>) {
        shoppingListItem.toggleCheckedStatus()
        // Example: with 3 items of which 1 is checked, select-all becomes false and move-to-cart
        // becomes true.
        _shouldCheckSelectAll.postValue(shoppingListItems.all { it.isChecked })
        _shouldEnableMoveToCart.postValue(shoppingListItems.any { it.isChecked })
    }

    /**
     * Re-reading the list by id picks up changes such as a new name. If the id no longer resolves,
     * currentList becomes null and nothing is rendered.
     */
    internal fun loadViewsWithoutSync() = viewModelScope.launch {
        currentList = currentList?.shoppingListId?.let { shoppingListInteractor.getListWithId(it) }
        currentList?.let {
            loadListDetails(it, shouldSync = false, showLoader = false)
        }
    }

    fun toggleCompletedItemsVisibility() {
        // A null value turns into false, so completed items are hidden.
        _isCompletedShownLiveData.value = _isCompletedShownLiveData.value?.not() ?: false
        loadViewsWithoutSync()
    }

    fun uncheckAll() = viewModelScope.launch {
        currentList?.let {
            shoppingListInteractor.uncheckAllItemsInList(it)
            shoppingListAnalytics.onUncheckAllItems()
            loadViewsWithoutSync()
        }
    }

    /**
     * Syncs with the server but keeps the current rows visible instead of the loading state.
     */
    fun refreshList() = viewModelScope.launch {
        resetAdapterViewPosition()
        currentList?.let {
            loadListDetails(it, shouldSync = true, showLoader = false)
        }
    }

    /**
     * The layout choice is stored in the shared controller, so it applies to every later rebuild.
     */
    fun toggleSwitchState(listLayoutState: ListLayoutState) {
        stateController.listLayoutState = listLayoutState
        loadViewsWithoutSync()
    }

    fun onItemAction(position: Int, product: CartProduct, itemAction: ItemAction, qty: Int, modalityType: ModalityType) = viewModelScope.launch{
        handleProductAction(position, product, itemAction, qty, modalityType)
    }

    /**
     * Adds a new item with quantity 1 to the active list and rebuilds the rows without syncing.
     */
    private suspend fun handleProductAction(position: Int, product: CartProduct, itemAction: ItemAction, qty: Int, modalityType: ModalityType) {
        val currentList = shoppingListInteractor.getActiveList()
        val shoppingListItem = ShoppingListUtil.buildShoppingListItem(
            product,
            currentList.rowId,
            1,
            0
        )
        shoppingListInteractor.addItemToList(shoppingListItem)
        addToInFlightQueue(ShoppingListItemSyncAction.ADD, listOf(shoppingListItem))

        loadViewsWithoutSync()
    }

    /**
     * ENABLE is treated as a check-box toggle. Other actions change the quantity of the item's
     * product by 1 through handleItemAction; an item without a contained product is ignored.
     */
    fun onItemAction(itemAction: ItemAction, shoppingListItem: ShoppingListItem, position: Int) = viewModelScope.launch {
        if (itemAction == ItemAction.ENABLE) {
            checkItem(shoppingListItem, position)
        } else {
            viewModelScope.launch {
                shoppingListItem.containedProduct?.let { handleItemAction(CartProduct(it), position, 1, null, itemAction) }
            }
        }
    }

    /**
     * The expansion entry is removed along with the item, so a recreated item with the same
     * reference id starts collapsed.
     */
    fun deleteItem(shoppingListItem: ShoppingListItem?) = viewModelScope.launch {
        shoppingListItem?.let {
            shoppingListInteractor.deleteItem(it)
            clearExpandedMap(listOf(it.itemReferenceId))
            addToInFlightQueue(ShoppingListItemSyncAction.DELETE, listOf(it))
            loadViewsWithoutSync()

        }
    }

    internal fun clearExpandedMap(deletedItemLists: List<String>) {
        deletedItemLists.forEach {
            expandedStateMap.remove(it)
        }
    }

    /**
     * Recreates the deleted item as is and records it as an ADD, so a sync in progress also picks
     * it up.
     */
    fun undoDelete(item: ShoppingListItem) = viewModelScope.launch {
        shoppingListInteractor.createShoppingListItem(item)
        addToInFlightQueue(ShoppingListItemSyncAction.ADD, listOf(item))
        loadViewsWithoutSync()
    }

    /**
     * Marks the details page as loaded and renders the given list from the cache without a sync.
     */
    fun reloadList(shoppingList: ShoppingList) = viewModelScope.launch {
        stateController.updateDetailsState(DetailPageState.Loaded)
        currentList = shoppingList
        loadViewsWithoutSync()
    }

    /**
     * Renders twice: once right after setting the loading state, so the freeform row shows
     * progress, and once with the final result. Without a store id nothing changes.
     */
    fun findItemFor(
        itemName: String,
        errorTitle: String,
        errorDescription: String
    ) = viewModelScope.launch {
        val storeId: StoreId = lafSelectors.storeId() ?: return@launch
        nameAndSimilarItemsLcePair = Pair(itemName, Lce.loading())
        loadViewsWithoutSync()
        when (val result = searchAction.fetchSimilarItemsForFreeFormItem(itemName, storeId.division, storeId.store)) {
            is Either.Left -> {
                nameAndSimilarItemsLcePair = Pair(itemName, null)
                _libraryViewState.value = ListLibraryViewState.Error(errorTitle, errorDescription)
            }
            is Either.Right -> {
                val similarItems = result.right()
                // An empty result is shown as an error state in the row, not as an empty carousel.
                // Analytics are sent for any successful search, including an empty one.
                nameAndSimilarItemsLcePair = if (similarItems.isEmpty()) {
                    Pair(itemName, Lce.error(ApplicationException("We cannot find products at this time.", "We cannot find products at this time.")))
                } else {
                    Pair(itemName, Lce.data(similarItems))
                }
                shoppingListAnalytics.sendFindItemsForAnalytics(similarItems, itemName)
            }
        }
        loadViewsWithoutSync()
    }

    /**
     * Keeps the item name but drops the result, which hides the similar-items content for that
     * row.
     */
    fun clearSimilarItemsData(itemName: String) {
        nameAndSimilarItemsLcePair = Pair(itemName, null)
        loadViewsWithoutSync()
    }

    /**
     * Changes the quantity of a product already on the list by one step. Example: quantity 2 with
     * LIST_DECREMENT becomes 1, and quantity 1 is deleted instead. A product not yet listed is
     * added only on LIST_INCREMENT.
     */
    fun replaceItemInList(enrichedProduct: EnrichedProduct, positionInCarousel: Int, itemToBeReplaced: ShoppingListItem, itemAction: ItemAction) = viewModelScope.launch {

        val activeList = shoppingListInteractor.getActiveList()

        shoppingListItems.find { it.itemReferenceId == enrichedProduct.upc }?.let { existingProductListItem ->
            if (existingProductListItem.quantity == 1 && itemAction == ItemAction.LIST_DECREMENT) {
                shoppingListInteractor.deleteItem(existingProductListItem)
                clearExpandedMap(listOf(existingProductListItem.itemReferenceId))
            } else {
                existingProductListItem.quantity =
                    if (itemAction == ItemAction.LIST_DECREMENT) existingProductListItem.quantity - 1 else existingProductListItem.quantity + 1
                shoppingListInteractor.updateShoppingListItem(existingProductListItem)
            }
        } ?: run {
            if (itemAction == ItemAction.LIST_INCREMENT) {
                ShoppingListUtil.buildShoppingListItem(enrichedProduct, activeList.rowId, 1, 0).let { shoppingListItem ->
                    shoppingListInteractor.createShoppingListItem(shoppingListItem)
                    shoppingListAnalytics.sendAddSimilarItemToListScenarioAnalytics(shoppingListItem, itemToBeReplaced.name, positionInCarousel, shoppingListInteractor.getNumberOfLists(), activeModalityType)
                }
            }
        }

        // The freeform item being replaced is always deleted, even when no product was added, and
        // its search result is cleared.
        shoppingListInteractor.deleteItem(itemToBeReplaced)
        clearExpandedMap(listOf(itemToBeReplaced.itemReferenceId))

        nameAndSimilarItemsLcePair = Pair(itemToBeReplaced.name, null)

        // This path records no in-flight changes and runs a full sync of the current list before
        // rendering.
        syncCurrentList()

        loadViewsWithoutSync()
    }

    /**
     * Clears the bottom bar and details state while the sort page is open.
     */
    fun moveToSortList(@StringRes pageTitle: Int) {
        stateController.updatePageState(PageState.SortList(ToolbarButtonState.NoButton, pageTitle))
        stateController.updateBottomBarState(BottomBarState.None)
        stateController.updateDetailsState(DetailPageState.None)
        shoppingListAnalytics.sendSortListScenarioAnalytics()
    }

    fun isStoreMode(): Boolean {
        return storeModeStatus.isStoreModeActive()
    }

    /**
     * Map support is filled asynchronously in init. Until it arrives, this is true only when store
     * mode is active.
     */
    private fun doesStoreHaveMaps(): Boolean {
        return (storeMapSupport.value ?: false) || isStoreMode()
    }

    /**
     * Scans the cached items for expired weekly ad entries. When one is found, the flag is cleared
     * so the dialog is raised once per visit, and the dialog is shown only if the details page is
     * still open.
     */
    private fun weeklyAdCleanup() = viewModelScope.launch {
        val shoppingListItems = currentList?.let { getListItemsFromCache(it) }
        var expiredItemPresent = false
        shoppingListItems?.let {
            it.forEach { item ->
                if (item is WeeklyAdShoppingListItem && item.weeklyAdItemhasExpired()) {
                    expiredItemPresent = true
                }
            }
        }
        if (expiredItemPresent) {
            stateController.shouldShowWeeklyAdCleanUp = false
            if (pageState.value.peek() is PageState.ListDetail) {
                stateController.updateAction(ListAction.ShowWeeklyAdCleanUpDialog(DialogData.ExpiredWeeklyAdError))
            }
        }
    }

    /**
     * Only ids already in the map are changed, so items not yet rendered keep the default of
     * collapsed.
     */
    fun toggleCollapsedState(shouldCollapse: Boolean) {
        expandedStateMap.forEach { expandedStateMap[it.key] = !shouldCollapse }
        loadViewsWithoutSync()
    }

    fun removeAllItems() = viewModelScope.launch {
        executeRemove()
    }

    /**
     * The cached items are read before the delete, because their ids are needed afterwards to
     * clear expansion state and to queue the DELETE changes.
     */
    private suspend fun executeRemove() {
        currentList?.apply {
            val itemsRemoved = getListItemsFromCache(this)
            shoppingListInteractor.deleteAllShoppingListItems(this)

            val allDeletedLists = itemsRemoved.map { it.itemReferenceId }
            clearExpandedMap(allDeletedLists)
            addToInFlightQueue(ShoppingListItemSyncAction.DELETE, itemsRemoved)
            loadViewsWithoutSync()
        }
    }

    /**
     * Records changes only while a sync is running, so that sync can take them into account;
     * otherwise nothing is queued. It launches its own coroutine, so callers do not wait for it.
     */
    internal fun addToInFlightQueue(syncAction: ShoppingListItemSyncAction, items: List<ShoppingListItem>, shouldToggleCheckStatus: Boolean = false) = viewModelScope.launch {
        if (shoppingListInteractor.isSyncInProgress()) {
            items.forEach {
                if (shouldToggleCheckStatus) {
                    it.toggleCheckedStatus()
                }
                InFlightChanges.pushOntoInprogressQueue(it, syncAction.value)
            }
        }
    }

    fun removeCompletedItems() = viewModelScope.launch {
        executeRemoveCompletedItems()
    }

    /**
     * Reads the cache before deleting, as executeRemove does, and passes the number of checked
     * items along with the list.
     */
    private suspend fun executeRemoveCompletedItems() {
        currentList?.run {
            val removedItems = getListItemsFromCache(this)
            val completedItems = removedItems.filter { it.isChecked }
            shoppingListInteractor.deleteCompletedItems(this, completedItems.count())

            val allDeletedLists = completedItems.map { it.itemReferenceId }
            clearExpandedMap(allDeletedLists)

            addToInFlightQueue(ShoppingListItemSyncAction.DELETE, completedItems)
            loadViewsWithoutSync()
        }
    }

    /**
     * Null when no store is selected. Otherwise the target depends on whether store mode is
     * active.
     */
    val eSpotRequest: ESpotRequest?
        get() {
            return lafSelectors.storeId()?.let {
                val target = if (isStoreMode()) {
                    ESpotTarget.InStoreList
                } else {
                    ESpotTarget.List
                }
                return espotUtil.buildRequest(target)
            }
        }

    /**
     * Only unchecked items are offered to the cart check, so a list whose items are all checked
     * never shows the ShopList bar.
     */
    suspend fun isMovableItemPresent(items: List<ShoppingListItem>): Boolean{
        return cartAction.canItemsMoveToCart(getUncheckedItemsInList(items))
    }

    fun shopListWithItems(items: List<ShoppingListItem>) = viewModelScope.launch {
        shopListWithItemsState(items)
    }

    /**
     * True only when every given item is checked. For an empty list, all() yields true.
     */
    fun updateSelectAll(it: List<ShoppingListItem>) {
        _shouldCheckSelectAll.postValue(it.all { item -> item.isChecked })
    }

    /**
     * Unlike replaceItemInList, quantity here is the new absolute value: an existing quantity of 3
     * with quantity 2 becomes 2. A decrement at quantity 1 deletes the item. Each branch records
     * its change for a sync in progress.
     */
    fun handleItemAction(
        product: CartProduct,
        index: Int,
        quantity: Int,
        modalityType: ModalityType?,
        itemAction: ItemAction?
    ) = viewModelScope.launch {

        val activeList = shoppingListInteractor.getActiveList()
        shoppingListItems.find { it.itemReferenceId == product.upc }?.let { existingProductListItem ->
            if (existingProductListItem.quantity == 1 && itemAction == ItemAction.LIST_DECREMENT) {
                shoppingListInteractor.deleteItem(existingProductListItem)
                addToInFlightQueue(ShoppingListItemSyncAction.DELETE, listOf(existingProductListItem))
                clearExpandedMap(listOf(existingProductListItem.itemReferenceId))
            } else {
                existingProductListItem.quantity = quantity
                shoppingListInteractor.updateShoppingListItem(existingProductListItem)
                addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, listOf(existingProductListItem))
            }
        } ?: run {
            if (itemAction == ItemAction.LIST_INCREMENT) {
                ShoppingListUtil.buildShoppingListItem(product, activeList.rowId, quantity, 0).let { shoppingListItem ->
                    shoppingListInteractor.createShoppingListItem(shoppingListItem)
                    addToInFlightQueue(ShoppingListItemSyncAction.ADD, listOf(shoppingListItem))
                }
            }
        }

        loadViewsWithoutSync()
    }

    /**
     * Stores the row the screen should return to after the next rebuild.
     */
    fun saveAdapterPosition(itemPosition: Int){
        _listDetailsViewHolderAdapterViewPosition.value = itemPosition
    }

    private fun resetAdapterViewPosition(){
        _listDetailsViewHolderAdapterViewPosition.value = 0
    }

    /**
     * Renders from the cache only, so edits saved while the screen was in the background show up
     * without a network call.
     */
    fun onResume(){
        loadViewsWithoutSync()
    }

    /**
     * Filled once in init from the store's map support; read by doesStoreHaveMaps when choosing
     * the sort.
     */
    private val _storeMapSupport: MutableLiveData<Boolean> = MutableLiveData()
    private val storeMapSupport: LiveData<Boolean> = _storeMapSupport

    /**
     * shouldCheckSelectAll and shouldEnableMoveToCart are posted by the move-to-cart selection
     * methods above.
     */
    private var _shouldCheckSelectAll: MutableLiveData<Boolean> = MutableLiveData()
    var shouldCheckSelectAll: LiveData<Boolean> = _shouldCheckSelectAll

    private var _shouldEnableMoveToCart: MutableLiveData<Boolean> = MutableLiveData()
    var shouldEnableMoveToCart: LiveData<Boolean> = _shouldEnableMoveToCart

    /**
     * Map support needs a suspend call, so it is fetched in a coroutine. The adapter position is
     * reset synchronously, so it starts at 0 before any render.
     */
    init {
        viewModelScope.launch {
            _storeMapSupport.postValue(lafSelectors.storeId()?.let { storeModeStatus.shouldShowMap(it) } ?: false)
            _listDetailViews.value = ListDetailsState.Loading
        }
        resetAdapterViewPosition()
    }
}
