/*
 * Builds the flat list of rows a shopping-list screen renders and publishes it through LiveData,
 * along with menu-option visibility, list-or-map mode and navigation-bar state.
 * createShoppingListViews groups the cached shoppingListItems into titled sections, moves the
 * Completed and Not Available sections to the end, and posts the result; getItemView picks the row
 * type for each item. Coroutines on viewModelScope ask cartAction, storeModeStatus and
 * lafSelectors for the cart count, map support and movability, then post what they get. The
 * lateinit fields must be assigned before any method that reads them runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.action.CartAction
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.ui.model.MenuOptionVisibilityConfig
import com.taltelin.mobile.shoppinglist.impl.ui.model.NavConfig
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.util.Lce
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
internal class ShoppingListViewModel(
    internal val shoppingListRepository: ShoppingListRepository,
    private val cartAction: CartAction,
    private val storeModeStatus: StoreModeStatus,
    private val lafSelectors: LAFSelectors,
) : ViewModel() {

    /**
     * Cached items that every derived row, menu config and nav flag is computed from.
     */
    private lateinit var shoppingListItems: List<ShoppingListItem>
    private lateinit var mutableShoppingListViews: MutableLiveData<List<ShoppingListView>>
    /**
     * Holds the flag from the latest createShoppingListViews call; getCartCountInEmptyView always
     * passes true.
     */
    private var shouldDismissLoader: Boolean = false
    private lateinit var activeModalityType: ModalityType
    private lateinit var navigatingFrom: NavigatingFrom
    /**
     * Stays 0 until getCartCountInEmptyView fills it, and is shown only in the Empty row.
     */
    private var cartCount: Int = 0
    private lateinit var isLastShoppingList: MutableLiveData<Boolean>
    /**
     * A null value is read as true by createShoppingListViews, so completed items are shown until
     * this is set.
     */
    private lateinit var _isCompletedItemsShown: MutableLiveData<Boolean>
    /**
     * Handed unchanged to every FreeForm row as its name suggestions.
     */
    private lateinit var nameAndSimilarItemsLcePair: Pair<String, Lce<List<CartProduct>>>

    companion object {
        // Derives menu visibility from the given items. For example, one checked and one unchecked
        // item makes share, select, multi-select, add-to-cart and move visible. With both checked,
        // select is hidden.
        private fun getMenuOptionConfig(
            viewModel: ShoppingListViewModel,
            shoppingListItems: List<ShoppingListItem>
        ): MenuOptionVisibilityConfig {
            val hasItems = shoppingListItems.isNotEmpty()
            // all{} is true for an empty list, so the isNotEmpty guard keeps an empty list from
            // counting as all checked.
            val isAllChecked = shoppingListItems.isNotEmpty() && shoppingListItems.all {
                it.isChecked
            }
            val hasSelectedItems = shoppingListItems.any { it.isChecked }
            // Delete is shown only when this is exactly false. A LiveData that has no value yet
            // gives null, which hides it too, as does a single stored list in the repository
            // branch.
            val isMultipleListEmpty =
                if (viewModel.isRoomMigrationToggleEnabled()) {
                    viewModel.isLastShoppingList.value
                } else {
                    viewModel.shoppingListRepository.getAllShoppingLists().size == 1
                }

            return MenuOptionVisibilityConfig(
                isShareListOptionVisible = hasItems,
                isSelectOptionVisible = hasItems && !isAllChecked,
                isMultiSelectOptionVisible = hasItems,
                isAddToCartOptionVisible = hasSelectedItems,
                isMoveToOtherListOptionVisible = hasSelectedItems,
                isDeleteListOptionVisible = isMultipleListEmpty == false
            )
        }
    }

    enum class ListMode {
        MAP_AND_LIST,
        LIST
    }

    lateinit var menuOptionConfig: LiveData<MenuOptionVisibilityConfig>
        private set

    private lateinit var _navConfig: MutableLiveData<NavConfig>

    private lateinit var _listMode: MediatorLiveData<ListMode>

    /**
     * Uses activeModalityType and the store's map support to show either Map + List or only List
     */
    fun updateListMode() = viewModelScope.launch {
        // Delivery, ship or the feature being off gives LIST without looking up the store at all.
        if (activeModalityType == ModalityType.DELIVERY ||
            activeModalityType == ModalityType.SHIP ||
            !isSegmentedListMapEnabled()
        ) {
            _listMode.postValue(ListMode.LIST)
            return@launch
        }
        val storeId = lafSelectors.storeId()
        // A missing store id counts as no map, so the mode falls back to LIST.
        val showMap = storeId?.let { storeModeStatus.shouldShowMap(it) } ?: false
        _listMode.postValue(if (showMap) ListMode.MAP_AND_LIST else ListMode.LIST)
    }

    /**
     * Example with aisle sort and no map: A unchecked in aisle 5, B checked, C an unchecked
     * ship-only product. The rows are ToaView, Header(aisle 5), A, Header(checked-out), B,
     * Header(ship-only), C, RemoveCompletedItemsView, EmptySpaceView.
     */
    private fun createShoppingListViews(shouldDismissLoader: Boolean) {
        this.shouldDismissLoader = shouldDismissLoader
        val isMapShowing = isInMapMode()

        val shoppingListView = mutableListOf<ShoppingListView>()
        // An empty list yields only the Empty row, with no trailing EmptySpaceView.
        if (shoppingListItems.isEmpty()) {
            shoppingListView.add(
                ShoppingListView.Empty(
                    cartCount = cartCount,
                    isCartEnabled = lafSelectors.isCartEnabled(),
                )
            )
        } else {
            val allItemsChecked = shoppingListItems.all { it.isChecked }
            var hasCompletedItems = false
            val notAvailableInAllStoresItems = mutableListOf<ShoppingListView>()
            val isCompletedItemsShown: Boolean = this._isCompletedItemsShown.value ?: true

            if (allItemsChecked) {
                shoppingListView.add(ShoppingListView.Completed)
            } else {
                shoppingListView.add(ShoppingListView.ToaView)
            }

            // LinkedHashMap keeps groups in the order their first item appears. The two special
            // headers therefore follow the same order among themselves.
            val groupedItems = LinkedHashMap<String?, MutableList<ShoppingListItem>>()
            val isStoreModeSort = isStoreModeSort()
            if (!isStoreModeSort) {
                for (item in shoppingListItems) {
                    val groupTitle = when {
                        // Checked takes precedence, so a checked ship-only product lands in
                        // Completed, not Not Available.
                        item.isChecked -> "Completed"
                        // Depends on every PRODUCT item being a ProductShoppingListItem; any other
                        // class here throws ClassCastException.
                        item.itemType == ShoppingListItemType.PRODUCT &&
                            (item as ProductShoppingListItem).product.isShipOnly -> "Not Available"
                        isCategorySort() -> item.categoryName
                        // An empty name falls into a group titled by a single space.
                        isAlphabeticalSort() -> item.name.firstOrNull()?.toString() ?: " "
                        else -> item.aisleDescription
                    }
                    groupedItems.getOrPut(groupTitle) { mutableListOf() }.add(item)
                }
            } else {
                // Store-mode sort uses only two groups, so aisle, category and ship-only grouping
                // are all skipped.
                for (item in shoppingListItems) {
                    val groupTitle = when {
                        item.isChecked -> "Completed"
                        else -> "Store Layout"
                    }
                    groupedItems.getOrPut(groupTitle) { mutableListOf() }.add(item)
                }
            }

            groupedItems.forEach { (title, items) ->
                val isCompleted = title == "Completed"
                val isNotAvailableInAllStores = title == "Not Available"
                val isSpecialSection = isCompleted || isNotAvailableInAllStores // Completed or Not Available group

                if (isCompleted) {
                    hasCompletedItems = true
                }

                // Handle special groups (completed / not available)
                if (isSpecialSection) {
                    // With the map showing, only the Completed header is kept; the Not Available
                    // header and all regular headers are dropped, while their items are still
                    // added.
                    if (isMapShowing && isCompleted) {
                        notAvailableInAllStoresItems += ShoppingListView.Header(
                            isCheckedOutHeader = isCompleted,
                            isShipOnlyHeader = isNotAvailableInAllStores,
                        )
                    } else if (!isMapShowing) {
                        notAvailableInAllStoresItems += ShoppingListView.Header(
                            isCheckedOutHeader = isCompleted,
                            isShipOnlyHeader = isNotAvailableInAllStores,
                        )
                    }
                } else if (!isMapShowing) {
                    // Regular group header
                    shoppingListView += ShoppingListView.Header(
                        aisle = title,
                    )
                }

                // Add all items under this title
                items.forEach { item ->
                    if (isSpecialSection) {
                        // Hiding completed items removes their rows but keeps the Completed
                        // header. Not Available items are always added.
                        if (isCompleted && isCompletedItemsShown || !isCompleted) {
                            notAvailableInAllStoresItems += getItemView(item, isCategorySort(), isStoreModeSort)
                        }
                    } else {
                        shoppingListView += getItemView(item, isCategorySort(), isStoreModeSort)
                    }
                }
            }

            if (notAvailableInAllStoresItems.isNotEmpty()) {
                shoppingListView += notAvailableInAllStoresItems
            }

            // Set whenever a Completed group exists, even if its items are hidden, so the remove
            // option still appears.
            if (hasCompletedItems) {
                shoppingListView.add(ShoppingListView.RemoveCompletedItemsView)
            }

            shoppingListView.add(ShoppingListView.EmptySpaceView)
        }
        // postValue lets this run from a coroutine; the value is delivered on the main thread.
        mutableShoppingListViews.postValue(shoppingListView)
    }

    /**
     * Sets where the view has been launched from
     */
    fun setNavigatingFrom(navigatedFrom: NavigatingFrom) {
        this.navigatingFrom = navigatedFrom
    }

    /**
     * Fetches the cart count first, then rebuilds the rows so the Empty row shows the new count.
     */
    private fun getCartCountInEmptyView() = viewModelScope.launch {
        cartCount = cartAction.getCartItemsCount().toInt()
        createShoppingListViews(true)
    }

    /**
     * Freeform items, and weekly-ad items whose treatAsFreeform() is true, become FreeForm rows.
     * Every other item, including weekly-ad items not treated as freeform, becomes a Product row.
     */
    private fun getItemView(item: ShoppingListItem, isCategorySort: Boolean, isStoreModeSort: Boolean): ShoppingListView {
        return when (item) {
            is FreeformShoppingListItem -> {
                ShoppingListView.FreeForm(
                    item = item,
                    isChecked = item.isChecked,
                    nameSuggestions = nameAndSimilarItemsLcePair,
                    isStoreModeSort = isStoreModeSort
                )
            }
            is WeeklyAdShoppingListItem -> {
                if (item.treatAsFreeform()) {
                    ShoppingListView.FreeForm(
                        item = item,
                        isChecked = item.isChecked,
                        nameSuggestions = nameAndSimilarItemsLcePair,
                        isStoreModeSort = isStoreModeSort
                    )
                } else {
                    ShoppingListView.Product(
                        item = item,
                        isCategorySort = isCategorySort,
                        isChecked = item.isChecked,
                        isStoreModeSort = isStoreModeSort,
                    )
                }
            }
            else -> {
                ShoppingListView.Product(
                    item = item,
                    isCategorySort = isCategorySort,
                    isChecked = item.isChecked,
                    isStoreModeSort = isStoreModeSort,
                )
            }
        }
    }

    private fun updateIsMovableItemPresent() =
        viewModelScope.launch {
            // Mutates the current NavConfig in place and re-posts the same instance. If there is
            // none yet, null is posted.
            val oldNavConfig = navConfig.value
            oldNavConfig?.let {
                // The add-to-cart bar shows only when cartAction accepts the unchecked items and
                // the map is not showing.
                it.showAddToCartLayout = cartAction.canItemsMoveToCart(getUncheckedItemsInList()) &&
                    !isInMapMode()
            }
            _navConfig.postValue(oldNavConfig)
        }
    private fun getCheckedItemsInList() = shoppingListItems.filter { it.isChecked }
    private fun getUncheckedItemsInList() = shoppingListItems.filter { !it.isChecked }
}
