/*
 * On a successful delete response, removes the selected list locally, sends the details page back
 * to the library, and reloads the list views with their default loading setting.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.impl.ui.model.DetailPageState

internal class DeleteSelectedListHandler(
    private val viewModel: ListLibraryViewModel,
    private val selectedList: ShoppingList,
) {
    suspend operator fun invoke(success: ShoppingListWebServiceResult.Success) {
        viewModel.shoppingListInteractor.removeShoppingList(selectedList)
        viewModel.updateDetailsState(DetailPageState.MoveToListLibrary)
        viewModel.loadListViews()
    }
}
