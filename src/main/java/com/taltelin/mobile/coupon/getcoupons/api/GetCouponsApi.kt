/*
 * Declares the Retrofit endpoint for fetching coupons. Retrofit builds the implementation from
 * these annotations, and the call resolves to either a coupon response or an A Layer error body.
 */
package com.taltelin.mobile.coupon.getcoupons.api

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.coupon.getcoupons.model.CouponProjection
import com.taltelin.mobile.coupon.getcoupons.model.GetCouponsResponse
import com.taltelin.mobile.http.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface GetCouponsApi {

    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @GET("/mobileatlas/v1/savings-coupons/v1/coupons")
    fun getCoupons(
        @Query("projections") projection: CouponProjection = CouponProjection.COMPACT,
        @Query("filter.taltelinCouponNumber") filterTaltelinCouponNumber: List<String>? = null,
        @Query("filter.status") filterStatus: List<String>? = null,
        @Query("filter.type") filterType: List<String>? = null
    ): Call<GetCouponsResponse, ALayerErrorResponse>
}
