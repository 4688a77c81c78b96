package com.taltelin.mobile.cart.service.endpoint

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.alayer.Cart
import com.taltelin.mobile.cart.domain.alayer.CartLineItem
import com.taltelin.mobile.http.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The carts service: the shopper's basket of each [BasketType], its lines and its removal.
 */
interface AtlasCartsApi {

    @GET("/atlas/v1/carts/{basketType}")
    fun getCart(@Path("basketType") basketType: BasketType): Call<CartResponse, ALayerErrorResponse>

    /**
     * Sets each line of [request] in the basket: a line of the same product and fulfillment type
     * takes its quantity and substitution, a quantity of zero removes it.
     */
    @PUT("/atlas/v1/carts/{basketId}/items")
    fun updateCartItems(
        @Path("basketId") basketId: String,
        @Body request: UpdateCartItemsRequest,
    ): Call<CartResponse, ALayerErrorResponse>

    @DELETE("/atlas/v1/carts/{basketId}")
    fun deleteCart(@Path("basketId") basketId: String): Call<Void, ALayerErrorResponse>
}

data class CartResponse(val data: Cart?)

data class UpdateCartItemsRequest(val items: List<CartLineItem>)
