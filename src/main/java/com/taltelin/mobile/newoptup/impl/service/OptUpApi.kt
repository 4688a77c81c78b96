package com.taltelin.mobile.newoptup.impl.service

import com.taltelin.mobile.alayer.ALayerErrorResponseMoshi
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.newoptup.impl.model.OptUpMniOrderWrapperResponse
import com.taltelin.mobile.newoptup.impl.model.OptUpScoreWrapperResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface of the OptUp (nutrition insights) service: the shopper's monthly scores, and
 * one month's orders with the nutrition rating of each product bought.
 */
interface OptUpApi {
    @GET("mobileatlas/v1/optup/v2/optup-score")
    fun getOptUpScores(): Call<OptUpScoreWrapperResponse, ALayerErrorResponseMoshi>

    @GET("mobileatlas/v1/optup/v2/optup-score/mni-orders")
    fun getMniOrders(
        @Query("month") month: Int,
        @Query("year") year: Int
    ): Call<OptUpMniOrderWrapperResponse, ALayerErrorResponseMoshi>
}
