/*
 * Applies an increment or decrement to a list item's quantity: a result of zero deletes the item,
 * while any other result stores the new quantity and reloads views.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem

internal suspend fun ListDetailsViewModel.onItemActionState(action: ItemAction, item: ShoppingListItem, position: Int) {
    // Any action other than LIST_INCREMENT counts as a decrement.
    val isAdd = action == ItemAction.LIST_INCREMENT

    // calculate the new quantity value based off the item action
    val quantity = if (isAdd) item.quantity + 1 else item.quantity - 1

    // For example, quantity 1 decremented gives 0, so the item is deleted.
    if (quantity == 0) {
        deleteItem(item)
        clearExpandedMap(listOf(item.itemReferenceId))
    } else {
        shoppingListInteractor.updateItemQuantity(item, quantity)
        // Analytics are sent only for increments, with the current number of lists.
        if (isAdd) {
            val numberOfLists = shoppingListInteractor.getNumberOfLists()
            shoppingListAnalytics.sendItemActionScenarioAnalytics(
                item = item,
                newQuantity = quantity,
                numberOfLists = numberOfLists,
                activeModality = activeModalityType,
                itemIndex = position
            )
        }
        loadViewsWithoutSync()
    }
}
