/*
 * Gives Dagger a GuestRefillAPI built by the pharmacy Retrofit, so callers inject the interface
 * instead of creating it themselves.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.guestrefill.service.GuestRefillAPI
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = [PharmacyNetworkModule::class])
class GuestRefillApiModule {

    /**
     * The binding is unscoped, so Dagger calls this method every time GuestRefillAPI is requested.
     */
    @Provides
    fun provideGuestRefillApi(@Pharmacy retrofit: Retrofit): GuestRefillAPI {
        return retrofit.create(GuestRefillAPI::class.java)
    }
}
