package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult

/**
 * Nothing here filters results by subtype, so callers choose what they pass.
 */
internal suspend fun runSuccessHandler(
    successHandler: suspend (ShoppingListWebServiceResult.Success) -> Unit,
    result: ShoppingListWebServiceResult
) {
    // The result is handed to the handler as it is, without a type check
    @Suppress("UNCHECKED_CAST")
    (successHandler as suspend (ShoppingListWebServiceResult) -> Unit)(result)
}
