package com.taltelin.mobile.coupon.clipunclip.di

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.coupon.clipunclip.api.ClipCouponApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * This provides the cummunication interface to clip and unclip coupon
 */
@StabilityInferred(parameters = 0)
@Module
class ClipCouponModule {

    /**
     * This provides the clip coupon API
     */
    @Provides
    fun provideClipCouponApi(retrofit: Retrofit): ClipCouponApi =
        retrofit.create(ClipCouponApi::class.java)
}
