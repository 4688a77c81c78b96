/*
 * Wraps each shopping-list server call in a Result, so callers get either Result.Success with data
 * or Result.Failure with display text, and never an HTTP response. Every public method follows the
 * same path: check connectivity, run the ShoppingListApi call with execute(), then turn the
 * response into a Result. A failure carries the server's errors.reason when the error body has
 * one, and otherwise the generic message loaded from resources when the adapter is constructed. An
 * IOException during a call becomes the generic failure. Every method except getShoppingLists also
 * rejects a response that ExceptionHandlerUtil flags as an unconfirmed account, and it does so
 * before testing isSuccessful.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote

import android.content.Context
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.network.ShoppingListApi
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.json.ShoppingListJsonEncoder
import com.taltelin.mobile.shoppinglist.impl.network.domain.AllShoppingListResponse
import com.taltelin.mobile.shoppinglist.impl.network.domain.ShoppingListErrorResponse
import com.taltelin.mobile.shoppinglist.impl.network.domain.ShoppingListResponse
import com.taltelin.mobile.shoppinglist.impl.network.domain.ShoppingListSync
import com.taltelin.mobile.shoppinglist.impl.network.domain.ShoppingListWrapper
import com.taltelin.mobile.util.app.NetworkUtil
import com.taltelin.mobile.util.ws.ExceptionHandlerUtil
import java.io.IOException
import java.text.ParseException
import java.util.UUID
import javax.inject.Inject

/**
 * This class is used to handle http calls to interact with the shopping lists.
 */
class ListWebServiceAdapter @Inject constructor(
    private val context: Context,
    private val shoppingListApi: ShoppingListApi
) {

    /**
     * Error message for failed requests.
     */
    private val genericErrorMessage = context.getString(R.string.http_response_error)

    /**
     * Gets ids, version information, item count for all shopping lists.
     */
    fun getShoppingLists(): Result<List<ShoppingList>> {

        val response: Response<AllShoppingListResponse, ShoppingListErrorResponse>

        // intercept if there's no internet connection
        if (!NetworkUtil.isConnected(context)) {
            // The connectivity check comes first, so when offline no request is built and the
            // caller gets the generic message.
            return Result.Failure(genericErrorMessage)
        }

        return try {
            response = shoppingListApi.getAllLists().execute()
            if (!response.isSuccessful) {
                // A failed response with no error body, or one without errors or reason, falls
                // back to the generic message.
                return Result.Failure(response.error()?.errors?.reason ?: genericErrorMessage)
            }

            val allLists = response.body().shoppingListsData.shoppingLists
            // sortBy sorts in place, which needs a mutable list. Lists with zero or one entry skip
            // it because there is nothing to order.
            if (allLists.size > 1) {
                // Sorts ascending by name, so lists named "Weekly" and "Bbq" come back as "Bbq",
                // "Weekly".
                allLists.sortBy { it.name }
            }

            // The success result wraps the same list object taken from the response body, now
            // sorted.
            return Result.Success(allLists)
        } catch (e: IOException) {
            Result.Failure(genericErrorMessage)
        }
    }

    /**
     * Sends the changed items of a shopping list to the server and returns the resulting
     * sync data for the list.
     */
    @Throws(ParseException::class)
    fun syncShoppingListItems(
        shoppingList: ShoppingList,
        shoppingListRowId: Long,
        shoppingListId: String?,
        changedItems: List<ShoppingListItem>
    ): Result<ShoppingListSync> {
        val response: Response<ShoppingListResponse, ShoppingListErrorResponse>
        val responseError: ShoppingListErrorResponse?

        // intercept if there's no internet connection
        if (!NetworkUtil.isConnected(context)) {
            return Result.Failure(genericErrorMessage)
        }

        // no shopping list id. we can't do anything.
        if (shoppingListId == null) {
            // A list with no server id cannot be addressed, so the method fails before encoding or
            // sending anything.
            return Result.Failure(genericErrorMessage)
        }

        // This encoding runs outside the try block, so anything the encoder throws is not turned
        // into a Failure and reaches the caller. The method declares ParseException for its
        // callers.
        val shoppingListItemModification = ShoppingListJsonEncoder.formatJsonData(
            changedItems, shoppingList
        )

        try {
            response = shoppingListApi.syncListItems(
                shoppingListItemModification,
                shoppingListId
            ).execute()

            responseError = response.error()

            // This check runs before isSuccessful, so an unconfirmed-account response always
            // yields the generic message, even if the server supplied a reason.
            if (ExceptionHandlerUtil.responseIsUnconfirmedAccount(response)) {
                return Result.Failure(genericErrorMessage)
            }

            if (!response.isSuccessful) {
                return Result.Failure(responseError?.errors?.reason ?: genericErrorMessage)
            }
        } catch (e: IOException) {
            return Result.Failure(genericErrorMessage)
        }

        // The conversion runs after the try block, once the response is known to be successful. It
        // pairs the body with the local row id so the sync data can be matched to the stored list.
        val syncResponse = SyncResponseFormatter.formatResponseToShoppingListSync(
            response.body(),
            shoppingListRowId
        )

        return Result.Success(syncResponse)
    }

    /**
     * Delete an entire shopping list by list id.
     */
    fun deleteShoppingList(shoppingListId: String): Result<String> {

        val response: Response<Void, ShoppingListErrorResponse>

        // intercept if there's no internet connection
        if (!NetworkUtil.isConnected(context)) {
            return Result.Failure(genericErrorMessage)
        }

        try {
            // The body type is Void, so success carries no data from the server.
            response = shoppingListApi.deleteListItems(shoppingListId).execute()

            val responseError = response.error()

            if (ExceptionHandlerUtil.responseIsUnconfirmedAccount(response)) {
                return Result.Failure(genericErrorMessage)
            }

            if (!response.isSuccessful) {
                return Result.Failure(responseError?.errors?.reason ?: genericErrorMessage)
            }
        } catch (e: IOException) {
            return Result.Failure(genericErrorMessage)
        }

        // Success returns the id the caller passed in, which tells the caller which list was
        // removed.
        return Result.Success(shoppingListId)
    }

    /**
     * Update a shopping list by list id. Returns updated list object if successful.
     */
    fun updateShoppingList(
        shoppingListId: String,
        name: String,
        versionKey: String
    ): Result<ShoppingList> {

        val response: Response<ShoppingListResponse, ShoppingListErrorResponse>

        // intercept if there's no internet connection
        if (!NetworkUtil.isConnected(context)) {
            return Result.Failure(genericErrorMessage)
        }

        try {
            // The request body carries the new name together with the versionKey the caller holds
            // for the list.
            val model = ShoppingListWrapper.UpdateShoppingList(name, versionKey)

            response = shoppingListApi.updateListItems(model, shoppingListId).execute()

            if (ExceptionHandlerUtil.responseIsUnconfirmedAccount(response)) {
                return Result.Failure(genericErrorMessage)
            }

            if (!response.isSuccessful) {
                return Result.Failure(response.error()?.errors?.reason ?: genericErrorMessage)
            }

            // Update and create responses share the ShoppingListResponse type, so the updated list
            // is read from the shoppingListCreateData field here as well.
            val updatedShoppingList = response.body().shoppingListCreateData.shoppingLists

            return Result.Success(updatedShoppingList)
        } catch (e: IOException) {
            return Result.Failure(genericErrorMessage)
        }
    }

    /**
     * Create a new shopping list. Returns new list object if successful.
     */
    fun createShoppingList(name: String): Result<ShoppingList> {
        val response: Response<ShoppingListResponse, ShoppingListErrorResponse>

        // intercept if there's no internet connection
        if (!NetworkUtil.isConnected(context)) {
            return Result.Failure(genericErrorMessage)
        }

        return try {
            val model = ShoppingListWrapper.CreateShoppingList(name, true)

            // need a guid for this request
            val guid = UUID.randomUUID().toString()

            response = shoppingListApi.createList(model, guid).execute()

            val responseError = response.error()

            if (ExceptionHandlerUtil.responseIsUnconfirmedAccount(response)) {
                return Result.Failure(genericErrorMessage)
            }

            if (!response.isSuccessful) {
                return Result.Failure(responseError?.errors?.reason ?: genericErrorMessage)
            }

            // The created list returned by the server is passed back as is.
            val createdShoppingList = response.body().shoppingListCreateData.shoppingLists

            Result.Success(createdShoppingList)
        } catch (e: IOException) {
            Result.Failure(genericErrorMessage)
        }
    }
}
