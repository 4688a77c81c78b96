/*
 * Declares the POST to the flash sale endpoint. The body is a FlashSaleRequest, and the returned
 * Call is typed by the FlashSaleResponse success body and the ALayerErrorResponse error body,
 * which FlashSaleServiceManagerImpl executes and maps.
 */
package com.taltelin.mobile.flashsales.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.flashsales.domain.FlashSaleRequest
import com.taltelin.mobile.flashsales.domain.FlashSaleResponse
import com.taltelin.mobile.http.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Interface to mirror the microservice call.
 */
interface FlashSaleApi {

    /**
     * These static headers are attached to every getProducts request, and the authorization header
     * name is listed with two values.
     */
    @Headers(
        "X-ApplicationAuthorizationToken: ProductCatalog",
        "X-ApplicationAuthorizationToken: mobileatlas",
        "AkamaiBotmanHeaderRequired: true"
    )

    /**
     * The path is relative, so it resolves against the base URL of the Retrofit instance that
     * creates this interface.
     */
    @POST(FLASH_SALE_PRODUCTS_END_POINT)
    fun getProducts(
        @Body request: FlashSaleRequest
    ): Call<FlashSaleResponse, ALayerErrorResponse>

    companion object {
        const val FLASH_SALE_PRODUCTS_END_POINT = "mobileatlas/v1/offers/v1/flashSales"
    }
}
