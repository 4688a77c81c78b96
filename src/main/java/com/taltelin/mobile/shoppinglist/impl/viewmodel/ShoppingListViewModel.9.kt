/*
 * Drives a shopping list screen: it edits items in the active list, clears that list and looks up
 * similar products for a free-form item name. Every storage call goes to either shoppingListRepo
 * or shoppingListRepository, depending on isRoomMigrationToggleEnabled(). After each change the
 * screen is rebuilt through loadListViews or createShoppingListViews(true). The similar-items
 * lookup keeps its state in nameAndSimilarItemsLcePair. The lateinit fields must be assigned
 * before replaceItemInList or any view rebuild reads them.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.action.ShoppingListAction
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.network.util.ShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.ui.model.ShoppingListNameData
import com.taltelin.mobile.util.Either
import com.taltelin.mobile.util.Lce
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShoppingListViewModel @Inject constructor(
    internal val shoppingListRepository: ShoppingListRepository,
    internal val shoppingListAnalytics: ShoppingListAnalytics,
    private val searchAction: SearchAction,
    internal val shoppingListRepo: ShoppingListRepo,
    private val lafSelectors: LAFSelectors,
) : ViewModel() {

    /**
     * Pairs the item name whose similar products are shown with the lookup state: loading, data,
     * error, or null when nothing is shown.
     */
    private lateinit var nameAndSimilarItemsLcePair: Pair<String, Lce<List<CartProduct>>?>

    /**
     * replaceItemInList reads its size as the list count for analytics, using 0 when no value has
     * been posted yet.
     */
    internal val mutableShoppingListNames = MutableLiveData<List<ShoppingListNameData>>()

    /**
     * Items of the active list; replaceItemInList searches it by itemReferenceId, so it must be
     * set before that call or the access throws.
     */
    internal lateinit var shoppingListItems: List<ShoppingListItem>

    internal lateinit var activeModalityType: ModalityType

    companion object

    /**
     * Runs on the IO dispatcher, removes every item of the active list from the repository the
     * toggle selects, then reloads the list views.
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

    /**
     * Runs in viewModelScope, so the work is cancelled when the view model is cleared; a null
     * action or item is passed on unchanged.
     */
    fun itemAction(
        action: ItemAction?,
        item: ShoppingListItem?,
        position: Int,
    ) = viewModelScope.launch {
        itemActionBlock(action, item, position)
    }

    fun showPriceDisclaimerDialog() = setAction(ShoppingListAction.ShowPriceDisclaimer)

    fun findItemFor(itemName: String) =
        viewModelScope.launch {
            // With no store id the search is skipped and the current similar-items state is left
            // as it was.
            val storeId = lafSelectors.storeId() ?: return@launch
            // The state is set to loading and the views are redrawn before the search, so the UI
            // can show progress while it waits.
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
                    // A failed search clears the state to null instead of an error state, and the
                    // failure is reported through a dialog.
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
                    // An empty success becomes an error state, so the UI shows a message instead
                    // of an empty carousel. For example, a Right with no products gives Lce.error,
                    // while a Right with two products gives Lce.data holding both.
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
                    // Analytics are sent for both empty and non-empty results.
                    shoppingListAnalytics.sendFindItemsForAnalytics(success, itemName)
                    createShoppingListViews(true)
                }
            }
        }

    /**
     * Hides the similar products for this name by setting its state to null, then redraws.
     */
    fun clearSimilarItemsData(itemName: String) {
        nameAndSimilarItemsLcePair = Pair(itemName, null)
        createShoppingListViews(true)
    }

    /**
     * Replaces itemToBeReplaced with the product the user picked from the carousel. If that
     * product's upc is already on the list, its quantity changes instead of a second entry being
     * added.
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
            // A decrement at quantity 1 deletes the item instead of leaving it at 0.
            if (item.quantity == 1 && itemAction == ItemAction.LIST_DECREMENT) {
                if (isRoomMigrationToggleEnabled()) {
                    shoppingListRepo.deleteShoppingListItem(item, activeList)
                } else {
                    shoppingListRepository.deleteItem(item, activeList)
                }
            } else {
                // Any action other than LIST_DECREMENT adds one; for example, quantity 3 with
                // LIST_INCREMENT becomes 4.
                item.quantity = if (itemAction == ItemAction.LIST_DECREMENT) item.quantity - 1 else item.quantity + 1
                if (isRoomMigrationToggleEnabled()) {
                    shoppingListRepo.updateShoppingListItem(item)
                } else {
                    shoppingListRepository.updateItem(item)
                }
            }
        }
        // A new item at quantity 1 is added only on LIST_INCREMENT, so a decrement for a product
        // not yet on the list adds nothing.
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
            val activeShoppingListCount = mutableShoppingListNames.value?.size ?: 0
            shoppingListAnalytics.sendAddSimilarItemToListScenarioAnalytics(
                shoppingListItem,
                itemToBeReplaced.name,
                positionInCarousel,
                activeShoppingListCount,
                activeModalityType
            )
        }
        // The replaced item is removed in every case, including when the product already existed,
        // so the replacement merges into that entry.
        if (isRoomMigrationToggleEnabled()) {
            shoppingListRepo.deleteShoppingListItem(itemToBeReplaced, activeList)
        } else {
            shoppingListRepository.deleteItem(itemToBeReplaced, activeList)
        }
        // Clears the similar-items state for the replaced name before the list views are reloaded.
        nameAndSimilarItemsLcePair = Pair(itemToBeReplaced.name, null)
        loadListViews()
    }
}
