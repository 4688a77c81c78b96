/*
 * Backs the shopping list screen. It reads lists and items from one of two repositories, picked on
 * each call by the ProductRoomMigration toggle, and turns the active list's items into
 * ShoppingListView rows that it exposes through LiveData. Most item actions write through that
 * repository, queue the changed items while the active list reports a sync in progress, and then
 * call loadListViews, which refetches items for the current store and sort and rebuilds the rows.
 * Menu and navigation requests go out as one-shot Event values. listMode, the selected segmented
 * tab and navigatingFrom together decide map mode, which changes both the row headers and the sort
 * options offered.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.AuthStatus
import com.taltelin.mobile.shoppinglist.impl.action.CartAction
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.action.ShoppingListAction
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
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
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.network.util.ShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.print.DefaultPrintItem
import com.taltelin.mobile.shoppinglist.impl.share.ShoppingListShare
import com.taltelin.mobile.shoppinglist.impl.ui.model.MenuOptionVisibilityConfig
import com.taltelin.mobile.shoppinglist.impl.ui.model.NavConfig
import com.taltelin.mobile.shoppinglist.impl.ui.model.RunningTotal
import com.taltelin.mobile.shoppinglist.impl.ui.model.ShoppingListNameData
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.util.Either
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.util.Lce
import com.taltelin.mobile.util.LiveDataBuilder
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.Optional
import com.taltelin.mobile.viewmodel.ProductPriceViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This is the KEY that represents completed items
 * */
const val KEY_COMPLETED = "Completed"

/**
 * This is the KEY that represents items that are not available
 * */
const val KEY_NOT_AVAILABLE = "Not Available"

/**
 * Error message displayed when products cant be found
 * */
const val CAN_NOT_FIND_PRODUCTS = "We cannot find products at this time."




class ShoppingListViewModel @Inject constructor(
    internal val shoppingListRepository: ShoppingListRepository,
    private val shoppingListSyncInteractor: ShoppingListSyncInteractor,
    internal val shoppingListInteractor: ShoppingListInteractor,
    internal val shoppingListItemsCacheInteractor: ShoppingListItemsCacheInteractor,
    private val shoppingListWebServiceInteractor: ShoppingListWebServiceInteractor,
    private val cartAction: CartAction,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val toggles: Toggles,
    internal val shoppingListAnalytics: ShoppingListAnalytics,
    private val searchAction: SearchAction,
    private val storeModeStatus: StoreModeStatus,
    private val authStatus: AuthStatus,
    internal val shoppingListRepo: ShoppingListRepo,
    private val lafSelectors: LAFSelectors
) : ViewModel() {

    companion object {
        const val DEFAULT_SHOPPING_LIST = "My Shopping List"
        const val ELLIPSIS = "..."
        const val NOT_FOUND = -1
        const val STORE_LAYOUT = "Store Layout"
        /**
         * listNameToBeDisplayed cuts any name longer than this to this many characters plus three
         * dots, so a 20-character name shows as its first 15 characters followed by "...".
         */
        const val MAX_LIST_NAME_LENGTH = 15
        /**
         * Derives menu visibility from the current items. Print, share and sort need at least one
         * item, and uncheck-all and remove-completed need at least one checked item. It runs from
         * the menuOptionConfig map, so it is recomputed on every post to mutableShoppingListItems.
         */
        private fun getMenuOptionConfig(
            viewModel: ShoppingListViewModel,
            shoppingListItems: List<ShoppingListItem>
        ): MenuOptionVisibilityConfig {
            val hasItems = shoppingListItems.isNotEmpty()
            val hasSelectedItems = shoppingListItems.any { it.isChecked }
            // With the toggle on, this uses the cached isLastShoppingList value; otherwise it
            // counts the legacy lists directly. Delete List is shown only when the result is
            // exactly false, so a null (before updateLastListValue has posted) hides it, just as a
            // single list does.
            val isMultipleListEmpty =
                if (viewModel.isRoomMigrationToggleEnabled()) {
                    viewModel.isLastShoppingList.value
                } else {
                    viewModel.shoppingListRepository.getAllShoppingLists().size == 1
                }

            return MenuOptionVisibilityConfig(
                enablePrint = hasItems,
                enableShare = hasItems,
                enableSort = hasItems,
                showUncheckAll = hasSelectedItems,
                showRemoveCompletedItems = hasSelectedItems,
                showDeleteList = isMultipleListEmpty == false
            )
        }
    }

    /**
     * Cart size shown in the Empty row. getCartCountInEmptyView sets it before it rebuilds the
     * rows.
     */
    private var cartCount = 0

    val lafHeaderUpdatedLiveData = lafSelectors.lafHeaderUpdatedLiveData()

    internal val mutableShoppingListNames: MutableLiveData<List<ShoppingListNameData>> =
        MutableLiveData()
    val shoppingListNames: LiveData<List<ShoppingListNameData>> = mutableShoppingListNames

    internal val mutableEventAction: MutableLiveData<Event<ShoppingListAction>> = MutableLiveData()
    val eventAction: LiveData<Event<ShoppingListAction>> = mutableEventAction

    private val mutableMenuAction: MutableLiveData<Event<ShoppingListAction>> = MutableLiveData()
    val menuAction: LiveData<Event<ShoppingListAction>> = mutableMenuAction

    // Used for the Retry button
    private val retryMutableLiveData: MutableLiveData<RetryStatus> = MutableLiveData()

    val retryLiveData: LiveData<RetryStatus> = retryMutableLiveData

    /**
     * Allows one automatic retry. The first failed default-list creation sets this to false and
     * posts RETRY, and every later failure posts DO_NOTHING.
     */
    private var retryStatus = true

    private val refreshMutableLiveData: MutableLiveData<Boolean> =
        MutableLiveData()

    val refreshLiveData: LiveData<Boolean> = refreshMutableLiveData

    /**
     * Holds the integer last passed to setAction(Int). doneClick reads its current value to choose
     * between create and rename.
     */
    private val actionLiveData: SingleLiveEvent<Int> = SingleLiveEvent()

    private val mutableMessageData: SingleLiveEvent<String> = SingleLiveEvent()
    val messageData: LiveData<String> = mutableMessageData

    private val mutableNameValidity = MutableLiveData<Boolean>()
    /**
     * Maps each validity change to a ButtonState. A valid name gives the accentLessProminent
     * attribute and an enabled button; an invalid name gives textColorSecondary and a disabled
     * button.
     */
    val buttonState: LiveData<ButtonState> = mutableNameValidity.switchMap { valid ->
        LiveDataBuilder.create(
            ButtonState(
                if (valid) R.attr.accentLessProminent else R.attr.textColorSecondary,
                valid
            )
        )
    }

    /**
     * Decides whether rows for checked items are listed under the Completed header. It starts true
     * in init and onShoppingListHeaderClick flips it.
     */
    private val _isCompletedItemsShown = MutableLiveData<Boolean>()
    val isCompletedItemsShown: LiveData<Boolean> = _isCompletedItemsShown

    /**
     * Name of the free-form item whose similar-product search is open, paired with its load state.
     * Every FreeForm row receives this same pair, and a null state means no search is showing.
     */
    private var nameAndSimilarItemsLcePair:
            Pair<String, Lce<List<CartProduct>>?> = Pair("", null)

    private var _actionText: MutableLiveData<DialogData> = MutableLiveData()
    val actionText: LiveData<DialogData> = _actionText

    private val _spinnerStatus: SingleLiveEvent<Int> = SingleLiveEvent()
    val spinnerStatusLD: LiveData<Int> = _spinnerStatus

    internal val mutableShoppingListItems: MutableLiveData<List<ShoppingListItem>> =
        MutableLiveData()
    /**
     * Snapshot from the last loadListViews fetch. Row building, the checked and unchecked filters,
     * and the move to cart all read this snapshot rather than refetching.
     */
    internal var shoppingListItems: List<ShoppingListItem> = emptyList()

    private var mutableShoppingListViews: MutableLiveData<List<ShoppingListView>> =
        MutableLiveData()
    val shoppingListViews: LiveData<List<ShoppingListView>> = mutableShoppingListViews
    var shouldDismissLoader = true
    internal var navigatingFrom: NavigatingFrom = NavigatingFrom.FromMenu
    /**
     * Makes loadListViews send view-list analytics once per ViewModel, using the navigatingFrom
     * value in effect at that time.
     */
    private var isFirstTimeListView = true
    private val _fragmentTag = MutableLiveData<FragmentState>()
    /**
     * True when exactly one list exists. Only updateLastListValue posts it, so it stays unset
     * while the migration toggle is off.
     */
    private val isLastShoppingList = MutableLiveData<Boolean>()

    /**
     * updateListMode recomputes this each time the LAF header LiveData emits, through the source
     * added in init.
     */
    private val _listMode = MediatorLiveData<ListMode>()
    val listMode: LiveData<ListMode> = _listMode

    /**
     * Label of the selected segmented tab. It is compared against the literals "Store Map View"
     * and "List View".
     */
    private val _listSegmentedTab = MutableLiveData<String?>()
    val listSegmentedTab: LiveData<String?> = _listSegmentedTab
    private val _navConfig = MutableLiveData<NavConfig>()
    val navConfig: LiveData<NavConfig> = _navConfig
    /**
     * Read once at construction. Pricing, list mode, print data and analytics all use this single
     * value.
     */
    internal val activeModalityType: ModalityType =
        lafSelectors.activeModalityType() ?: ModalityType.defaultModalityType
    /**
     * Passed to beginObserving in syncActiveList. Each delivery only triggers loadListViews, which
     * refetches instead of using the delivered items; failures change nothing.
     */
    private val itemCallback = object : ShoppingListRepository.ItemsForListCallback {
        override fun onListItemsRetrieved(items: List<ShoppingListItem>) {
            loadListViews()
        }

        override fun onListItemsFailure(e: Exception) {
            // Failures are ignored
        }
    }

    /**
     * _isCompletedItemsShown is set with value so the first row build finds true. The NavConfig is
     * posted, so it only lands once the main thread runs.
     */
    init {
        _navConfig.postValue(NavConfig())
        loadShoppingListNames()
        _isCompletedItemsShown.value = true

        if (isRoomMigrationToggleEnabled()) {
            updateLastListValue()
        }

        // updateListMode runs on every header emission, so a modality or store change decides
        // again between MAP_AND_LIST and LIST.
        _listMode.addSource(lafHeaderUpdatedLiveData) {
            updateListMode()
        }
    }

    val menuOptionConfig: LiveData<MenuOptionVisibilityConfig> =
        mutableShoppingListItems.map { list ->
            getMenuOptionConfig(this, list)
        }

    /**
     * Recomputed with computeRunningTotal for every posted item list.
     */
    val runningTotal: LiveData<RunningTotal> =
        mutableShoppingListItems.map { list ->
            computeRunningTotal(list)
        }

    enum class ListMode {
        MAP_AND_LIST, LIST
    }

    enum class RetryStatus {
        RETRY,
        DO_NOTHING
    }

    private fun getDisplayAction(): ShoppingListAction? {
        return eventAction.value?.get()
    }

    /**
     * Null actions are dropped. Non-null ones are wrapped in a new Event and posted; if several
     * posts land before the main thread runs, observers see only the last.
     */
    private fun setDisplayAction(action: ShoppingListAction?) {
        action?.let {
            mutableEventAction.postValue(Event(it))
        }
    }

    private fun getAction(): ShoppingListAction? {
        return menuAction.value?.get()
    }

    /**
     * Menu and navigation actions go on menuAction. Snackbars and refresh requests go on
     * eventAction instead.
     */
    private fun setAction(action: ShoppingListAction?) {
        action?.let {
            mutableMenuAction.postValue(Event(it))
        }
    }

    internal fun isRoomMigrationToggleEnabled(): Boolean {
        return toggles.get(Toggle.ProductRoomMigration).isEnabled
    }

    private fun isSegmentedListMapEnabled(): Boolean {
        return toggles.get(Toggle.SegmentedListAndMapToggle).isEnabled
    }

    /**
     * Resolves the stored sort together with the toggles and the map flag from doesStoreHaveMaps,
     * so the result can depend on listMode, store mode or the navigation origin as well as on the
     * stored preference.
     */
    fun getSortPreference(): ShoppingListSort {
        return ShoppingListSort.getSelectedSort(
            taltelinPreferencesManager,
            toggles,
            doesStoreHaveMaps()
        )
    }

    /**
     * Either store-layout direction counts. Each comparison reads the preference again.
     */
    private fun isStoreModeSort(): Boolean {
        return getSortPreference() == ShoppingListSort.INSTORE_STORE_LAYOUT_ASC
                || getSortPreference() == ShoppingListSort.INSTORE_STORE_LAYOUT_DESC
    }

    private fun isAlphabeticalSort(): Boolean {
        return getSortPreference() == ShoppingListSort.ALPHABETICAL_ASC
                || getSortPreference() == ShoppingListSort.ALPHABETICAL_DESC
    }

    private fun isCategorySort(): Boolean {
        return getSortPreference() == ShoppingListSort.CATEGORY_ASC
                || getSortPreference() == ShoppingListSort.CATEGORY_DESC
    }

    /**
     * Uses activeModalityType and the store's map support to show either Map + List or only List
     */
    fun updateListMode() = viewModelScope.launch {
        // Delivery and ship modalities, or the segmented toggle being off, always give LIST
        // without checking the store.
        if (activeModalityType == ModalityType.DELIVERY ||
            activeModalityType == ModalityType.SHIP ||
            !isSegmentedListMapEnabled()
        ) {
            _listMode.postValue(ListMode.LIST)
            return@launch
        }
        // With no store id, showMap falls back to false and the mode is LIST.
        val storeId = lafSelectors.storeId()
        val showMap = storeId?.let { storeModeStatus.shouldShowMap(it) } ?: false
        _listMode.postValue(if (showMap) ListMode.MAP_AND_LIST else ListMode.LIST)
    }

    /**
     * Builds the flat row list from shoppingListItems: first a top row, then grouped sections in
     * first-seen order, then the special sections, the remove-completed row and a spacer. For
     * example, with category sort outside map mode, the items Milk(dairy), Apple(checked),
     * Cheese(dairy) give ToaView, Header dairy, Milk, Cheese, Header Completed, Apple,
     * RemoveCompletedItemsView, EmptySpaceView.
     */
    private fun createShoppingListViews(shouldDismissLoader: Boolean) {
        this.shouldDismissLoader = shouldDismissLoader
        val isMapShowing = isInMapMode()

        val shoppingListView = mutableListOf<ShoppingListView>()
        // An empty list gets a single Empty row that carries the cart count and the cart-enabled
        // flag.
        if (shoppingListItems.isEmpty()) {
            shoppingListView.add(
                ShoppingListView.Empty(
                    cartQuantity = cartCount,
                    isCartEnabled = lafSelectors.isCartEnabled(),
                )
            )
        } else {
            val allItemsChecked = shoppingListItems.all { it.isChecked }
            var hasCompletedItems = false
            val notAvailableInAllStoresItems = mutableListOf<ShoppingListView>()
            val isCompletedItemsShown: Boolean = this._isCompletedItemsShown.value ?: true

            // When every item is checked, the top row is Completed instead of ToaView.
            if (allItemsChecked) {
                shoppingListView.add(ShoppingListView.Completed)
            } else {
                shoppingListView.add(ShoppingListView.ToaView)
            }

            // LinkedHashMap keeps groups in the order their first item appears, so the section
            // order follows the fetched item order. A null title becomes an empty header through
            // orEmpty.
            val groupedItems = LinkedHashMap<String?, MutableList<ShoppingListItem>>()
            // Store-layout sorts put every unchecked item in one Store Layout group and render all
            // rows condensed.
            val isCondensedView = isStoreModeSort()
            if (!isStoreModeSort()) {
                for (item in shoppingListItems) {
                    // The first matching rule wins. A checked item goes to Completed even if it is
                    // ship-only; next come ship-only products (Not Available), then category, then
                    // first letter (an empty name gives a space), and otherwise the aisle.
                    val groupTitle = when {
                        item.isChecked -> "Completed"
                        item.itemType == ShoppingListItemType.PRODUCT &&
                            (item as ProductShoppingListItem).product.isShipOnly -> "Not Available"
                        isCategorySort() -> item.categoryName
                        isAlphabeticalSort() -> item.name.firstOrNull()?.toString() ?: " "
                        else -> item.aisleDescription
                    }
                    groupedItems.getOrPut(groupTitle) { mutableListOf() }.add(item)
                }
            } else {
                for (item in shoppingListItems) {
                    val groupTitle = when {
                        item.isChecked -> "Completed"
                        else -> "Store Layout"
                    }
                    groupedItems.getOrPut(groupTitle) { mutableListOf() }.add(item)
                }
            }

            // Completed and Not Available sections are collected in notAvailableInAllStoresItems
            // and appended after all regular groups, wherever they fall in the map.
            groupedItems.forEach { (title, items) ->
                val isCompleted = title == "Completed"
                val isNotAvailableInAllStores = title == "Not Available"
                val isSpecialSection = isCompleted || isNotAvailableInAllStores // Completed or Not Available group

                if (isCompleted) {
                    hasCompletedItems = true
                }

                // Handle special groups (completed / not available)
                if (isSpecialSection) {
                    // In map mode, regular and Not Available headers are left out and only the
                    // Completed header remains. Outside map mode, both special headers are added.
                    if (isMapShowing && isCompleted) {
                        notAvailableInAllStoresItems += ShoppingListView.Header(
                            isCompletedHeader = isCompleted,
                            isUnavailableHeader = isNotAvailableInAllStores,
                        )
                    } else if (!isMapShowing) {
                        notAvailableInAllStoresItems += ShoppingListView.Header(
                            isCompletedHeader = isCompleted,
                            isUnavailableHeader = isNotAvailableInAllStores,
                        )
                    }
                } else if (!isMapShowing) {
                    // Regular group header
                    shoppingListView += ShoppingListView.Header(
                        header = title.orEmpty(),
                    )
                }

                // Add all items under this title
                items.forEach { item ->
                    if (isSpecialSection) {
                        // Completed items are skipped when collapsed, but their header stays. Not
                        // Available items are always listed.
                        if (isCompleted && isCompletedItemsShown || !isCompleted) {
                            notAvailableInAllStoresItems += getItemView(item, isCategorySort(), isCondensedView)
                        }
                    } else {
                        shoppingListView += getItemView(item, isCategorySort(), isCondensedView)
                    }
                }
            }

            if (notAvailableInAllStoresItems.isNotEmpty()) {
                shoppingListView += notAvailableInAllStoresItems
            }

            // RemoveCompletedItemsView appears whenever a Completed group exists, even while its
            // items are collapsed.
            if (hasCompletedItems) {
                shoppingListView.add(ShoppingListView.RemoveCompletedItemsView)
            }

            shoppingListView.add(ShoppingListView.EmptySpaceView)
        }
        // postValue lets this run off the main thread. If several posts land before the main
        // thread runs, observers get only the last list.
        mutableShoppingListViews.postValue(shoppingListView)
    }

    /**
     * Sets where the view has been launched from
     */
    fun setNavigatingFrom(navigatedFrom: NavigatingFrom) {
        this.navigatingFrom = navigatedFrom
    }

    /**
     * Used only when the fetched list is empty, so the Empty row can show the cart size.
     */
    private fun getCartCountInEmptyView() = viewModelScope.launch {
        cartCount = cartAction.getCartItemsCount().toInt()
        createShoppingListViews(true)
    }

    /**
     * Free-form items, and weekly-ad items that treatAsFreeform, become FreeForm rows that share
     * the similar-items pair. Every other item becomes a Product row. The isStoreModeSort argument
     * is passed straight to isCondensedView.
     */
    private fun getItemView(item: ShoppingListItem, isCategorySort: Boolean, isStoreModeSort: Boolean): ShoppingListView {
        return when (item) {
            is FreeformShoppingListItem -> {
                ShoppingListView.FreeForm(
                    shoppingListItem = item,
                    isChecked = item.isChecked,
                    nameAndSimilarItemsLce = nameAndSimilarItemsLcePair,
                    isCondensedView = isStoreModeSort
                )
            }
            is WeeklyAdShoppingListItem -> {
                if (item.treatAsFreeform()) {
                    ShoppingListView.FreeForm(
                        shoppingListItem = item,
                        isChecked = item.isChecked,
                        nameAndSimilarItemsLce = nameAndSimilarItemsLcePair,
                        isCondensedView = isStoreModeSort
                    )
                } else {
                    ShoppingListView.Product(
                        shoppingListItem = item,
                        isCategorySort = isCategorySort,
                        isChecked = item.isChecked,
                        isCondensedView = isStoreModeSort,
                    )
                }
            }
            else -> {
                ShoppingListView.Product(
                    shoppingListItem = item,
                    isCategorySort = isCategorySort,
                    isChecked = item.isChecked,
                    isCondensedView = isStoreModeSort,
                )
            }
        }
    }

    /**
     * Changes the current NavConfig object in place and posts it again. showAddToCartLayout is
     * true only when some unchecked item can move to the cart and map mode is off.
     */
    private fun updateIsMovableItemPresent() =
        viewModelScope.launch {
            val oldNavConfig = navConfig.value
            oldNavConfig?.let {
                it.showAddToCartLayout = cartAction.canItemsMoveToCart(getUncheckedItemsInList()) &&
                    !isInMapMode()
            }
            _navConfig.postValue(oldNavConfig)
        }
    /**
     * Both filters read the last fetched snapshot, not the repository.
     */
    private fun getCheckedItemsInList() = shoppingListItems.filter { it.isChecked }
    private fun getUncheckedItemsInList() = shoppingListItems.filter { !it.isChecked }

  /**
   * moveAddableItemsToCart returns the moved items and the resulting cart count, and nothing else
   * happens if no item moved. Each moved item is checked off, saved and queued, and the dialog
   * reports the count and the leftovers: with 5 unchecked items and 3 moved, itemsRemainingToAdd
   * is 2.
   */
  fun onMoveItemsToCart(): Job = viewModelScope.launch {
    val uncheckedItemsInList = getUncheckedItemsInList()
    val result = cartAction.moveAddableItemsToCart(uncheckedItemsInList)
    val movedItems = result.first
    // This local shadows the cartCount field, which is not updated here.
    val cartCount = result.second
    if (movedItems.isEmpty()) {
      return@launch
    }

    val itemsRemainingToAdd = uncheckedItemsInList.size - movedItems.size

    movedItems.forEach { item ->
      item.toggleCheckedStatus()
      // Only SYNCED items become UPDATE; items holding another pending action, such as ADD, keep
      // it.
      if (item.syncAction == ShoppingListItemSyncAction.SYNCED) {
        item.syncAction = ShoppingListItemSyncAction.UPDATE
      }
      if (isRoomMigrationToggleEnabled()) {
        shoppingListRepo.updateShoppingListItem(item)
      } else {
        shoppingListRepository.updateItem(item)
      }
    }

    addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, movedItems)
    setAction(ShoppingListAction.ShowMoveToCartResultDialog(Pair(cartCount, itemsRemainingToAdd)))
  }

  /**
   * The options are computed once, at call time, from the toggles and the current map
   * availability.
   */
  fun getSortOptions(): LiveData<List<ShoppingListSort>> {
    return LiveDataBuilder.create(
        ShoppingListSort
          .getEnabledOptions(toggles, doesStoreHaveMaps())
    )
  }

  /**
   * Replaces the rows with a single Loader. The next row build from loadListViews replaces it.
   */
  fun syncShoppingLists(): Job = viewModelScope.launch {
    mutableShoppingListViews.postValue(listOf(ShoppingListView.Loader))
    syncAndUpdateLists()
  }

  /**
   * Clears the items with value so the old list's rows and totals reset at once; a null id stops
   * after this clear. Otherwise the chosen list becomes active and is synced, and view analytics
   * are sent as FromTabChange.
   */
  fun onTabSelected(activeListId: String?): Job = viewModelScope.launch {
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

  /**
   * Launches the suspend overload on the current active list.
   */
  fun syncActiveList(): Job = viewModelScope.launch {
    syncActiveList(activeList())
  }

  val customerDisplayString: String?
    get() {
      return lafSelectors.customerDisplayString()
    }

  val isStoreMode: Boolean
    get() {
      return storeModeStatus.isStoreModeActive()
    }

  /**
   * True in store mode, or when the map tab is selected while MAP_AND_LIST is active.
   */
  fun isInMapMode() = isStoreMode || isMapViewTabSelected()

  /**
   * Any one of the three conditions counts as map availability for the sort preference and the
   * sort options.
   */
  private fun doesStoreHaveMaps(): Boolean =
      (navigatingFrom is NavigatingFrom.FromInStoreMap || listMode.value == ListMode.MAP_AND_LIST || isStoreMode)

  /**
   * The active list is read before the full sync, so that same list is then synced and observed
   * again, followed by a reload of the names.
   */
  private suspend fun syncAndUpdateLists() {
    val currentList = activeList()
    shoppingListSyncInteractor.syncAllShoppingLists()

    syncActiveList(currentList)
    loadShoppingListNames()
  }

  /**
   * Observation stops for the length of the sync and then restarts on shoppingListRepository's
   * active list, with an empty final lambda. loadListViews is launched and not awaited, so it may
   * finish after observing resumes.
   */
  private suspend fun syncActiveList(shoppingListToSync: ShoppingList) {
    shoppingListRepository.stopObserving()
    shoppingListSyncInteractor.syncShoppingList(shoppingListToSync)
    loadListViews()
    shoppingListRepository
      .beginObserving(
          lafSelectors.divNumber().orEmpty(),
          lafSelectors.storeNumber().orEmpty(),
          shoppingListRepository.getActiveList(),
          itemCallback,
          {}
      )
  }

    /**
     * sortedByDescending on a Boolean puts true first, and the sort is stable. Every list not
     * named My Shopping List (ignoring case) therefore comes before the default list, so My
     * Shopping List, Party, BBQ becomes Party, BBQ, My Shopping List before the names are
     * shortened.
     */
    private fun loadShoppingListNames() = viewModelScope.launch {
        val everloopList = if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.getAllShoppingLists()
        else
            shoppingListRepo.getAllLists().orEmpty()
        val list =
            everloopList.sortedByDescending { !it.name.equals(DEFAULT_SHOPPING_LIST, true) }
                .map { shoppingList ->
                    ShoppingListNameData(
                        listNameToBeDisplayed(shoppingList.name),
                        shoppingList.shoppingListId
                    )
                }
        mutableShoppingListNames.postValue(list)
    }

    /**
     * Reads the name from whichever repository the toggle selects. It is used to prefill the
     * rename dialog and to title the share output.
     */
    suspend fun getActiveListName(): String {
        return if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.getActiveList().name
        else
            shoppingListRepo.getActiveShoppingList().name
    }

    /**
     * Names of 15 or fewer characters pass through unchanged. Longer ones keep their first 15
     * characters and gain three dots, so "Weekly Groceries List" becomes "Weekly Grocerie...".
     */
    private fun listNameToBeDisplayed(shoppingListName: String) =
        if (shoppingListName.length > MAX_LIST_NAME_LENGTH) {
            "${shoppingListName.take(MAX_LIST_NAME_LENGTH)}..."
        } else {
            shoppingListName
        }

    /**
     * The item count adds up every item's quantity, but the subtotal covers only PRODUCT items,
     * priced per unit at the promo or regular price for the active modality. For example, a
     * product at 2.50 with quantity 2 plus a free-form item with quantity 3 gives an item count of
     * 5 and a subtotal of 5.0.
     */
    fun computeRunningTotal(shoppingListItems: List<ShoppingListItem>): RunningTotal {
        var runningSubTotal = 0.0
        var itemsCount = 0
        shoppingListItems.forEach {
            itemsCount += it.quantity
            if (it.itemType == ShoppingListItemType.PRODUCT) {
                val product = it as ProductShoppingListItem
                val priceForOneItem = product.product.getPromoPriceOrRegularPrice(activeModalityType).toDouble()
                runningSubTotal += (priceForOneItem * product.quantity)
            }
        }
        return RunningTotal(itemsCount, runningSubTotal)
    }

    /**
     * Unchecked items are captured before the repository checks them all, so the queue receives
     * exactly those items. With toggleCheckedStatus true, each captured object is flipped before
     * it is queued while a sync runs. Only the Room path reloads the views here.
     */
    fun onCompleteList() = viewModelScope.launch {
        val itemsToUpdate = getUncheckedItemsInList()
        if (!isRoomMigrationToggleEnabled()) {
            shoppingListRepository.checkAllItems(shoppingListRepository.getActiveList())
            shoppingListAnalytics.sendCompleteListAnalytics()
            addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, itemsToUpdate, true)
        } else {
            shoppingListRepo.checkAllShoppingListItems(shoppingListRepo.getActiveShoppingList())
            loadListViews()
            shoppingListAnalytics.sendCompleteListAnalytics()
            addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, itemsToUpdate, true)
        }
    }

    /**
     * Same flow as onCompleteList, applied to the checked items.
     */
    private fun unCheckAllItems() = viewModelScope.launch {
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

    /**
     * A Completed header unchecks every item. Otherwise only a header marked isFirstHeader
     * completes the list; any other header does nothing.
     */
    fun onShoppingListHeaderActionClick(headerView: ShoppingListView.Header) {
        if (headerView.isCompletedHeader) {
            onUnCheckAllItems()
        } else if (headerView.isFirstHeader) {
            onCompleteList()
        }
    }

    fun onUnCheckAllItems() {
        unCheckAllItems()
        shoppingListAnalytics.onUncheckAllItems()
    }

    fun onRenameList() {
        setAction(ShoppingListAction.RenameShoppingList)
    }

    /**
     * The unchecked count comes from the snapshot before the change, so last-item analytics fire
     * when the only remaining unchecked item is checked. Only Product and FreeForm rows change
     * state.
     */
    fun onItemCheckUnCheck(itemPosition: Int, checked: Boolean, shoppingListView: ShoppingListView) {

        if (getUncheckedItemsInList().size == 1 && checked) {
            shoppingListAnalytics.sendLastItemCheckedAnalytics()
        }

        when (shoppingListView) {
            is ShoppingListView.Product -> updateItemCheckedStatus(shoppingListView.shoppingListItem, itemPosition, checked)
            is ShoppingListView.FreeForm -> updateItemCheckedStatus(shoppingListView.shoppingListItem, itemPosition, checked)
            else -> Unit
        }
    }

    private fun updateItemCheckedStatus(
        shoppingListItemToToggle: ShoppingListItem,
        itemPosition: Int,
        checked: Boolean
    ): Job {
        return viewModelScope.launch {
            runUpdateItemCheckedStatus(checked, itemPosition, shoppingListItemToToggle)
        }
    }

    fun onShoppingListHeaderClick() {
        // An unset value collapses the completed items
        _isCompletedItemsShown.value = _isCompletedItemsShown.value?.let { !it } ?: false

        loadListViews()
    }

    /**
     * shareList suspends to fetch items, so it runs in a coroutine before the share action is
     * posted.
     */
    fun onShareList() = viewModelScope.launch {
        setAction(ShoppingListAction.ShareShoppingList(shareList()))
    }

    fun onPrintList() {
        setAction(ShoppingListAction.PrintShoppingList)
        shoppingListAnalytics.sendPrintListScenarioAnalytics()
    }

    /**
     * Posts a NavConfig with four false flags before it opens the sort screen.
     * navigateToShoppingList or resetNavConfig restore the defaults.
     */
    fun onSortAllItems() {
        _navConfig.postValue(NavConfig(false, false, false, false))
        setAction(ShoppingListAction.NavigateToSort)

        shoppingListAnalytics.sendSortListScenarioAnalytics()

    }

    fun onRemoveCheckedItems() {
        setAction(ShoppingListAction.RemoveCheckedItems)

    }

    fun onDeleteList() {
        setAction(ShoppingListAction.DeleteActiveShoppingList)

    }

    /**
     * Central refresh. It fetches the active list's items for the store and sort preference,
     * replaces the snapshot, and posts it, which drives menuOptionConfig and runningTotal. It then
     * updates the add-to-cart flag and rebuilds the rows. Without a store id the list is treated
     * as empty, and an empty list first fetches the cart count for the Empty row.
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

        shoppingListItems = shoppingItems

        // Runs on the first load only. It reports the navigatingFrom value set before that point.
        if (isFirstTimeListView) {
            sendViewListAnalytics(navigatingFrom)
            isFirstTimeListView = false
        }

        mutableShoppingListItems.postValue(shoppingListItems)
        updateIsMovableItemPresent()
        if (shoppingListItems.isEmpty()) {
            getCartCountInEmptyView()
        } else {
            createShoppingListViews(true)
        }
    }

    /**
     * Stores the integer for doneClick and posts the matching dialog texts.
     */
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
            // Rename needs the active list's name from a suspend call, so those texts are posted
            // from a coroutine with the name prefilled.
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
     * Skips equal values so buttonState is not recomputed. The first call always sets, because the
     * initial value is null. It uses value, so it must run on the main thread.
     */
    fun setNameValidity(isValid: Boolean) {
        if (mutableNameValidity.value != isValid) {
            mutableNameValidity.value = isValid
        }
    }

    /**
     * Posts spinner status 0 before the request and 1 for either result. On success, a returned
     * list with a non-empty name is stored as active; then analytics, names, rows and the
     * last-list flag refresh, and store mode is told about the new list. On error, store mode gets
     * the message, or an empty string when there is none.
     */
    private fun createNewList(listName: String) = viewModelScope.launch {
        _spinnerStatus.postValue(0)

        when (val result = shoppingListWebServiceInteractor.createNewShoppingList(listName)) {
            is ShoppingListWebServiceResult.Success -> {
                _spinnerStatus.postValue(1)
                val newlyCreatedShoppingList = result.data as ShoppingList
                if (newlyCreatedShoppingList.name.isNotEmpty()) {
                    if (isRoomMigrationToggleEnabled()) {
                        shoppingListRepo.addActiveShoppingList(newlyCreatedShoppingList)
                    } else {
                        shoppingListRepository.addActiveShoppingList(newlyCreatedShoppingList)
                    }
                }
                shoppingListAnalytics.sendCreateListScenarioAnalytics(navigatingFrom)
                shoppingListItems = emptyList()
                // Creating a list from the in-store map keeps that origin for view analytics;
                // every other origin is reported as a tab change.
                val newNavigatingFrom = if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                    navigatingFrom
                } else {
                    NavigatingFrom.FromTabChange
                }
                sendViewListAnalytics(newNavigatingFrom)
                loadShoppingListNames()
                loadListViews()
                if (isRoomMigrationToggleEnabled()) {
                    updateLastListValue()
                }
                storeModeStatus.onNewShoppingListStatus(
                    true,
                    Optional.of(newlyCreatedShoppingList),
                    Optional.empty()
                )
            }
            is ShoppingListWebServiceResult.Error -> {
                _spinnerStatus.postValue(1)
                storeModeStatus.onNewShoppingListStatus(
                    false,
                    Optional.empty(),
                    Optional.of(result.errorMessage.orEmpty())
                )
            }
        }
    }

    /**
     * Sends the new name with the active list's id and version key. On success, the returned list
     * is marked active and saved, store mode's map UI is updated and the names are reloaded. On
     * the Room path, the returned list first takes the stored active list's rowId.
     */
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
                val shoppingList = (result.data as ShoppingList).apply {
                    this.activeList = true
                }

                if (!isRoomMigrationToggleEnabled()) {
                    shoppingListRepository.update(shoppingList)
                    storeModeStatus.updateMapUI(shoppingList)
                    loadShoppingListNames()
                } else {
                    shoppingList.rowId = shoppingListRepo.getActiveShoppingList().rowId
                    shoppingListRepo.updateShoppingList(shoppingList)
                    storeModeStatus.updateMapUI(shoppingList)
                    loadShoppingListNames()
                }
            }
            is ShoppingListWebServiceResult.Error -> {
                _spinnerStatus.postValue(1)
                // This runs in viewModelScope on the main thread, so setValue is used and the
                // message reaches messageData at once.
                mutableMessageData.setValue(result.errorMessage)
                loadShoppingListNames()
            }
            else -> {
                _spinnerStatus.postValue(1)
                loadShoppingListNames()
            }
        }
    }

    // =========== SPINNER STATUS ================================================
    val isSpinnerOn: LiveData<Int> get() = _spinnerStatus

    // =========== IS LAST LIST DATA ===============
    val shoppingListCheck: LiveData<Boolean>
        get() = isLastShoppingList

    // =========== CHECK FOR REMOVING LIST ===============
    internal fun updateLastListValue() = viewModelScope.launch {
        // Reads only the Room repository. An empty or null result gives a size of 0 and posts
        // false.
        val allList = shoppingListRepo.getAllLists().orEmpty()
        // is this the only list?
        isLastShoppingList.postValue(allList.size == 1)
    }

    // =========== GET PRINT LIST  ===============
    fun getPrintListData(): List<DefaultPrintItem>? = mutableShoppingListItems.value?.map {
        // The result is null while no item list has been set. The price view model comes from a
        // second call to getProductViewModel for the same modality.
        val productViewModel = it.getProductViewModel(activeModalityType)
        val productPriceViewModel = ProductPriceViewModel(it.getProductViewModel(activeModalityType).priceModel)

        DefaultPrintItem(
            mPrintTitle = it.name,
            mPrintAisle = it.aisleDescription,
            mPrintQuantity = it.quantity,
            mChecked = it.isChecked,
            mProductViewModel = productViewModel,
            mContainedProduct = it.containedProduct,
            mItemType = it.itemType,
            mShoppingListItem = it,
            mProductPriceViewModel = productPriceViewModel
        )
    }

    // =========== DELETE LIST ACTION  ======================
    fun deleteList() = viewModelScope.launch {
        _spinnerStatus.postValue(0)
        // Takes the active list from the repository the toggle selects, before any request.
        val shoppingList: ShoppingList = if(!isRoomMigrationToggleEnabled()){
            shoppingListRepository.activeList
        }else{
            shoppingListRepo.getActiveShoppingList()
        }

        // With no shoppingListId there is no web call, so the result is null and the else branch
        // turns the spinner off and reloads the views.
        val result = shoppingList.shoppingListId?.let {
            shoppingListWebServiceInteractor.deleteShoppingList(
                shoppingListId = it
            )
        }

        // Handle error
        if (result is ShoppingListWebServiceResult.Error) {
            // The error case returns here, so the when below only sees Success or null. The
            // message is shown through messageData, and names and rows reload.
            _spinnerStatus.postValue(1)
            mutableMessageData.value = result.errorMessage
            loadShoppingListNames()
            loadListViews()
            return@launch
        }

        // Handle non-success ie. exception
        @Suppress("WhenWithOnlyElse")
        when (result) {
            is ShoppingListWebServiceResult.Success -> {
                _spinnerStatus.postValue(1)
                // The legacy path removes the list and passes the repository's resulting active
                // list to the map UI. The Room path removes the captured list, refreshes the
                // last-list flag and passes the new active list.
                if(!isRoomMigrationToggleEnabled()){
                    shoppingListRepository.removeList(shoppingListRepository.activeList)

                    // Handle success
                    shoppingListRepository.activeList.let {
                        storeModeStatus.updateMapUI(it)
                    }
                }else{
                    shoppingListRepo.removeShoppingList(shoppingList)
                    updateLastListValue()
                    storeModeStatus.updateMapUI(shoppingListRepo.getActiveShoppingList())
                }
                loadShoppingListNames()
                loadListViews()
            }
            else -> {
                _spinnerStatus.postValue(1)
                loadShoppingListNames()
                loadListViews()
            }
        }
    }

    // =========== REMOVE ITEMS ACTION  ======================
    fun removeCheckedItemsConfirmed() = viewModelScope.launch {
        // Passes the list's stored itemCount along with the list. Unlike
        // executeRemoveCompletedItems, nothing is queued for sync here.
        val currentList = activeList()
        if(isRoomMigrationToggleEnabled()){
            shoppingListRepo.deleteAllCheckedItems(currentList, currentList.itemCount)
        }else{
            shoppingListRepository.deleteAllCheckedItems(currentList, currentList.itemCount)
        }
        loadListViews()
    }

    /**
     * Refetches the items instead of using the snapshot. It deletes the checked ones through
     * shoppingListInteractor with their count, queues them as DELETE, and then launches
     * syncActiveList through loadViewsWithoutSync.
     */
    private suspend fun executeRemoveCompletedItems() {
        val currentList = activeList()
        val items = getItemsForList(currentList).filter { it.isChecked }
        shoppingListInteractor.deleteCompletedItems(currentList, items.size)
        addToInFlightQueue(ShoppingListItemSyncAction.DELETE, items)
        loadViewsWithoutSync()
    }

    /**
     * Fetches a fresh item list; with no store id the share holds no items. Aisle locations are
     * included only when the AisleLocations toggle is on.
     */
    suspend fun shareList(): ShoppingListShare {
        val sortOption = getSortPreference()
        val shoppingListItems = lafSelectors.storeId()?.let {
            shoppingListItemsCacheInteractor.fetchShoppingListItems(
                activeList(), getSortPreference(), storeId = it
            )
        } ?: emptyList()
        val includeAisleLocations = toggles[Toggle.AisleLocations].isEnabled

        return ShoppingListShare.fromListItems(
            selectedSort = sortOption,
            items = shoppingListItems,
            aisleLocationToggleOn = includeAisleLocations,
            listName = getActiveListName()
        )
    }

    // Action 101 means a new list is being created; anything else renames the active list.
    fun doneClick(listName: String) = if (actionLiveData.value != 101) {
        // If no action was ever set, the value is null, which is not 101, so the dialog renames
        // the list.
        renameList(listName)
    } else {
        createNewList(listName)
    }

    /**
     * Saves the sort, sends analytics, reloads the rows under the new sort, and returns to the map
     * or the list, whichever tab is selected.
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

    /**
     * Resets NavConfig to its defaults but keeps the current add-to-cart flag.
     */
    fun navigateToShoppingList() {
        _navConfig.postValue(
            NavConfig(
                showAddToCartLayout = navConfig.value?.showAddToCartLayout ?: false
            )
        )
        setAction(ShoppingListAction.NavigateToList)
    }

    /**
     * Weekly-ad items that treatAsFreeform show an expired snackbar with their end date from
     * either origin. Valid weekly-ad items go to the store map when opened from it, and otherwise
     * to weekly-ad details. Products go to the map from the in-store map, and otherwise to details
     * only when they have a UPC. Other items and null do nothing.
     */
    fun onItemPressed(shoppingListItem: ShoppingListItem?, adapterPosition: Int) {
        if (shoppingListItem is WeeklyAdShoppingListItem) {
            if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                if (shoppingListItem.treatAsFreeform()) {
                    setDisplayAction(ShoppingListAction.ShowExpiredItemSnackBar(
                        shoppingListItem.item.cachedEndDate
                    ))
                } else {
                    storeModeStatus.onWeeklyAdProductSelected(
                        shoppingListItem.item, adapterPosition
                    )
                }
            } else {
                if (shoppingListItem.treatAsFreeform()) {
                    setDisplayAction(ShoppingListAction.ShowExpiredItemSnackBar(
                        shoppingListItem.item.cachedEndDate
                    ))
                } else {
                    setAction(ShoppingListAction.NavigateToWeeklyAdDetails(
                        shoppingListItem.item, adapterPosition
                    ))
                }
            }
        } else {
            if (shoppingListItem is ProductShoppingListItem) {
                if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                    storeModeStatus.onProductSelected(shoppingListItem, adapterPosition)
                } else {
                    if (shoppingListItem.upc != null) {
                        setAction(ShoppingListAction.NavigateToProductDetails(
                            shoppingListItem, adapterPosition
                        ))
                    }
                }
            }
        }
    }

    fun deleteItemFromList(shoppingListItem: ShoppingListItem?) = viewModelScope.launch {
        runDeleteItemFromList(shoppingListItem)
    }

    fun toggleCheckedState(shoppingListItem: ShoppingListItem?) = viewModelScope.launch {
        runToggleCheckedState(shoppingListItem)
    }

    /**
     * Queues the items on InFlightChanges only while the active list reports a sync in progress;
     * otherwise nothing happens. Only when toggleCheckedStatus is true is each item flipped before
     * it is pushed.
     */
    internal fun addToInFlightQueue(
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
                if (toggleCheckedStatus) {
                    item.toggleCheckedStatus()
                }
                InFlightChanges.pushOntoInprogressQueue(item, syncAction.value)
            }
        }
    }

    fun undoDelete(item: ShoppingListItem) = viewModelScope.launch {
        runUndoDelete(item)
    }

    /**
     * Does nothing without a store id. With one, it copies the cart items into the list and
     * reloads.
     */
    fun onAddCartItemsToList() = viewModelScope.launch {
        lafSelectors.storeId()?.run {
            cartAction.copyCartItemsToList(activeModalityType, this)
            loadListViews()
        }
    }

    fun emptyActiveList() = viewModelScope.launch { deleteAllItemsInActiveList() }

    /**
     * The deletion runs on Dispatchers.IO. The reload after it is launched on viewModelScope.
     */
    private suspend fun deleteAllItemsInActiveList() =
        withContext(Dispatchers.IO) {
            if (!isRoomMigrationToggleEnabled()) {
                shoppingListRepository.deleteAllItems(shoppingListRepository.getActiveList())
            } else {
                shoppingListRepo.deleteAllShoppingListItems(shoppingListRepo.getActiveShoppingList())
            }
            loadListViews()
        }

    fun itemAction(
        action: ItemAction?,
        item: ShoppingListItem?,
        position: Int,
    ) = viewModelScope.launch {
        runItemAction(action, item, position)
    }

    fun showPriceDisclaimerDialog() = setAction(ShoppingListAction.ShowPriceDisclaimer)

    /**
     * Does nothing without a store id. Otherwise it marks the search as loading and rebuilds the
     * rows so the FreeForm row shows it. A Left clears the state and shows an error dialog. A
     * Right with no products becomes an error state using the same text as CAN_NOT_FIND_PRODUCTS,
     * and any other Right becomes a data state. The rows rebuild after each outcome.
     */
    fun findItemFor(itemName: String) =
        viewModelScope.launch {
            val storeId = lafSelectors.storeId() ?: return@launch
            nameAndSimilarItemsLcePair = Pair(itemName, Lce.loading())
            createShoppingListViews(true)

            when (
                val productId = searchAction.fetchSimilarItemsForFreeFormItem(
                    itemName,
                    storeId.division,
                    storeId.store,
                )
            ) {
                is Either.Left -> {
                    nameAndSimilarItemsLcePair = Pair(itemName, null)
                    setAction(
                        ShoppingListAction.ShowErrorDialog(
                            R.string.common_error_title,
                            R.string.technical_difficulty_error,
                            "Ok",
                            ""
                        )
                    )
                    createShoppingListViews(true)
                }
                is Either.Right -> {
                    val success = productId.right()
                    nameAndSimilarItemsLcePair = if (success.isEmpty()) {
                        Pair(
                            itemName,
                            Lce.error(
                                ApplicationException(
                                    "We cannot find products at this time.",
                                    "We cannot find products at this time.",
                                )
                            )
                        )
                    } else {
                        Pair(itemName, Lce.data(success))
                    }
                    shoppingListAnalytics.sendFindItemsForAnalytics(success, itemName)
                    createShoppingListViews(true)
                }
            }
        }

    /**
     * Closes the similar-items panel for that name and rebuilds the rows.
     */
    fun clearSimilarItemsData(itemName: String) {
        nameAndSimilarItemsLcePair = Pair(itemName, null)
        createShoppingListViews(true)
    }

    /**
     * Replaces itemToBeReplaced with the chosen product. If a list item already has this UPC as
     * its reference id, its quantity moves by one (3 becomes 2 on a decrement), or the item is
     * deleted when a decrement meets quantity 1. If no such item exists and the action is an
     * increment, a new item with quantity 1 is added. The replaced item is always deleted, and its
     * similar-items state is cleared.
     */
    fun replaceItemInList(
        enrichedProduct: EnrichedProduct,
        positionInCarousel: Int,
        itemToBeReplaced: ShoppingListItem,
        itemAction: ItemAction,
    ) = viewModelScope.launch {
        val activeList = activeList()
        // If the product is already on the list, adjust its quantity instead of adding it again
        val item = shoppingListItems.firstOrNull { it.itemReferenceId == enrichedProduct.upc }
        if (item != null) {
            if (item.quantity == 1 && itemAction == ItemAction.LIST_DECREMENT) {
                if (isRoomMigrationToggleEnabled()) {
                    shoppingListRepo.deleteShoppingListItem(item, activeList)
                } else {
                    shoppingListRepository.deleteItem(item, activeList)
                }
            } else {
                item.quantity = if (itemAction == ItemAction.LIST_DECREMENT) item.quantity - 1 else item.quantity + 1
                if (isRoomMigrationToggleEnabled()) {
                    shoppingListRepo.updateShoppingListItem(item)
                } else {
                    shoppingListRepository.updateItem(item)
                }
            }
        }
        if (item == null && itemAction == ItemAction.LIST_INCREMENT) {
            val shoppingListItem =
                ShoppingListUtil.buildShoppingListItem(
                    enrichedProduct,
                    activeList.rowId,
                    1,
                    0,
                )
            if (isRoomMigrationToggleEnabled()) {
                shoppingListRepo.addItemToShoppingList(activeList, shoppingListItem)
            } else {
                shoppingListRepository.addItemToList(activeList, shoppingListItem)
            }
            // Uses the number of loaded list names, or 0 if the names have not loaded yet.
            val activeShoppingListCount = mutableShoppingListNames.value?.size ?: 0
            shoppingListAnalytics.sendAddSimilarItemToListScenarioAnalytics(
                shoppingListItem,
                itemToBeReplaced.name,
                positionInCarousel,
                activeShoppingListCount,
                activeModalityType
            )
        }
        if (isRoomMigrationToggleEnabled()) {
            shoppingListRepo.deleteShoppingListItem(itemToBeReplaced, activeList)
        } else {
            shoppingListRepository.deleteItem(itemToBeReplaced, activeList)
        }
        nameAndSimilarItemsLcePair = Pair(itemToBeReplaced.name, null)
        loadListViews()
    }

    /**
     * Launched separately, so it reports the snapshot items as they stand when the coroutine runs.
     */
    private fun sendViewListAnalytics(navigatedFrom: NavigatingFrom) = viewModelScope.launch {
        val (listCount, indexOfActiveList) = getListAnalyticCounts(navigatedFrom)
        val defaultList =
            if (isRoomMigrationToggleEnabled()) {
                shoppingListRepo.getActiveShoppingList().defaultList
            } else {
                shoppingListRepository.getActiveList().defaultList
            }

        shoppingListAnalytics.sendViewListAnalytics(
            items = shoppingListItems,
            numberOfShoppingLists = listCount,
            modalityType = activeModalityType,
            isDefaultList = defaultList,
            navigatingFrom = navigatedFrom,
            listIndex = indexOfActiveList
        )
    }

    /**
     * Returns the list count and a 1-based index of the active list. For example, the third of
     * four lists gives (4, 3) for the three origins below and (4, null) for any other; a list that
     * indexOf cannot find gives a null index.
     */
    private suspend fun getListAnalyticCounts(navigatedFrom: NavigatingFrom): Pair<Int, Int?> {
        val shoppingList = if (isRoomMigrationToggleEnabled()) {
            shoppingListRepo.getAllLists().orEmpty()
        } else {
            shoppingListRepository.getAllShoppingLists()
        }
        val selectedList = activeList()

        // 1-based position of the active list, reported only for these entry points
        val activeListIndex: Int? = if (navigatedFrom is NavigatingFrom.FromInStoreMap ||
            navigatedFrom is NavigatingFrom.FromPdp ||
            navigatedFrom is NavigatingFrom.FromListLibrary
        ) {
            val index = shoppingList.indexOf(selectedList)
            if (index != -1) index + 1 else null
        } else {
            null
        }

        return Pair(shoppingList.size, activeListIndex)
    }

    /**
     * Only Product rows backed by a ProductShoppingListItem send coupon analytics.
     */
    fun onCouponAnalyticsAction(
        itemView: ShoppingListView,
        position: Int,
        action: ProductCouponAnalyticAction
    ) {
        if (itemView is ShoppingListView.Product &&
            itemView.shoppingListItem is ProductShoppingListItem
        ) {
            shoppingListAnalytics.sendCouponAnalyticsEvent(
                itemView.shoppingListItem,
                position,
                action
            )
        }
    }

    fun sendInitAppAnalytics(fromSortPage: Boolean = false) {
        shoppingListAnalytics.sendInitAppScenarioAnalytics(fromSortPage)
    }

    /**
     * Builds the [ESpotRequest] for the current store, or returns null when no store is set.
     */
    fun getESpotRequest(): ESpotRequest? = lafSelectors.storeId()?.let {
        // The target follows live store mode: InStoreList while store mode is active, List
        // otherwise.
        ESpotRequest(
            storeDivision = it.division,
            storeNumber = it.store,
            upcs = mutableListOf(""),
            source = ESpotSource.StartMyCart,
            target = if (storeModeStatus.isStoreModeActive()) ESpotTarget.InStoreList else ESpotTarget.List
        )
    }

    fun navigateSearch() {
        setAction(ShoppingListAction.NavigateToSearchActivity)
    }

    fun refreshList() {
        setDisplayAction(ShoppingListAction.RefreshList)
    }

    /**
     * Peeks at the last menu action without consuming it. Returning from product or weekly-ad
     * details refreshes, and returning from search refreshes unless the map tab is selected.
     */
    fun shouldRefreshList(): Boolean {
        val action = mutableMenuAction.value?.peek()
        return when {
            action is ShoppingListAction.NavigateToSearchActivity ->
                _listSegmentedTab.value != "Store Map View"
            action is ShoppingListAction.NavigateToProductDetails -> true
            action is ShoppingListAction.NavigateToWeeklyAdDetails -> true
            else -> false
        }
    }

    /**
     * Acts only when the single stored list has no id and an empty name, and first posts refresh
     * true. The first error posts RETRY and clears retryStatus while refresh stays true; a later
     * error posts refresh false and DO_NOTHING. Success ends the refresh, stores the list if it
     * has a name, sends analytics, and reloads names and rows.
     */
    fun createDefaultShoppingList() = viewModelScope.launch {
        val shoppingListCount = if (isRoomMigrationToggleEnabled()) {
            shoppingListRepo.getAllLists().orEmpty()
        } else {
            shoppingListRepository.getAllShoppingLists()
        }
        if (shoppingListCount.size == 1 && shoppingListCount[0].shoppingListId == null &&
            shoppingListCount[0].name.isEmpty()
        ) {
            refreshMutableLiveData.postValue(true)
            when (val result = shoppingListWebServiceInteractor.createNewShoppingList(
                "My Shopping List"
            )) {
                is ShoppingListWebServiceResult.Error -> {
                    if (retryStatus) {
                        retryStatus = false
                        retryMutableLiveData.postValue(RetryStatus.RETRY)
                    } else {
                        refreshMutableLiveData.postValue(false)
                        retryMutableLiveData.postValue(RetryStatus.DO_NOTHING)
                    }
                }
                is ShoppingListWebServiceResult.Success -> {
                    retryMutableLiveData.postValue(RetryStatus.DO_NOTHING)
                    refreshMutableLiveData.postValue(false)
                    (result.data as ShoppingList).let {
                        if (it.name.isNotEmpty()) {
                            if (isRoomMigrationToggleEnabled()) {
                                shoppingListRepo.addActiveShoppingList(it)
                            } else {
                                shoppingListRepository.addActiveShoppingList(it)
                            }
                        }
                    }
                    shoppingListAnalytics.sendCreateListScenarioAnalytics(navigatingFrom)
                    sendViewListAnalytics(NavigatingFrom.FromTabChange)
                    loadShoppingListNames()
                    loadListViews()
                }
            }
        }
    }

    /**
     * Requires both MAP_AND_LIST mode and the map tab, so a map tab left selected is ignored once
     * the mode becomes LIST.
     */
    private fun isMapViewTabSelected(): Boolean =
        listMode.value == ListMode.MAP_AND_LIST && _listSegmentedTab.value == "Store Map View"

    fun shouldShowMapTabs(): Boolean = listMode.value == ListMode.MAP_AND_LIST

    fun isUnauthenticated(): Boolean = !authStatus.isAuthenticated()

    /**
     * Stops the repository observation started in syncActiveList.
     */
    override fun onCleared() {
        super.onCleared()
        shoppingListRepository.stopObserving()
    }

    /**
     * Only the two known labels act, and the list tab also resets navigatingFrom to FromTabChange.
     * Any other value, including null, is ignored.
     */
    fun onMapTabSelected(tabString: String?) {
        when (tabString) {
            "Store Map View" -> {
                _listSegmentedTab.postValue("Store Map View")
                navigateToMap()
            }
            "List View" -> {
                _listSegmentedTab.postValue("List View")
                navigatingFrom = NavigatingFrom.FromTabChange
                navigateToShoppingList()
            }
            else -> {}
        }
    }

    /**
     * The map tab hides the search entry. resetNavConfig() restores the defaults.
     */
    private fun navigateToMap(): Job = viewModelScope.launch {
        _navConfig.postValue(
            NavConfig(showSearch = false)
        )
        setAction(ShoppingListAction.OpenMapTab(activeList()))
    }

    /**
     * Returns to the map only when the map tab is selected and the last menu action, peeked
     * without consuming it, was the search navigation.
     */
    fun loadLastPage() {
        if (isMapViewTabSelected() &&
            menuAction.value?.peek() == ShoppingListAction.NavigateToSearchActivity
        ) {
            navigateToMap()
        }
    }

    fun isFromSortPage(): Boolean = _fragmentTag.value?.currentTag == "ShoppingListSort"

    /**
     * Moves the current tag into previousTag, read from the value already set. After "A" then "B"
     * have landed, the state is current B, previous A.
     */
    fun setCurrentTag(fragmentTag: String) {
        _fragmentTag.postValue(
            FragmentState(
                currentTag = fragmentTag,
                previousTag = _fragmentTag.value?.currentTag
            )
        )
    }

    fun getPreviousTag(): String? = _fragmentTag.value?.previousTag

    fun updateListNameOnStoreMapUI(): Job = viewModelScope.launch {
        if (isMapViewTabSelected()) {
            storeModeStatus.updateMapUI(activeList())
        }
    }

    /**
     * The one place that chooses the active list by toggle; most suspend paths read the list
     * through it.
     */
    private suspend fun activeList(): ShoppingList {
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

    /**
     * Returns an empty list without a store id; otherwise it fetches fresh items for the current
     * sort.
     */
    private suspend fun getItemsForList(
        shoppingList: ShoppingList
    ): List<ShoppingListItem> {
        val storeId = lafSelectors.storeId() ?: return emptyList()
        val sort = getSortPreference()

        return shoppingListItemsCacheInteractor.fetchShoppingListItems(
            shoppingList,
            sort,
            storeId
        )
    }

    /**
     * Launches the public syncActiveList, which syncs the active list and then reloads the rows.
     */
    private fun loadViewsWithoutSync(): Job = viewModelScope.launch {
        syncActiveList()
    }

    /**
     * String resources for the list-name dialog's title and button, plus the name to prefill,
     * which is empty for creation.
     */
    data class DialogData(
        @StringRes val dialogTitle: Int,
        @StringRes val actionButtonText: Int,
        val currentShoppingListName: String = ""
    )

    data class ButtonState(
        @AttrRes val buttonTextColor: Int,
        val isEnabled: Boolean
    )

    data class FragmentState(
        val currentTag: String?,
        val previousTag: String?
    )
}
