/*
 * Supplies FuelRewardsApi to Dagger by letting the injected Retrofit instance build an
 * implementation of that interface.
 */
package com.taltelin.mobile.giftcard.fuelrewards.dagger

import com.taltelin.mobile.giftcard.fuelrewards.service.FuelRewardsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Register dependency references to Dagger.
 */
@Module
class FuelRewardsModule {

    @Provides
    fun provideFuelRewardsApi(retrofit: Retrofit): FuelRewardsApi {
        return retrofit.create(FuelRewardsApi::class.java)
    }
}
