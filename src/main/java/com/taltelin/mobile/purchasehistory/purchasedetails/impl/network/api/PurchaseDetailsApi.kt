/*
 * Declares the Retrofit endpoints under the order history path. One is an order lookup by
 * sub-order ID that returns a Call the caller executes itself. The other is a suspending
 * receipt-image lookup that sends the five receipt ID parts as query parameters. Both send the
 * same application token header plus a second fixed header.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.api

import com.taltelin.mobile.purchasehistory.KcpOrderDto
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto.ReceiptImageDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This interface is used for network calls around
 * fetching purchase data
 */
internal interface PurchaseDetailsApi {

    /**
     * These must be compile-time constants to appear inside annotation arguments, and changing
     * ENDPOINT moves both routes.
     */
    companion object {
        private const val ENDPOINT = "/mobileorderhistory/api"
        private const val AUTH_HEADER = "X-ApplicationAuthorizationToken: MobileOrderHistory"
    }

    /**
     * Because ENDPOINT begins with a slash, Retrofit resolves the path from the host root and
     * ignores any path in the base URL.
     */
    @GET("$ENDPOINT/v3/orders/{subOrderID}")
    @Headers(AUTH_HEADER, "AkamaiBotmanHeaderRequired: true")
    fun getOrderDetails(@Path("subOrderID") subOrderID: String): Call<KcpOrderDto>

    /**
     * Fetches the receipt image for the given transaction.
     */
    @GET("$ENDPOINT/v1/receipt-image")
    @Headers(AUTH_HEADER, "AkamaiBotmanHeaderRequired: true")
    suspend fun getReceiptImage(
        @Query("divisionNumber") divisionNumber: String,
        @Query("storeNumber") storeNumber: String,
        @Query("terminalNumber") terminalNumber: String,
        @Query("transactionDate") transactionDate: String,
        @Query("transactionId") transactionId: String,
    ): ReceiptImageDto
}
