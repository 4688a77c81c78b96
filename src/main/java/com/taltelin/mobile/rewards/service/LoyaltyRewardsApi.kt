/*
 * Declares the Retrofit call that fetches rewards program summaries for one banner, passed as the
 * filter.bannerKey query parameter. Error bodies decode into an ALayerErrorResponse.
 */
package com.taltelin.mobile.rewards.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.rewards.domain.RewardsProgramSummary
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** The signed-in shopper's rewards programs. */
interface LoyaltyRewardsApi {
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @GET("/mobileatlas/v1/loyalty-rewards/v1/program-summaries")
    fun getRewardsProgramSummaries(
        @Query("filter.bannerKey") bannerKey: String
    ): Call<RewardsProgramSummariesResponse, ALayerErrorResponse>
}

/**
 * data may be null, and the service manager turns null into an empty list.
 */
data class RewardsProgramSummariesResponse(val data: List<RewardsProgramSummary>?)
