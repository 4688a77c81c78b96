package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult

/**
 * Pairs a result with its handler so the call can run later through invoke().
 */
internal class HandleWebServiceResultBlock(
    private val successHandler: suspend (ShoppingListWebServiceResult.Success) -> Unit,
    private val result: ShoppingListWebServiceResult,
) {
    // The result is handed to the handler as it is, without a type check.
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        (successHandler as suspend (ShoppingListWebServiceResult) -> Unit)(result)
    }
}
