/*
 * Provides a Retrofit-generated GetCouponsApi, and since the method is unscoped, each injection
 * calls create again.
 */
package com.taltelin.mobile.coupon.getcoupons.di

import com.taltelin.mobile.coupon.getcoupons.api.GetCouponsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
public class GetCouponsModule {
    @Provides
    fun provideGetCouponsApi(retrofit: Retrofit): GetCouponsApi {
        return retrofit.create(GetCouponsApi::class.java)
    }
}
