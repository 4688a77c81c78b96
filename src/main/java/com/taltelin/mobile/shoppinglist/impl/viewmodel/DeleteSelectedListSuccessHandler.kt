/*
 * Handles a successful delete in order: it removes the list locally through the interactor, sends
 * the detail page back to the library and reloads the library views.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.impl.ui.model.DetailPageState

internal suspend fun deleteSelectedListSuccessHandler(
    model: ListLibraryComposeViewModel,
    selectedList: ShoppingList,
    successResult: ShoppingListWebServiceResult.Success
) {
    model.shoppingListInteractor.removeShoppingList(selectedList)
    model.updateDetailsState(DetailPageState.MoveToListLibrary)
    model.loadListViews()
}
