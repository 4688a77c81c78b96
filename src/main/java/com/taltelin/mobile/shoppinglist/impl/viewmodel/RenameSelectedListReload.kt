package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.impl.ui.model.DetailPageState

internal suspend fun ListLibraryViewModel.reloadRenamedList(success: ShoppingListWebServiceResult.Success) {
    val activeList: ShoppingList = shoppingListInteractor.getActiveList()
    // Details are reloaded with the current active list before the library views reload.
    updateDetailsState(
        DetailPageState.ReloadDetails(
            activeList
        )
    )
    loadListViews()
}
