/*
 * Declares a Retrofit endpoint for a paged purchase history search that returns an unexecuted Call
 * of the parsed response.
 */
package com.taltelin.mobile.purchasehistory.network.alayer

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface PurchaseHistoryALayerApi {

  /**
   * Retrofit omits null query values, so unfiltered calls send only pageNo and pageSize.
   */
  @GET("post-order/v1/purchase-history-search")
  @Headers("X-ApplicationAuthorizationToken: YOUR_APPLICATION_AUTHORIZATION_TOKEN")
  fun getPurchaseHistory(
    @Query("pageNo") pageNo: Int,
    @Query("pageSize") pageSize: Int,
    @Query("modalityType") modalityType: String? = null,
    @Query("status") status: String? = null,
    @Query("startDate") startDate: String? = null,
    @Query("endDate") endDate: String? = null,
    @Query("lineItemDescription") lineItemDescription: String? = null
  ): Call<PurchaseHistoryALayerDto.Response>
}
