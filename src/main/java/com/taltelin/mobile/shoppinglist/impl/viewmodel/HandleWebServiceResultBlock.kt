package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult

/**
 * Pairs a result with its handler so the call can run later through invoke().
 */
internal class HandleWebServiceResultBlock(
    private val successHandler: suspend (ShoppingListWebServiceResult.Success) -> Unit,
    private val result: ShoppingListWebServiceResult,
) {
    // The result is handed to the handler only when it is a success.
    suspend operator fun invoke() {
        if (result is ShoppingListWebServiceResult.Success) successHandler(result)
    }
}
