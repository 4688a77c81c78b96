/*
 * After a successful web-service result, reloads the details page with the active list fetched
 * fresh from the interactor, then reloads the library list views.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.impl.ui.model.DetailPageState

internal class RenameSelectedList(
    private val viewModel: ListLibraryComposeViewModel
) {

    suspend operator fun invoke(it: ShoppingListWebServiceResult.Success) {
        viewModel.updateDetailsState(DetailPageState.ReloadDetails(viewModel.shoppingListInteractor.getActiveList()))
        viewModel.loadListViews()
    }
}
