package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult

/**
 * Only a success result is handed to the handler; other results are ignored.
 */
internal suspend fun runSuccessHandler(
    successHandler: suspend (ShoppingListWebServiceResult.Success) -> Unit,
    result: ShoppingListWebServiceResult
) {
    // The result is handed to the handler only when it is a success
    if (result is ShoppingListWebServiceResult.Success) {
        successHandler(result)
    }
}
