package com.taltelin.mobile.coupon.clipunclip.api

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.coupon.clipunclip.model.ClipCouponRequest
import com.taltelin.mobile.coupon.clipunclip.model.ClipCouponResponse
import com.taltelin.mobile.http.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The api to communicate with the server to ClipUnclip Coupons
 */
interface ClipCouponApi {

    /**
     * This function is to clip or unclip the coupon
     *
     * @param request the clipCouponRequest model that has the payload to clip or unclip the Coupon
     * @return Taltelin Call type of ClipCouponResponse which can have the type of ALayer Error
     */
    @Headers("X-ApplicationAuthorizationToken: YOUR_APPLICATION_AUTHORIZATION_TOKEN")
    @POST("/mobileatlas/v1/savings-coupons/v1/clip-unclip")
    fun clipUnclipCoupon(@Body request: ClipCouponRequest): Call<ClipCouponResponse, ALayerErrorResponse>
}
