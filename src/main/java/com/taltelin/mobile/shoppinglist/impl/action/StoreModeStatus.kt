package com.taltelin.mobile.shoppinglist.impl.action

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.util.app.Optional

/**
 * Allows shopping list view model to communicate with parent activity
 */
interface StoreModeStatus {

    /**
     * Notifies the parent activity of status of updates being attempted to a shopping list.
     *
     * @param success true if the shopping list update was successful.
     * @param shoppingList contains the latest shopping list object returned if update was successful.
     * @param errorMessage a message explaining why shopping list was not successful.
     */
    fun onNewShoppingListStatus(
        success: Boolean,
        shoppingList: Optional<ShoppingList>,
        errorMessage: Optional<String>
    )

    /**
     * Lets Activity know whether the user is in store mode.
     *
     * @return true if user is in store mode
     */
    fun isStoreModeActive(): Boolean

    /**
     *  Update map UI when shopping list changes
     *  @param shoppingList to display in map view
     */
    fun updateMapUI(shoppingList: ShoppingList)

    /**
     * Check if the map can be shown for a given store id
     * @return true if the map should be shown
     */
    suspend fun shouldShowMap(storeId: StoreId): Boolean

    /**
     *  notifies activity that a product was selected
     *  @param product item selected
     *  @param position of item from the list presented to the user
     */
    fun onProductSelected(product: ProductShoppingListItem, position: Int)

    /**
     * notifies the activity that a weekly ad product within shopping list was selected
     * @param shoppingListWeeklyAdProjection item selected
     * @param position of item from the list presented to the user
     */
    fun onWeeklyAdProductSelected(shoppingListWeeklyAdProjection: ShoppingListWeeklyAdProjection, position: Int)
}
