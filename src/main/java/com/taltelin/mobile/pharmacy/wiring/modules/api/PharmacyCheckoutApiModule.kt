/*
 * Binds PharmacyCheckoutApi for injection; its one step is asking the @Pharmacy Retrofit for a
 * proxy of the interface.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.checkout.service.PharmacyCheckoutApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Wires Pharmacy Checkout API to the application.
 */
@Module(includes = [PharmacyNetworkModule::class])
class PharmacyCheckoutApiModule {

    /**
     * There is no scope annotation, so injected instances are not shared unless a caller keeps
     * one.
     */
    @Provides
    fun providePharmacyCheckoutApi(@Pharmacy retrofit: Retrofit): PharmacyCheckoutApi {
        return retrofit.create(PharmacyCheckoutApi::class.java)
    }
}
