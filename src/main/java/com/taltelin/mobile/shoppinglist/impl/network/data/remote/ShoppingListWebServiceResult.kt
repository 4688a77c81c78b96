/*
 * Outcome of a list web call: an Error with message and title, or a Success with data.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote

sealed class ShoppingListWebServiceResult {
    data class Error(
        val errorMessage: String?,
        val errorTitle: String? = ShoppingListWebServiceInteractor.genericError
    ) : ShoppingListWebServiceResult()
    /**
     * The data is typed Any, so callers must cast it themselves.
     */
    data class Success(val data: Any) : ShoppingListWebServiceResult()
}
