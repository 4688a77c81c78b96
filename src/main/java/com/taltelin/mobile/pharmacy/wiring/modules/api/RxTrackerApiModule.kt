/*
 * Gives Dagger an RxTrackerApi, built from the Retrofit bound under @Pharmacy.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.rxtracker.service.RxTrackerApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Wires the RxTracker API to the application.
 */
@Module(
    includes = [PharmacyNetworkModule::class]
)
/**
 * The public modifier is Kotlin's default visibility and has no effect here.
 */
public class RxTrackerApiModule {

    @Provides
    fun provideRxTrackerApi(@Pharmacy retrofit: Retrofit): RxTrackerApi {
        // The proxy's methods build their requests from the annotations on RxTrackerApi.
        return retrofit.create(RxTrackerApi::class.java)
    }
}
