package com.taltelin.mobile.commons.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.PDPProduct
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The start-my-cart service: the products the signed-in shopper buys again and again, the most
 * bought first, for the favorites ("buy it again") screens.
 */
interface ALayerStartMyCartApi {
    @Headers("Accept: application/json")
    @GET("/mobileatlas/v1/start-my-cart/v1/products")
    fun getStartMyCartProducts(
        @Query("page.size") pageSize: Int = DEFAULT_PAGE_SIZE
    ): Call<StartMyCartResponse, ALayerErrorResponse>

    companion object {
        const val DEFAULT_PAGE_SIZE = 100
    }
}

data class StartMyCartResponse(val data: StartMyCartProducts?)

data class StartMyCartProducts(val products: List<PDPProduct>?)
