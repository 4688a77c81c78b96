/*
 * Builds the alerts API from the Retrofit qualified with MoshiRetrofit, so responses are parsed by
 * that instance's converter.
 */
package com.taltelin.mobile.alerts.wiring

import com.taltelin.mobile.alerts.network.AmpAlertsApi
import com.taltelin.mobile.http.dagger.MoshiRetrofit
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the Retrofit service of the AMP alerts.
 */
@Module
object AmpAlertsApiModule {
    @Provides
    fun provideAmpAlertsApi(@MoshiRetrofit retrofit: Retrofit): AmpAlertsApi = retrofit.create(AmpAlertsApi::class.java)
}
