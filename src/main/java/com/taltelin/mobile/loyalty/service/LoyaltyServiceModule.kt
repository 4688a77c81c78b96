package com.taltelin.mobile.loyalty.service

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class LoyaltyServiceModule {
    @Provides
    fun provideLoyaltyApi(retrofit: Retrofit): LoyaltyApi = retrofit.create(LoyaltyApi::class.java)
}
