/*
 * Declares a Retrofit service for order and receipt summaries; each method returns an unexecuted
 * Call that the caller must execute or enqueue.
 */
package com.taltelin.mobile.purchasehistory.network.msl

import com.taltelin.mobile.purchasehistory.network.msl.dto.PurchaseHistoryDTO
import com.taltelin.mobile.purchasehistory.network.msl.dto.ReceiptHistoryDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface MyPurchasesApi {

    @Headers(
        AUTH_HEADER,
        "AkamaiBotmanHeaderRequired: true",
        "No-Error-Reporting: true"
    )
    /**
     * Retrofit leaves out null query values, so the defaults send no filters; a list sends one
     * fulfillmentTypes parameter per element.
     */
    @GET("$ENDPOINT/v2/orders")
    fun getKCPOrderSummaries(
        @Query("status") status: String? = null,
        @Query("fulfillmentTypes") fulfillmentTypes: List<String>? = null
    ): Call<PurchaseHistoryDTO>

    @Headers(
        AUTH_HEADER,
        "AkamaiBotmanHeaderRequired: true",
        "No-Error-Reporting: true"
    )
    /**
     * Both paging values are required here, so each call names one page.
     */
    @GET("$ENDPOINT/v2/receipts")
    fun getReceiptSummaries(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ReceiptHistoryDTO>

    companion object {
        // These are compile-time constants so the annotations can use them; the leading slash
        // makes paths resolve from the base URL's host root.
        const val ENDPOINT = "/mobileorderhistory/api"
        const val AUTH_HEADER = "X-ApplicationAuthorizationToken: MobileOrderHistory"
    }
}
