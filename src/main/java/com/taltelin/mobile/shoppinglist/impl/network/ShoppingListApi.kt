package com.taltelin.mobile.shoppinglist.impl.network

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemModification
import com.taltelin.mobile.shoppinglist.impl.network.domain.AllShoppingListResponse
import com.taltelin.mobile.shoppinglist.impl.network.domain.ShoppingListErrorResponse
import com.taltelin.mobile.shoppinglist.impl.network.domain.ShoppingListResponse
import com.taltelin.mobile.shoppinglist.impl.network.domain.ShoppingListWrapper
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * API for shopping List
 */
interface ShoppingListApi {
	/**
	 * API to create new shopping list
	 */
	@Headers("X-ApplicationAuthorizationToken: mobileatlas")
	@POST("/mobileatlas/v1/shopping-list/v1/shopping-lists")
	fun createList(
		@Body wrapper: ShoppingListWrapper.CreateShoppingList?,
		@Header("X-Idempotency-Key") idempotencyKey: String
	): Call<ShoppingListResponse, ShoppingListErrorResponse>

	/**
	 * API to fetch all shopping lists
	 */
	@GET("/mobileatlas/v1/shopping-list/v1/shopping-lists")
	@Headers("Accept: application/json", "X-ApplicationAuthorizationToken: mobileatlas")
	fun getAllLists(): Call<AllShoppingListResponse, ShoppingListErrorResponse>

	/**
	 * API to delete items from shopping list
	 */
	@DELETE("/mobileatlas/v1/shopping-list/v1/shopping-lists/{listId}")
	@Headers("X-ApplicationAuthorizationToken: mobileatlas")
	fun deleteListItems(@Path("listId") listId: String?): Call<Void, ShoppingListErrorResponse>

	/**
	 * API to sync the existing pending shopping list items like added, removed items into the list
	 */
	@Headers("X-ApplicationAuthorizationToken: mobileatlas")
	@PUT("/mobileatlas/v1/shopping-list/v1/shopping-lists/{listId}")
	fun syncListItems(
		@Body body: ShoppingListItemModification,
		@Path("listId") listId: String
	): Call<ShoppingListResponse, ShoppingListErrorResponse>

	/**
	 * API to update the shopping list
	 */
	@Headers("X-ApplicationAuthorizationToken: mobileatlas")
	@PUT("/mobileatlas/v1/shopping-list/v1/shopping-lists/{listId}")
	fun updateListItems(
		@Body wrapper: ShoppingListWrapper.UpdateShoppingList?,
		@Path("listId") listId: String
	): Call<ShoppingListResponse, ShoppingListErrorResponse>
}
