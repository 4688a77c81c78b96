/*
 * Wraps the adapter's create, rename and delete calls as suspend functions. Each one runs its call
 * on Dispatchers.IO and maps the adapter's Success or Failure into a ShoppingListWebServiceResult.
 * Create and rename return the adapter's data. Delete returns the id it was given. Each failure
 * carries the adapter's error text as the message and genericError as the title.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShoppingListWebServiceInteractor @Inject constructor(
    private val listWebServiceAdapter: ListWebServiceAdapter
) {

    companion object {
        /**
         * Also serves as the default title of ShoppingListWebServiceResult.Error.
         */
        const val genericError: String = "We are experiencing technical difficulties."
    }

    suspend fun renameShoppingList(
        shoppingListId: String,
        name: String,
        versionKey: String
    ): ShoppingListWebServiceResult {
        // The adapter call runs on the IO dispatcher, and the caller suspends until it returns,
        // whatever dispatcher the caller is on.
        return withContext(Dispatchers.IO) {
            when (val renameResponse = listWebServiceAdapter.updateShoppingList(shoppingListId, name, versionKey)) {
                is Result.Success -> {
                    ShoppingListWebServiceResult.Success(renameResponse.data)
                }
                is Result.Failure -> {
                    ShoppingListWebServiceResult.Error(renameResponse.errorText, genericError)
                }
            }
        }
    }

    suspend fun createNewShoppingList(name: String): ShoppingListWebServiceResult {
        return withContext(Dispatchers.IO) {
            when (val createResponse = listWebServiceAdapter.createShoppingList(name)) {
                is Result.Success -> {
                    ShoppingListWebServiceResult.Success(createResponse.data)
                }
                is Result.Failure -> {
                    ShoppingListWebServiceResult.Error(createResponse.errorText, genericError)
                }
            }
        }
    }

    suspend fun deleteShoppingList(shoppingListId: String): ShoppingListWebServiceResult {
        return withContext(Dispatchers.IO) {
            when (val deleteResponse = listWebServiceAdapter.deleteShoppingList(shoppingListId)) {
                is Result.Success -> {
                    // The delete response carries no data that is used here, so success reports
                    // the requested id to tell callers which list was removed.
                    ShoppingListWebServiceResult.Success(shoppingListId)
                }
                is Result.Failure -> {
                    ShoppingListWebServiceResult.Error(deleteResponse.errorText, genericError)
                }
            }
        }
    }
}
