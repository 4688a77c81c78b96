/*
 * Provides LoyaltyApi for injection by having the injected Retrofit implement the interface's
 * annotated calls.
 */
package com.taltelin.mobile.loyalty.config

import com.taltelin.mobile.loyalty.service.LoyaltyApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class LoyaltyServiceModule {
    @Provides
    fun provideLoyaltyApi(retrofit: Retrofit): LoyaltyApi = retrofit.create(LoyaltyApi::class.java)
}
