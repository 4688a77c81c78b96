package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.api

import com.taltelin.mobile.purchasehistory.model.ReceiptID
import com.taltelin.mobile.purchasehistory.purchasedetails.ReceiptDetailsResponse
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto.KcpDetailsResponseALayer
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * A-Layer api for fetching order details and receipt details
 */
internal interface PurchaseDetailsALayerApi {

    /**
     * Retrieve the details of the orders with the given IDs
     */
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @POST("mobileatlas/v1/purchase-history/details")
    fun getOrderDetails(@Body orderID: List<String>): Call<KcpDetailsResponseALayer.Body>

    /**
     * This shares the path and token header with getOrderDetails, so both send a JSON list of IDs.
     * Only the element and response types differ. Annotation order has no effect.
     */
    @POST("mobileatlas/v1/purchase-history/details")
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    fun getReceiptDetails(@Body receiptIDs: List<ReceiptID>): Call<ReceiptDetailsResponse.Body>
}
