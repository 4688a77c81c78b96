package com.taltelin.mobile.rewards.service

import com.taltelin.mobile.rewards.domain.RewardsProgramSummary
import com.taltelin.mobile.util.Either
import javax.inject.Inject
import retrofit2.Retrofit

/** Fetches the shopper's rewards program summaries from the rewards service. */
class LoyaltyRewardsServiceManager @Inject constructor(retrofit: Retrofit) {
    private val api = retrofit.create(LoyaltyRewardsApi::class.java)

    /** The summaries of the banner [bannerKey]'s programs; the failure when the call fails. Blocks. */
    fun getRewardsProgramSummaries(bannerKey: String): Either<Throwable, List<RewardsProgramSummary>> =
        try {
            val response = api.getRewardsProgramSummaries(bannerKey).execute()
            if (response.isSuccessful) {
                Either.Right(response.body()?.data.orEmpty())
            } else {
                Either.Left(IllegalStateException(response.error()?.errors?.reason ?: response.message()))
            }
        } catch (e: Exception) {
            Either.Left(e)
        }
}
